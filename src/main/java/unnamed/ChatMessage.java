/*
 * Parses one conversation row from a non-null JSON object; each missing key gives 0 or "", and
 * AddDate is kept as the server's text rather than parsed as a date.
 */
package unnamed;

import java.io.Serializable;

/**
 * 会话列表的一行：联系人、未读条数、最后一条消息及时间
 */
public class ChatMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	public long userId;
	public String name = "";
	public int unreadCount;
	public String message = "";
	public String time = "";
	public String avatarUrl = "";

	public ChatMessage(JsonObjectReader ob) throws JsonException {
		userId = ob.has("UID") ? ob.getLong("UID") : 0;
		name = ob.has("NickName") ? ob.getString("NickName") : "";
		unreadCount = ob.has("NoReadNum") ? ob.getInt("NoReadNum") : 0;
		message = ob.has("Msg") ? ob.getString("Msg") : "";
		time = ob.has("AddDate") ? ob.getString("AddDate") : "";
		avatarUrl = ob.has("Avatar") ? ob.getString("Avatar") : "";
	}
}
