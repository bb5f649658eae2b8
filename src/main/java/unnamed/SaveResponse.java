/*
 * Parses the address save reply. The status is always built, even from a null reader, and the
 * receiver id stays 0 when it is absent.
 */
package unnamed;

import java.io.Serializable;

public final class SaveResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public int receiverId;

	public SaveResponse(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob != null && ob.has("ReceiverID")) receiverId = ob.getInt("ReceiverID");
	}
}
