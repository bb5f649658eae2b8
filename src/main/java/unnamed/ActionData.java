/*
 * Parses a form reply from a JSON reader: a status, a numeric type, a title, the field entries,
 * the button actions and an optional target action. An absent Entries array leaves entries empty,
 * and an absent Target leaves target null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动作表单（回复）：标题、字段、按钮动作；也是分享请求的回复。
 */
public final class ActionData implements Serializable {
	private static final long serialVersionUID = 1L;

	public StatusInfo status;
	public int type;
	public String title;
	public ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ActionItem target;

	public ActionData(JsonObjectReader ob) throws JsonException {
		// A StatusInfo is built even when the key is missing, by passing null, so status always
		// holds an object.
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		type = ContentObject.num(ob, "Type");
		title = ContentObject.str(ob, "Title");
		if (ob.has("Entries")) {
			JsonArray arr = ob.getJsonArray("Entries");
			for (int i = 0; i < arr.values.size(); i++) {
				entries.add(new ActionEntry(arr.getJsonObject(i)));
			}
		}
		// Replaces the list created at the field declaration with the one read from ActionItems.
		actions = ContentObject.actions(ob, "ActionItems");
		target = ob.has("Target") ? new ActionItem(ob.getJsonObject("Target")) : null;
	}
}
