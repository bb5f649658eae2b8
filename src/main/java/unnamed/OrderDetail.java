/*
 * Parses an order detail reply into the goods list, receiver, order number and time, and actions.
 * A null object still yields a status and empty defaults.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo statusInfo;
	/** the goods, then one row for receiver and order number */
	public ArrayList items = new ArrayList();
	public Receiver receiver = new Receiver();
	public Info orderInfo = new Info();
	public ArrayList actions = new ArrayList();

	public OrderDetail(JsonObjectReader ob) throws JsonException {
		// The status is built before the null check, from null when ob or the key is absent, so
		// callers get a status even when parsing stops on the next line.
		statusInfo = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob == null) return;
		if (ob.has("Items")) {
			JsonArray arr = ob.getJsonArray("Items");
			for (int i = 0; i < arr.values.size(); i++) items.add(new OrderItem(arr.getJsonObject(i)));
		}
		// Appended even when Items is absent, so items is never empty once ob is non-null. Two
		// goods give three entries, the last one with goods null.
		items.add(new OrderItem());
		if (ob.has("Receiver")) {
			JsonObjectReader r = ob.getJsonObject("Receiver");
			receiver.name = r.getString("Name");
			receiver.tel = r.getString("Tel");
			receiver.address = r.getString("Address");
		}
		if (ob.has("OrderInfo")) {
			JsonObjectReader o = ob.getJsonObject("OrderInfo");
			orderInfo.createTime = o.getString("CreateTime");
			orderInfo.orderNumber = o.getString("OrderNumber");
		}
		actions = ContentObject.actions(ob, "ActionItems");
	}

	public static final class Receiver implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name = "";
		public String tel = "";
		public String address = "";
	}

	public static final class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public String createTime = "";
		public String orderNumber = "";
	}
}
