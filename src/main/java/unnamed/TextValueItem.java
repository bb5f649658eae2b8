/*
 * A text and value pair read from a JSON object, each becoming an empty string when its key is
 * missing.
 */
package unnamed;

import java.io.Serializable;

public final class TextValueItem implements Serializable {
    private static final long serialVersionUID = 1363894075827118115L;
    public String text;
    public String value;

    public TextValueItem(JsonObjectReader ob) throws JsonException {
        this.text = ob.has("Text")?ob.getString("Text"):"";
        this.value = ob.has("Value")?ob.getString("Value"):"";
    }
}
