package unnamed;

import java.io.Serializable;

/**
 * One cart goods entry parsed from JSON, with a nested Goods holding price text and currency.
 */
public final class CartItem2 implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean checked;
	public int quantity;
	public int stock;
	public long cartId;
	public String name = "";
	public String skuName = "";
	public String picture = "";
	public ActionItem action;
	public long groupId;
	public String groupName = "";
	public String groupDesc = "";
	/** null on a shop header row */
	public Goods goods;

	public CartItem2() {
	}

	/**
	 * Always creates goods, so parsed entries never have a null goods; checked, groupId, groupName
	 * and groupDesc are not read from JSON and keep their defaults.
	 */
	public CartItem2(JsonObjectReader ob) throws JsonException {
		if (ob.has("CartId")) cartId = ob.getLong("CartId");
		if (ob.has("Name")) name = ob.getString("Name");
		if (ob.has("SkuName")) skuName = ob.getString("SkuName");
		if (ob.has("Picture")) picture = ob.getString("Picture");
		if (ob.has("Quantity")) quantity = ob.getInt("Quantity");
		if (ob.has("Stock")) stock = ob.getInt("Stock");
		goods = new Goods();
		if (ob.has("Price")) goods.price = ob.getString("Price");
		if (ob.has("Currency")) goods.currency = ob.getString("Currency");
		if (ob.has("ActionItem")) action = new ActionItem(ob.getJsonObject("ActionItem"));
	}

	public static final class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public String price = "0";
		public String currency = "";

		/**
		 * Plain concatenation with no formatting; with neither Price nor Currency present it
		 * returns "" + "0", that is "0".
		 */
		public final String getDisplayPrice() {
			return currency + price;
		}
	}
}
