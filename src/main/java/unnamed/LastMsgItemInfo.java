/*
 * Parses one page of the conversation list. status is always constructed, pageInfo is null without
 * PageInfo, and messages stays empty without MsgList.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 会话列表的一页：每个联系人的最后一条消息
 */
public class LastMsgItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public PageInfo pageInfo;
	public ArrayList messages = new ArrayList();

	public LastMsgItemInfo(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		pageInfo = ob.has("PageInfo") ? new PageInfo(ob.getJsonObject("PageInfo")) : null;
		if (ob.has("MsgList")) {
			JsonArray arr = ob.getJsonArray("MsgList");
			for (int i = 0; i < arr.values.size(); i++) {
				// Each array element becomes a ChatMessage, in array order.
				messages.add(new ChatMessage(arr.getJsonObject(i)));
			}
		}
	}
}
