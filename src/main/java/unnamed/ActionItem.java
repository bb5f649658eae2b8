/*
 * Holds one server-sent action as a serializable set of public fields. They are filled either by
 * hand after the empty constructor or from a JSON object. The JSON constructor reads each key only
 * when present, so no key is required: missing strings become empty, ints zero and booleans false.
 * Instances travel in Intent extras and are handed to ActionLauncher, which picks the screen by
 * type and moduleId.
 */
package unnamed;

import java.io.Serializable;

/**
 * 一个动作（服务器下发的链接）：type决定打开哪种界面，其余字段是请求参数和显示内容。
 */
public final class ActionItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public int style;
	public int zid;
	public int actionId;
	/**
	 * Strings default to empty rather than null, so concatenating them into request URLs adds
	 * nothing when they are unset.
	 */
	public String sourceId = "";
	public String actionParam = "";
	public String appendString = "";
	public String server = "";
	public int cacheTime;
	public String extraParams = "";
	public int uiControl;
	public int moduleId;
	public String title = "";
	public String url = "";
	public String content = "";
	public String iconUrl = "";
	public String shareTitle = "";
	public String shareImage = "";
	public String key = "";
	public boolean isDefault;
	public boolean hidden;
	/**
	 * The JSON constructor does not read optionFlag or itemId, so they stay false and 0 unless
	 * code sets them.
	 */
	public boolean optionFlag;
	public boolean newTask;
	public int removable;
	public int operateCode;
	public int kind;
	public int code;
	public int sortDirection;
	public int displayMode;
	public int sourceType;
	public int mode;
	public long itemId;

	public ActionItem() {
	}

	public ActionItem(JsonObjectReader ob) throws JsonException {
		type = ob.has("Type") ? ob.getInt("Type") : 0;
		style = ob.has("Style") ? ob.getInt("Style") : 0;
		zid = ob.has("ZID") ? ob.getInt("ZID") : 0;
		actionId = ob.has("ActionID") ? ob.getInt("ActionID") : 0;
		sourceId = ob.has("SourceID") ? ob.getString("SourceID") : "";
		actionParam = ob.has("ActionParam") ? ob.getString("ActionParam") : "";
		appendString = ob.has("AppendString") ? ob.getString("AppendString") : "";
		server = ob.has("Server") ? ob.getString("Server") : "";
		cacheTime = ob.has("CacheTime") ? ob.getInt("CacheTime") : 0;
		extraParams = ob.has("ExtraParams") ? ob.getString("ExtraParams") : "";
		uiControl = ob.has("UIControl") ? ob.getInt("UIControl") : 0;
		moduleId = ob.has("ModuleID") ? ob.getInt("ModuleID") : 0;
		title = ob.has("Title") ? ob.getString("Title") : "";
		url = ob.has("Url") ? ob.getString("Url") : "";
		content = ob.has("Content") ? ob.getString("Content") : "";
		iconUrl = ob.has("IconUrl") ? ob.getString("IconUrl") : "";
		shareTitle = ob.has("ShareTitle") ? ob.getString("ShareTitle") : "";
		shareImage = ob.has("ShareImage") ? ob.getString("ShareImage") : "";
		key = ob.has("Key") ? ob.getString("Key") : "";
		// The && short-circuits, so getBoolean is called only when the key exists.
		isDefault = ob.has("IsDefault") && ob.getBoolean("IsDefault");
		hidden = ob.has("Hidden") && ob.getBoolean("Hidden");
		newTask = ob.has("NewTask") && ob.getBoolean("NewTask");
		removable = ob.has("Removable") ? ob.getInt("Removable") : 0;
		operateCode = ob.has("OperateCode") ? ob.getInt("OperateCode") : 0;
		kind = ob.has("Kind") ? ob.getInt("Kind") : 0;
		code = ob.has("Code") ? ob.getInt("Code") : 0;
		sortDirection = ob.has("SortDirection") ? ob.getInt("SortDirection") : 0;
		displayMode = ob.has("DisplayMode") ? ob.getInt("DisplayMode") : 0;
		sourceType = ob.has("SourceType") ? ob.getInt("SourceType") : 0;
		mode = ob.has("Mode") ? ob.getInt("Mode") : 0;
	}
}
