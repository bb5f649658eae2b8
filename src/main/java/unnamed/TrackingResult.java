/*
 * Parses a shipment tracking response from a JSON reader. StatusInfo and LogisticInfo become
 * nested objects, or null when absent, and Title defaults to an empty string.
 */
package unnamed;

import java.io.Serializable;

public final class TrackingResult implements Serializable {
    private static final long serialVersionUID = 3865222970888937086L;
    public StatusInfo statusInfo;
    public LogisticsInfo logisticsInfo;
    public String title;

    public TrackingResult(JsonObjectReader reader) throws JsonException {

        if (reader != null) {
            this.statusInfo = reader.has("StatusInfo") ? new StatusInfo(reader.getJsonObject("StatusInfo")) : null;
            this.logisticsInfo = reader.has("LogisticInfo") ? new LogisticsInfo(reader.getJsonObject("LogisticInfo")) : null;
            this.title = reader.has("Title") ? reader.getString("Title") : "";
        }

    }

}
