/*
 * Parses the reply to a posted comment; comment stays null when the reply is null or lacks a
 * Comment object.
 */
package unnamed;

import java.io.Serializable;

public final class CommentSendResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public CommentData comment;

	public CommentSendResult(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob != null && ob.has("Comment")) comment = new CommentData(ob.getJsonObject("Comment"));
	}
}
