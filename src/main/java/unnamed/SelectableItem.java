/*
 * Holds a text label and a selected flag, both public and mutable.
 */
package unnamed;

public final class SelectableItem {
    public String text = "";
    public boolean selected = false;

    public SelectableItem(String text, boolean visible, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
