/*
 * Reads one form field from a JSON object. Its string attributes and numeric type come through the
 * ContentObject helpers, and the entries of an Items array, when present, become TextValueItem
 * choices.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动作表单中的一个字段：字段名、标题、控件类型、默认值、选项。
 */
public final class ActionEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name, title, value, sourceId, catalogId;
	public int type;
	/**
	 * Stays empty when the object has no Items key.
	 */
	public ArrayList<TextValueItem> items = new ArrayList<TextValueItem>();

	public ActionEntry(JsonObjectReader ob) throws JsonException {
		name = ContentObject.str(ob, "Name");
		title = ContentObject.str(ob, "Title");
		value = ContentObject.str(ob, "Value");
		sourceId = ContentObject.str(ob, "SourceID");
		catalogId = ContentObject.str(ob, "CatalogID");
		type = ContentObject.num(ob, "Type");
		if (ob.has("Items")) {
			JsonArray arr = ob.getJsonArray("Items");
			for (int i = 0; i < arr.values.size(); i++) {
				items.add(new TextValueItem(arr.getJsonObject(i)));
			}
		}
	}
}
