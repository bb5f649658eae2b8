/*
 * Parses the cart count reply. The status is always built, and count stays 0 when the reader is
 * null or Count is missing.
 */
package unnamed;

import java.io.Serializable;

public final class ShopCartListSimple implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo statusInfo;
	public int count;

	public ShopCartListSimple(JsonObjectReader ob) throws JsonException {
		statusInfo = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob != null && ob.has("Count")) count = ob.getInt("Count");
	}
}
