/*
 * Reads status and cart count; a null reply or missing keys give a StatusInfo built from null and
 * a count of 0.
 */
package unnamed;

import java.io.Serializable;

public final class CartGoodsInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public int cartCount;

	public CartGoodsInfo(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob != null && ob.has("CartCount")) cartCount = ob.getInt("CartCount");
	}
}
