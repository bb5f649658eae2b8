/*
 * Reads an order's JSON into public fields, leaving an empty string, zero, an empty list or null
 * for each missing key. Status and goods are built even when their keys are absent, while
 * receiver, action and freightInfo stay null then.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class WsOrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo statusInfo;
	public String orderIdentity = "";
	public boolean hasAddress;
	public ReceiverInfo receiver;
	public ArrayList users = new ArrayList();
	public ActionItem action;
	public OrderGoods goods;
	public String currency = "";
	public int shippingType;
	public String deliver = "";
	public FreightInfo freightInfo;

	public WsOrderInfo(JsonObjectReader ob) throws JsonException {
		// Built before the null return, so statusInfo is set even without a reader.
		statusInfo = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob == null) return;
		if (ob.has("OrderIdentity")) orderIdentity = ob.getString("OrderIdentity");
		if (ob.has("Receiver")) receiver = new ReceiverInfo(ob.getJsonObject("Receiver"));
		// True exactly when a Receiver object was read.
		hasAddress = receiver != null;
		if (ob.has("Users")) {
			JsonArray arr = ob.getJsonArray("Users");
			for (int i = 0; i < arr.values.size(); i++) users.add(new OrderUser(arr.getJsonObject(i)));
		}
		if (ob.has("ActionItem")) action = new ActionItem(ob.getJsonObject("ActionItem"));
		// Always constructed, with null when Goods is missing, so goods is non-null after any
		// non-null reader.
		goods = new OrderGoods(ob.has("Goods") ? ob.getJsonObject("Goods") : null);
		if (ob.has("Currency")) currency = ob.getString("Currency");
		if (ob.has("ShippingType")) shippingType = ob.getInt("ShippingType");
		if (ob.has("Deliver")) deliver = ob.getString("Deliver");
		if (ob.has("FreightInfo")) freightInfo = new FreightInfo(ob.getJsonObject("FreightInfo"));
	}
}
