package unnamed;

/**
 * Reply of the new-content check: the newest id, how many are new, the text to show and what to open.
 */
public final class NewCheckResult {
	public StatusInfo status;
	public String lastId = "0";
	public int newCount;
	public String content = "";
	public int zhuiType;
	public int zhuiId;

	public NewCheckResult(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob.has("LastID"))
			lastId = ob.getString("LastID");
		if (ob.has("NewCount"))
			newCount = ob.getInt("NewCount");
		if (ob.has("Content"))
			content = ob.getString("Content");
		if (ob.has("ZhuiType"))
			zhuiType = ob.getInt("ZhuiType");
		if (ob.has("ZhuiID"))
			zhuiId = ob.getInt("ZhuiID");
	}
}
