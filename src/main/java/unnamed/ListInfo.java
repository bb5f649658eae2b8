/*
 * Parses a list page; status and pageInfo are always constructed, while menu items and labels come
 * from ContentObject.actions.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** 列表页数据：状态、标题、菜单、分页、内容项、列表项与标签。 */
public class ListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public String title;
	public ArrayList menuItems;
	public PageInfo pageInfo;
	public ArrayList contentItems = new ArrayList();
	public ArrayList listItems = new ArrayList();
	public ArrayList labels;

	public ListInfo(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ContentObject.obj(ob, "StatusInfo"));
		title = ContentObject.str(ob, "Title");
		menuItems = ContentObject.actions(ob, "MenuItems");
		pageInfo = new PageInfo(ContentObject.obj(ob, "PageInfo"));
		labels = ContentObject.actions(ob, "Labels");
		// contentItems and listItems start empty and stay empty when their key is absent; elements
		// keep array order.
		if (ob.has("ContentItems")) {
			JsonArray array = ob.getJsonArray("ContentItems");
			for (int i = 0; i < array.values.size(); i++) {
				contentItems.add(new ContentItem(array.getJsonObject(i)));
			}
		}
		if (ob.has("ListItems")) {
			JsonArray array = ob.getJsonArray("ListItems");
			for (int i = 0; i < array.values.size(); i++) {
				listItems.add(new ListItem(array.getJsonObject(i)));
			}
		}
	}
}
