package unnamed;

import java.io.Serializable;

/**
 * Holds one chat message parsed from a JSON reader. Missing keys fall back to 0, an empty string
 * or false, so only a null reader leaves the strings null.
 */
public final class MessageItem implements Serializable {
    private static final long serialVersionUID = -584581568876855119L;
    public long itemId;
    public String avatar;
    public String msg;
    public boolean received;
    public String addDate;
    public long uid;

    /**
     * The no-argument constructor leaves every field at its Java default: 0, null and false.
     */
    public MessageItem() {
    }

    public MessageItem(JsonObjectReader reader) throws JsonException {

        if (reader != null) {
            this.itemId = reader.has("ItemID") ? reader.getLong("ItemID") : 0;
            this.avatar = reader.has("Avatar") ? reader.getString("Avatar") : "";
            this.msg = reader.has("Msg") ? reader.getString("Msg") : "";
            this.received = reader.has("IsReceive") ? reader.getBoolean("IsReceive") : false;
            this.addDate = reader.has("AddDate") ? reader.getString("AddDate") : "";
            if (reader.has("NickName")){reader.getString("NickName");}
            this.uid = reader.has("UID") ? reader.getLong("UID") : 0;
            // Reading NickName and MsgID still throws JsonException if their values cannot be
            // read.
            if (reader.has("MsgID")){reader.getLong("MsgID");}
        }

    }

}
