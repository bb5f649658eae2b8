/*
 * Both parts are always constructed; an absent key hands null to StatusInfo or MessageItem. ob
 * must be non-null.
 */
package unnamed;

/**
 * 发送消息的回复：状态和保存后的消息
 */
public class SendResult {
	public StatusInfo result;
	public MessageItem message;

	public SendResult(JsonObjectReader ob) throws JsonException {
		result = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		message = new MessageItem(ob.has("MsgItem") ? ob.getJsonObject("MsgItem") : null);
	}
}
