/*
 * Parses a logistics record from a JSON reader. It keeps the LID string and builds a
 * LogisticsEvent for each entry of Items and an ActionItem for each entry of ActionItems.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class LogisticsInfo implements Serializable {
    private static final long serialVersionUID = 489939251782009354L;
    public String logisticsId;
    public List items;
    public List actionItems;

    public LogisticsInfo(JsonObjectReader reader) throws JsonException {

        if (reader != null) {
            if (reader.has("ComName")) {
                reader.getString("ComName");
            }
            // A missing LID yields an empty string rather than null.
            logisticsId = reader.has("LID") ? reader.getString("LID") : "";
            if (reader.has("Status")) {
                reader.getString("Status");
            }
            // The list is created only when the key exists. A missing Items key leaves items null,
            // while an empty array gives an empty list.
            if (reader.has("Items")) {
                this.items = new ArrayList();
                JsonArray items = reader.getJsonArray("Items");
                for (int i = 0; i < items.values.size(); i++) {
                    this.items.add(new LogisticsEvent(items.getJsonObject(i)));
                }
            }
            // Same rule as items: actionItems is null when ActionItems is absent.
            if (reader.has("ActionItems")) {
                this.actionItems = new ArrayList();
                JsonArray actionItems = reader.getJsonArray("ActionItems");
                for (int i = 0; i < actionItems.values.size(); i++) {
                    this.actionItems.add(new ActionItem(actionItems.getJsonObject(i)));
                }
            }
        }

    }

}
