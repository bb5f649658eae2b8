/*
 * One row of the cart order page, filled from JSON by the second constructor or set field by field
 * after the empty one.
 */
package unnamed;

import java.io.Serializable;

/** A row of the cart order page: a seller header (sellerNickName set) or goods. */
public final class CartItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String sellerNickName;
	public double totalPrice;
	public int sellerId;
	public String title = "";
	public int quantity;
	public String skuFullName = "";
	public CostInfo price;
	public boolean hasDiscount;
	public int groupIndex;
	public int payType;
	public String payTypeName = "";
	public int shippingType;
	public String shippingTypeName = "";

	public CartItem() {
	}

	/**
	 * Needs a non-null object. Seller fields, totalPrice, hasDiscount and groupIndex are not read
	 * and keep their defaults; price is always a CostInfo, built from null when Price is missing.
	 */
	public CartItem(JsonObjectReader ob) throws JsonException {
		if (ob.has("Title")) title = ob.getString("Title");
		if (ob.has("Quantity")) quantity = ob.getInt("Quantity");
		if (ob.has("SkuFullName")) skuFullName = ob.getString("SkuFullName");
		price = new CostInfo(ob.has("Price") ? ob.getJsonObject("Price") : null);
		if (ob.has("PayType")) payType = ob.getInt("PayType");
		if (ob.has("PayTypeName")) payTypeName = ob.getString("PayTypeName");
		if (ob.has("ShippingType")) shippingType = ob.getInt("ShippingType");
		if (ob.has("ShippingTypeName")) shippingTypeName = ob.getString("ShippingTypeName");
	}
}
