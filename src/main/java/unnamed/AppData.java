/*
 * Parses the home reply from a JSON reader into public fields, with nested parsers for Notice,
 * LaunchIcon, Update and WebMode. Top-level keys are optional: a missing string becomes empty, a
 * number zero, a flag false and a nested section null. The nested parsers read most keys
 * unconditionally, so a section that is present but lacks one of them throws JsonException.
 * findGroup and notifiedItem build lookups from the parsed data.
 */
package unnamed;

import java.util.ArrayList;

import com.dangdang.shop.client2496416.HtmlModeActivity;

/**
 * The home reply (reply of /app/Home): the home page (HTML, module page, or grid/list of action
 * groups), the nav items, the notice banner, the launch icon and the update notice.
 */
public final class AppData {
	public StatusInfo status;
	public String html = "";
	public ModulePageInfo module;
	public int viewType;
	public boolean hideAccount;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();
	public Notice notice;
	public LaunchIcon icon;
	public Update update;
	public WebMode webMode;

	public AppData(JsonObjectReader ob) throws JsonException {
		// A StatusInfo is built even when the key is missing, by passing null, so status always
		// holds an object.
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		html = ob.has("Html") ? ob.getString("Html") : "";
		module = ob.has("ModulePage") ? new ModulePageInfo(ob.getJsonObject("ModulePage")) : null;
		viewType = ob.has("ViewType") ? ob.getInt("ViewType") : 0;
		hideAccount = ob.has("HideAccount") && ob.getBoolean("HideAccount");
		actions = ContentObject.actions(ob, "ActionItems");
		// When Groups is missing, a new empty JsonArray is used, so the loop runs zero times.
		JsonArray list = ob.has("Groups") ? ob.getJsonArray("Groups") : new JsonArray();
		for (int i = 0; i < list.values.size(); i++) {
			groups.add(new ActionGroup(list.getJsonObject(i)));
		}
		if (ob.has("Notice")) {
			notice = new Notice(ob.getJsonObject("Notice"));
		}
		if (ob.has("LaunchIcon")) {
			icon = new LaunchIcon(ob.getJsonObject("LaunchIcon"));
		}
		if (ob.has("Update")) {
			update = new Update(ob.getJsonObject("Update"));
		}
		if (ob.has("WebMode")) {
			webMode = new WebMode(ob.getJsonObject("WebMode"));
		}
	}

	/** The group with this id, else an empty group. */
	public ActionGroup findGroup(int id) {
		// A linear search that returns the first group whose id matches, so with duplicate ids the
		// earlier one wins. For example, with group ids [1, 3], findGroup(2) returns a new empty
		// group with id 0.
		for (ActionGroup group : groups) {
			if (group.id == id) {
				return group;
			}
		}
		// A fresh group is created on each miss, so changes to it are not kept in groups.
		return new ActionGroup();
	}

	/** The item a push notification names: its dispatch kind and source id. */
	public ActionItem notifiedItem(int type, int id) {
		// For example, notifiedItem(202, 15) gives type 202 and sourceId "15", with every other
		// field at its default.
		ActionItem item = new ActionItem();
		item.type = type;
		item.sourceId = String.valueOf(id);
		return item;
	}

	public static final class Notice {
		public String text;
		public int color;
		public long duration;

		Notice(JsonObjectReader ob) throws JsonException {
			// All three keys are required, and a missing one throws JsonException.
			text = ob.getString("Text");
			color = ob.getInt("Color");
			duration = ob.getLong("Duration");
		}
	}

	public static final class LaunchIcon {
		public String imageUrl;
		public String title;
		public long delay;
		public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

		LaunchIcon(JsonObjectReader ob) throws JsonException {
			// ImageUrl, Title and Delay are required. ActionItems goes through
			// ContentObject.actions, and the parsed list replaces the initialized one.
			imageUrl = ob.getString("ImageUrl");
			title = ob.getString("Title");
			delay = ob.getLong("Delay");
			actions = ContentObject.actions(ob, "ActionItems");
		}
	}

	public static final class Update {
		public String url;
		public String message;
		public String notifyId;
		public String checkDate;

		Update(JsonObjectReader ob) throws JsonException {
			// All four keys are read unconditionally.
			url = ob.getString("Url");
			message = ob.getString("Message");
			notifyId = ob.getString("NotifyID");
			checkDate = ob.getString("CheckDate");
		}
	}

	/** The whole app as a web page: type 1 HTML mode, 2 PhoneGap. */
	public static final class WebMode {
		public int type;
		public HtmlModeActivity.PageConfig page = new HtmlModeActivity.PageConfig();
		public HtmlModeActivity.LoadingConfig loading = new HtmlModeActivity.LoadingConfig();
		public WebModeInfo window;
		public AdvInfo advInfo;

		WebMode(JsonObjectReader ob) throws JsonException {
			// Type and Url are required, and every other key here has a default.
			type = ob.getInt("Type");
			page.url = ob.getString("Url");
			page.showToolbar = ob.has("ShowToolbar") && ob.getBoolean("ShowToolbar");
			page.keepTitle = ob.has("KeepTitle") && ob.getBoolean("KeepTitle");
			// The loading color defaults to 0 and the delay to 0 when missing.
			loading.backgroundColor = ob.has("LoadingColor") ? ob.getInt("LoadingColor") : 0;
			loading.delay = ob.has("LoadingDelay") ? ob.getLong("LoadingDelay") : 0;
			// A WebModeInfo is built even without the key, by passing null, so window always holds
			// an object.
			window = new WebModeInfo(ob.has("WebModeInfo") ? ob.getJsonObject("WebModeInfo") : null);
			advInfo = ob.has("AdvInfo") ? new AdvInfo(ob.getJsonObject("AdvInfo")) : null;
		}
	}
}
