/*
 * Parses one order of an order list: shop and status text, price, seller id, its goods as
 * OrderItem entries, actions and an optional detail action.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class Order implements Serializable {
	private static final long serialVersionUID = 1L;
	public String shopName = "";
	public String statusText = "";
	public CostInfo price;
	public int itemCount;
	public ArrayList items = new ArrayList();
	public ArrayList actions = new ArrayList();
	public long sellerId;
	public ActionItem detailAction;

	public Order(JsonObjectReader ob) throws JsonException {
		if (ob.has("ShopName")) shopName = ob.getString("ShopName");
		if (ob.has("StatusText")) statusText = ob.getString("StatusText");
		price = new CostInfo(ob.has("Price") ? ob.getJsonObject("Price") : null);
		if (ob.has("SellerId")) sellerId = ob.getLong("SellerId");
		if (ob.has("Items")) {
			JsonArray arr = ob.getJsonArray("Items");
			for (int i = 0; i < arr.values.size(); i++) items.add(new OrderItem(arr.getJsonObject(i)));
		}
		// itemCount is the number of parsed goods rather than a value from the reply; it is 0 when
		// Items is absent.
		itemCount = items.size();
		actions = ContentObject.actions(ob, "ActionItems");
		if (ob.has("DetailAction")) detailAction = new ActionItem(ob.getJsonObject("DetailAction"));
	}
}
