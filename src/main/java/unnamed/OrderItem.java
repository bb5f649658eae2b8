/*
 * One goods row of an order, either parsed from JSON or created as an empty placeholder by the
 * no-argument constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Goods of an order; in the order detail list a row with goods null shows the receiver. */
public final class OrderItem implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A boxed Boolean: TRUE from the JSON constructor and null from the empty one, so its value
	 * tells parsed goods apart from the placeholder row.
	 */
	public Boolean goods;
	public String imageUrl = "";
	public String description = "";
	public long itemId;
	public long orderId;
	public String statusName = "";
	public String skuName = "";
	public CostInfo price;
	public int count;
	public ArrayList actions = new ArrayList();
	public ActionItem clickAction;

	public OrderItem() {
	}

	public OrderItem(JsonObjectReader ob) throws JsonException {
		goods = Boolean.TRUE;
		if (ob.has("ImageUrl")) imageUrl = ob.getString("ImageUrl");
		if (ob.has("Description")) description = ob.getString("Description");
		if (ob.has("ItemId")) itemId = ob.getLong("ItemId");
		if (ob.has("OrderId")) orderId = ob.getLong("OrderId");
		if (ob.has("StatusName")) statusName = ob.getString("StatusName");
		if (ob.has("SkuName")) skuName = ob.getString("SkuName");
		// Always constructed, from null when the key is absent, so price is never null on parsed
		// rows.
		price = new CostInfo(ob.has("Price") ? ob.getJsonObject("Price") : null);
		if (ob.has("Count")) count = ob.getInt("Count");
		actions = ContentObject.actions(ob, "ActionItems");
		if (ob.has("ClickAction")) clickAction = new ActionItem(ob.getJsonObject("ClickAction"));
	}
}
