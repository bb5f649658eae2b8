/*
 * Serializable record of one receiving address, filled from a JSON object whose keys map
 * one-to-one onto the five fields.
 */
package unnamed;

import java.io.Serializable;

public final class AddressInfo implements Serializable {
    private static final long serialVersionUID = -7926127108312916622L;
    public String fullAddr;
    public boolean isDefault;
    public String mobilePhone;
    public int receiverId;
    public String receiverName;

    public AddressInfo(JsonObjectReader json) throws JsonException {
        // A null reader leaves every field at its Java default (0, null, false), not at the
        // empty-string defaults used for missing keys.
        if (json != null) {
            // Each absent key falls back to 0, an empty string or false, so a partial object still
            // builds.
            this.receiverId = json.has("ReceiverID") ? json.getInt("ReceiverID") : 0;
            this.receiverName = json.has("ReceiverName") ? json.getString("ReceiverName") : "";
            this.fullAddr = json.has("FullAddr") ? json.getString("FullAddr") : "";
            this.mobilePhone = json.has("MobilePhone") ? json.getString("MobilePhone") : "";
            this.isDefault = json.has("IsDefault") ? json.getBoolean("IsDefault") : false;
        }
    }
}
