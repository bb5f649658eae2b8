/*
 * Reads the update reply's status, version, description and download address; missing strings stay
 * empty. ob must be non-null, and only StatusInfo may be absent.
 */
package unnamed;

/**
 * Reply of the update check: success means a newer version exists.
 */
public final class UpdateInfo {
	public StatusInfo status;
	public String version = "";
	public String description = "";
	public String downloadUrl = "";

	public UpdateInfo(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob.has("Version"))
			version = ob.getString("Version");
		if (ob.has("Description"))
			description = ob.getString("Description");
		if (ob.has("DownloadURL"))
			downloadUrl = ob.getString("DownloadURL");
	}
}
