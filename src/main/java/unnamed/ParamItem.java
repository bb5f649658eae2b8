/*
 * Reads one name/value pair from a JSON object. A null reader or a missing key leaves that field
 * as the empty string.
 */
package unnamed;

import java.io.Serializable;

public final class ParamItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String value = "";

	public ParamItem(JsonObjectReader ob) throws JsonException {
		if (ob != null) {
			if (ob.has("Name")) name = ob.getString("Name");
			if (ob.has("Value")) value = ob.getString("Value");
		}
	}
}
