/*
 * A price as amount and currency text, each "" when missing.
 */
package unnamed;

import java.io.Serializable;

public final class CostInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String amount = "";
	public String currency = "";

	public CostInfo(JsonObjectReader ob) throws JsonException {
		if (ob != null) {
			if (ob.has("Amount")) amount = ob.getString("Amount");
			if (ob.has("Currency")) currency = ob.getString("Currency");
		}
	}

	public final String getDisplayText() {
		// No amount means no text even when a currency is set; otherwise currency comes first, so
		// "$" and "9.90" give "$9.90".
		if (amount == null || amount.equals("")) return "";
		return currency + amount;
	}
}
