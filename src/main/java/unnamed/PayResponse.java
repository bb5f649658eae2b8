/*
 * Parses a payment reply into a status, the order info and the sign info. A null reader leaves
 * both strings empty.
 */
package unnamed;

import java.io.Serializable;

public final class PayResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public String orderInfo = "";
	public String signInfo = "";

	public PayResponse(JsonObjectReader ob) throws JsonException {
		// StatusInfo is built even when ob is null or has no StatusInfo key, so status is never
		// null after construction.
		status = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob != null) {
			if (ob.has("OrderInfo")) orderInfo = ob.getString("OrderInfo");
			if (ob.has("SignInfo")) signInfo = ob.getString("SignInfo");
		}
	}
}
