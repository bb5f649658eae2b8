package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a message page from a JSON reader. It builds StatusInfo and PageInfo objects, an ItemInfo
 * per ItemInfoList entry and a MessageItem per MsgItems entry, and reads Title.
 */
public final class MessageList implements Serializable {
    private static final long serialVersionUID = 5419162249991249270L;
    public StatusInfo statusInfo;
    public PageInfo pageInfo;
    public List itemInfos;
    public List msgItems;
    public String title;

    public MessageList(JsonObjectReader reader) throws JsonException {

        if (reader != null) {
            // statusInfo and pageInfo are null when their keys are absent.
            this.statusInfo = reader.has("StatusInfo") ? new StatusInfo(reader.getJsonObject("StatusInfo")) : null;
            this.pageInfo = reader.has("PageInfo") ? new PageInfo(reader.getJsonObject("PageInfo")) : null;
            if (reader.has("MyNickName")){reader.getString("MyNickName");}
            if (reader.has("MyUID")){reader.getLong("MyUID");}
            if (reader.has("MyAvatar")){reader.getString("MyAvatar");}
            // Each list is allocated only when its key exists, so callers must treat null (key
            // missing) separately from an empty list (empty array).
            if (reader.has("ItemInfoList")) {
                this.itemInfos = new ArrayList();
                JsonArray itemInfoList = reader.getJsonArray("ItemInfoList");
                for (int i = 0; i < itemInfoList.values.size(); i++) {
                    this.itemInfos.add(new ItemInfo(itemInfoList.getJsonObject(i)));
                }
            }
            if (reader.has("MsgItems")) {
                this.msgItems = new ArrayList();
                // Each array element is parsed in order, so msgItems keeps the server's ordering.
                JsonArray msgItems = reader.getJsonArray("MsgItems");
                for (int i = 0; i < msgItems.values.size(); i++) {
                    this.msgItems.add(new MessageItem(msgItems.getJsonObject(i)));
                }
            }
            // A missing Title becomes an empty string. With a null reader every field stays null.
            this.title = reader.has("Title") ? reader.getString("Title") : "";
        }

    }

}
