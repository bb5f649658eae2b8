package unnamed;

/**
 * Reply of the password change: only its StatusInfo.
 */
public final class PasswordChangeResult {
	public StatusInfo statusInfo;

	public PasswordChangeResult(JsonObjectReader ob) throws JsonException {
		statusInfo = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
	}
}
