/*
 * Parses one page of an order list: status, page count and the Orders array as Order objects. A
 * null object gives a status built from null, a page count of 0 and no orders.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo statusInfo;
	public ArrayList orders = new ArrayList();
	public int pageCount;

	public OrderInfo(JsonObjectReader ob) throws JsonException {
		statusInfo = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob == null) return;
		if (ob.has("PageCount")) pageCount = ob.getInt("PageCount");
		if (ob.has("Orders")) {
			JsonArray arr = ob.getJsonArray("Orders");
			for (int i = 0; i < arr.values.size(); i++) orders.add(new Order(arr.getJsonObject(i)));
		}
	}
}
