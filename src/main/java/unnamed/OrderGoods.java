/*
 * Reads a single-item order's goods. Each field stays at its default (0, a "0" price, empty
 * strings) when its key or the whole object is missing.
 */
package unnamed;

import java.io.Serializable;

/** The goods of a single-item order (WsOrderConfirm "Goods"). */
public final class OrderGoods implements Serializable {
	private static final long serialVersionUID = 1L;
	public long itemId;
	public long skuId;
	public long shopId;
	public int quantity;
	public int stock;
	/**
	 * Kept as the reply's string, defaulting to "0" rather than empty.
	 */
	public String price = "0";
	public String title = "";
	public String skuName = "";
	public String picture = "";

	public OrderGoods(JsonObjectReader ob) throws JsonException {
		if (ob != null) {
			if (ob.has("ItemId")) itemId = ob.getLong("ItemId");
			if (ob.has("SkuId")) skuId = ob.getLong("SkuId");
			if (ob.has("ShopId")) shopId = ob.getLong("ShopId");
			if (ob.has("Quantity")) quantity = ob.getInt("Quantity");
			if (ob.has("Stock")) stock = ob.getInt("Stock");
			if (ob.has("Price")) price = ob.getString("Price");
			if (ob.has("Title")) title = ob.getString("Title");
			if (ob.has("SkuName")) skuName = ob.getString("SkuName");
			if (ob.has("Picture")) picture = ob.getString("Picture");
		}
	}
}
