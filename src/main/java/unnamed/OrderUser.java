/*
 * Reads the order's user and payer ids, each 0 when its key is absent.
 */
package unnamed;

import java.io.Serializable;

public final class OrderUser implements Serializable {
	private static final long serialVersionUID = 1L;
	public long uid;
	public long payUid;

	public OrderUser(JsonObjectReader ob) throws JsonException {
		if (ob.has("Uid")) uid = ob.getLong("Uid");
		if (ob.has("PayUid")) payUid = ob.getLong("PayUid");
	}
}
