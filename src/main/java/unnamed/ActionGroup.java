/*
 * A group read from JSON, with its ID defaulting to 0 when missing and its action items stored in
 * the inherited items list.
 */
package unnamed;

/**
 * 首页的一个频道：编号和它的动作。
 */
public final class ActionGroup extends ItemList {
	private static final long serialVersionUID = 1L;

	public int id;

	public ActionGroup() {
	}

	public ActionGroup(JsonObjectReader ob) throws JsonException {
		id = ob.has("ID") ? ob.getInt("ID") : 0;
		items = ContentObject.actions(ob, "ActionItems");
	}
}
