/*
 * Reads a discount line's text from JSON; content stays an empty string when the object is null or
 * lacks Content.
 */
package unnamed;

import java.io.Serializable;

public final class DiscountItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String content = "";

	public DiscountItem(JsonObjectReader ob) throws JsonException {
		if (ob != null && ob.has("Content")) content = ob.getString("Content");
	}
}
