/*
 * Parses a catalogue entry from JSON. The no-argument constructor leaves empty strings, id and
 * type 0 and an empty action list for callers to fill.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** 目录列表项：标题、图片、图标、编号、类型（4 = 执行动作后移除）与动作。 */
public class ListItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title = "", imageUrl = "", iconUrl = "";
	public long id;
	public int type;
	public ArrayList actions = new ArrayList();

	public ListItem() {
	}

	public ListItem(JsonObjectReader ob) throws JsonException {
		title = ContentObject.str(ob, "Title");
		imageUrl = ContentObject.str(ob, "ImageUrl");
		iconUrl = ContentObject.str(ob, "IconUrl");
		// id is 0 when ID is missing; actions is replaced by whatever ContentObject.actions
		// returns.
		id = ob.has("ID") ? ob.getLong("ID") : 0;
		type = ContentObject.num(ob, "Type");
		actions = ContentObject.actions(ob, "ActionItems");
	}
}
