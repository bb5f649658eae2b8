/*
 * A text segment read through ContentObject's helpers; missing Text gives "" and missing
 * ActionItem gives null.
 */
package unnamed;

import java.io.Serializable;

/** 文字段：文字，带动作时显示为链接。 */
public class CommentSegment implements Serializable {
	private static final long serialVersionUID = 1L;
	public String text;
	public ActionItem action;

	public CommentSegment(JsonObjectReader ob) throws JsonException {
		text = ContentObject.str(ob, "Text");
		action = ContentObject.action(ob, "ActionItem");
	}
}
