/*
 * Parses a mentioned item from JSON; itemId falls back to 0 without ItemID, and price is always
 * constructed, never null.
 */
package unnamed;

import java.io.Serializable;

/** 消息里提到的商品：编号、图片、标题、价格。 */
public class ItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public long itemId;
	public String imageUrl, title;
	public CostInfo price;

	public ItemInfo(JsonObjectReader ob) throws JsonException {
		itemId = ob.has("ItemID") ? ob.getLong("ItemID") : 0;
		imageUrl = ContentObject.str(ob, "ImageUrl");
		title = ContentObject.str(ob, "Title");
		price = new CostInfo(ContentObject.obj(ob, "Price"));
	}
}
