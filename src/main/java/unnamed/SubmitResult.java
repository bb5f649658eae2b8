/*
 * Parses the order submit reply into a status that is always built, whether payment is needed, and
 * the trade id string. A null reader or missing keys keep false and empty.
 */
package unnamed;

import java.io.Serializable;

public final class SubmitResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public boolean needPay;
	/** trade ids, comma separated */
	public String tradeIds = "";

	public SubmitResult(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob != null) {
			if (ob.has("NeedPay")) needPay = ob.getBoolean("NeedPay");
			// For two trades this reads, for example, "12,34".
			if (ob.has("TradeIds")) tradeIds = ob.getString("TradeIds");
		}
	}
}
