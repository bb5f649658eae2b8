/*
 * Reads a favourite's image address and item ID from JSON; missing keys keep the defaults of an
 * empty string and 0, and a null object leaves both.
 */
package unnamed;

import java.io.Serializable;

public final class FavItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageUrl = "";
	public long itemId;

	public FavItem(JsonObjectReader ob) throws JsonException {
		if (ob != null) {
			if (ob.has("ImageUrl")) imageUrl = ob.getString("ImageUrl");
			if (ob.has("ItemId")) itemId = ob.getLong("ItemId");
		}
	}
}
