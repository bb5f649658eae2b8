/*
 * Turns the JSON answer for a cart confirmation into public fields, leaving an empty string, zero
 * or null wherever a key is absent. Sellers are flattened into items: each seller adds one header
 * CartItem with its id, nick name and total price, then one CartItem per good carrying the seller
 * id and the seller's position. discounts gets one list per seller in the same order, so
 * discounts.get(g) belongs to the goods whose groupIndex is g.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class WsOrderCartConfirmInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public boolean hasReceiver;
	public ReceiverInfo address;
	public String orderIdentity = "";
	public ActionItem checkoutAction;
	public String cartId = "";
	public String currency = "";
	public double goodsTotal;
	/** seller headers, each followed by its goods */
	public ArrayList items = new ArrayList();
	/** per seller (in order): its DiscountItems */
	public ArrayList discounts = new ArrayList();

	public WsOrderCartConfirmInfo(JsonObjectReader ob) throws JsonException {
		// StatusInfo is built before the null return, so status is set even without a reader; it
		// gets null when the key is missing.
		status = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob == null) return;
		if (ob.has("Receiver")) address = new ReceiverInfo(ob.getJsonObject("Receiver"));
		hasReceiver = address != null;
		if (ob.has("OrderIdentity")) orderIdentity = ob.getString("OrderIdentity");
		if (ob.has("CheckoutAction")) checkoutAction = new ActionItem(ob.getJsonObject("CheckoutAction"));
		if (ob.has("CartId")) cartId = ob.getString("CartId");
		if (ob.has("Currency")) currency = ob.getString("Currency");
		// GoodsTotal arrives as a string; a non-numeric value makes Double.parseDouble throw
		// NumberFormatException out of the constructor.
		if (ob.has("GoodsTotal")) goodsTotal = Double.parseDouble(ob.getString("GoodsTotal"));
		if (!ob.has("Sellers")) return;
		JsonArray sellers = ob.getJsonArray("Sellers");
		for (int i = 0; i < sellers.values.size(); i++) {
			JsonObjectReader s = sellers.getJsonObject(i);
			CartItem header = new CartItem();
			header.sellerId = s.getInt("SellerId");
			header.sellerNickName = s.getString("SellerNickName");
			header.totalPrice = Double.parseDouble(s.getString("TotalPrice"));
			items.add(header);
			JsonArray goods = s.getJsonArray("Items");
			for (int j = 0; j < goods.values.size(); j++) {
				CartItem item = new CartItem(goods.getJsonObject(j));
				item.sellerId = header.sellerId;
				item.groupIndex = i;
				// Marks only each seller's last good: with three goods, only j = 2 gets true.
				item.hasDiscount = j == goods.values.size() - 1;
				items.add(item);
			}
			ArrayList list = new ArrayList();
			if (s.has("Discounts")) {
				JsonArray arr = s.getJsonArray("Discounts");
				for (int j = 0; j < arr.values.size(); j++) list.add(new DiscountItem(arr.getJsonObject(j)));
			}
			// Added even when Discounts is absent, so discounts always has one entry per seller.
			discounts.add(list);
		}
	}
}
