/*
 * Parses the StatusInfo object of a server reply: the success flag, message, retry flag, result
 * type and action items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务器回复的状态信息（回复中的"StatusInfo"对象）；为null时表示失败，消息为空。
 */
public final class StatusInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean noRetry;
	/** 结果类型：1/2/6/7/8 时以 AlertDialogActivity 提示并把它交给调用的页面；0 为无 */
	public int resultType;

	public StatusInfo(JsonObjectReader ob) throws JsonException {
		if (ob != null) {
			// An absent Success key counts as failure.
			success = ob.has("Success") && ob.getBoolean("Success");
			message = ob.has("Message") ? ob.getString("Message") : "";
			noRetry = ob.has("NoRetry") && ob.getBoolean("NoRetry");
			resultType = ob.has("ResultType") ? ob.getInt("ResultType") : 0;
			// Replaces the empty list set at the field with whatever ContentObject.actions returns
			// for ActionItems.
			actions = ContentObject.actions(ob, "ActionItems");
		}
	}
}
