/*
 * Reads one seller's id and its freight detail. FreightDetail is built from null when Freight is
 * absent. ob must be non-null.
 */
package unnamed;

import java.io.Serializable;

public final class ShippingFeeItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int sellerId;
	public FreightDetail freight;

	public ShippingFeeItem(JsonObjectReader ob) throws JsonException {
		if (ob.has("SellerId")) sellerId = ob.getInt("SellerId");
		freight = new FreightDetail(ob.has("Freight") ? ob.getJsonObject("Freight") : null);
	}
}
