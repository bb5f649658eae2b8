/*
 * Parses the shipping fee reply into a status, which is always constructed, and one
 * ShippingFeeItem per Items element, in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ShippingFeeResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public ArrayList items = new ArrayList();

	public ShippingFeeResponse(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob != null && ob.has("Items")) {
			JsonArray arr = ob.getJsonArray("Items");
			// A null reader or a missing Items key leaves the list empty.
			for (int i = 0; i < arr.values.size(); i++) items.add(new ShippingFeeItem(arr.getJsonObject(i)));
		}
	}
}
