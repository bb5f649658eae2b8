/*
 * Holds a button's display settings read from a JSON object: whether it shows, whether it is
 * disabled, a color type number and its text.
 */
package unnamed;

import java.io.Serializable;

public final class ButtonInfo implements Serializable {
    private static final long serialVersionUID = -8089969175022214985L;
    public boolean showable;
    public boolean disable;
    public int colorType;
    public String buttonText;

    public ButtonInfo(JsonObjectReader ob) throws JsonException {
        // Defaults come first, so a null reader or any missing key leaves showable and disable
        // false, colorType 0 and an empty text.
        this.showable = false;
        this.disable = false;
        this.colorType = 0;
        this.buttonText = "";
        if (ob != null) {
            this.showable = ob.has("Showable")?ob.getBoolean("Showable"):false;
            this.disable = ob.has("Disable")?ob.getBoolean("Disable"):false;
            this.colorType = ob.has("ColorType")?ob.getInt("ColorType"):0;
            this.buttonText = ob.has("ButtonText")?ob.getString("ButtonText"):"";
        }
    }
}
