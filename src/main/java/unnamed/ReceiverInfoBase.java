/*
 * Parses the address list reply into a status, a ReceiverInfo for each ReceiverList entry in
 * order, and hasData.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收货人列表（收货地址管理页的数据）
 */
public class ReceiverInfoBase implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public boolean hasData;
	public ArrayList receivers = new ArrayList();

	public ReceiverInfoBase(JsonObjectReader ob) throws JsonException {
		// ob must be non-null; only the StatusInfo object may be absent.
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob.has("ReceiverList")) {
			JsonArray arr = ob.getJsonArray("ReceiverList");
			for (int i = 0; i < arr.values.size(); i++) {
				receivers.add(new ReceiverInfo(arr.getJsonObject(i)));
			}
		}
		// Set after the loop, so an absent or empty array gives false.
		hasData = receivers.size() > 0;
	}
}
