/*
 * Reads a goods entry's image address, name and action from JSON; the object must be non-null
 * here, and action stays null without an ActionItem key.
 */
package unnamed;

import java.io.Serializable;

public final class GoodsItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageUrl = "";
	public String name = "";
	public ActionItem action;

	public GoodsItem(JsonObjectReader ob) throws JsonException {
		if (ob.has("ImageUrl")) imageUrl = ob.getString("ImageUrl");
		if (ob.has("Name")) name = ob.getString("Name");
		if (ob.has("ActionItem")) action = new ActionItem(ob.getJsonObject("ActionItem"));
	}
}
