/*
 * Parses a list response: a status read from StatusInfo and, only when that status reports
 * success, each element of Items turned into a TextValueItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemListResult implements Serializable {
    private static final long serialVersionUID = 2003448255134073091L;
    public StatusInfo status;
    public ArrayList items = new ArrayList();

    public ItemListResult(JsonObjectReader ob) throws JsonException {
        // StatusInfo is built even when the key is missing, by passing null, so status is never
        // null.
        this.status = new StatusInfo(ob.has("StatusInfo")?ob.getJsonObject("StatusInfo"):null);
        // On a failed status items stays an empty list.
        if (this.status.success) {
            if (ob.has("Items")) {
                JsonArray itemsJsonArray = ob.getJsonArray("Items");
                int length = itemsJsonArray.values.size();
                for (int i = 0; i < length; i++) {
                    TextValueItem item = new TextValueItem(itemsJsonArray.getJsonObject(i));
                    this.items.add(item);
                }
            }
        }
    }
}
