/*
 * Reads one discount from a parsed JSON object; detail stays null when the object is null or has
 * no Detail key.
 */
package unnamed;

import java.io.Serializable;

public final class DiscountInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public CostInfo detail;

	public DiscountInfo(JsonObjectReader ob) throws JsonException {
		if (ob != null && ob.has("Detail")) detail = new CostInfo(ob.getJsonObject("Detail"));
	}
}
