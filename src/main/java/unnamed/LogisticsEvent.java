/*
 * Holds one tracking step read from a JSON reader: FTime goes into time and Context into context,
 * each defaulting to an empty string when missing. A null reader leaves both null.
 */
package unnamed;

import java.io.Serializable;

public final class LogisticsEvent implements Serializable {
    private static final long serialVersionUID = 4271385170587446957L;
    public String time;
    public String context;
    public String remark;

    public LogisticsEvent(JsonObjectReader reader) throws JsonException {

        if (reader != null) {
            this.time = reader.has("FTime") ? reader.getString("FTime") : "";
            this.context = reader.has("Context") ? reader.getString("Context") : "";
        }

    }
}
