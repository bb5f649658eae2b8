/*
 * Fills a profile-page button from JSON, reading one key each through ContentObject's str, bool
 * and action helpers.
 */
package unnamed;

import java.io.Serializable;

/** 个人页按钮（关注、私信）：文字、是否可用、动作。 */
public class PersonButton implements Serializable {
	private static final long serialVersionUID = 1L;
	public String text;
	public boolean active;
	public ActionItem action;

	public PersonButton(JsonObjectReader ob) throws JsonException {
		text = ContentObject.str(ob, "Text");
		active = ContentObject.bool(ob, "Active");
		action = ContentObject.action(ob, "ActionItem");
	}
}
