/*
 * Parses a module page reply: status, HTML, background, title, then the MenuItems and Modules
 * arrays into ActionItem and Module lists. Each Module reads its display settings from its own
 * object and turns its Items array into ModuleItem entries. Absent arrays leave the lists empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page (reply of the module page request, and the "ModulePage" part of the home reply):
 * HTML or modules, background, title and menu items.
 */
public final class ModulePageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public StatusInfo status;
	public String html;
	public int backgroundColor;
	public String imageUrl;
	public String title;
	public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
	public ArrayList<Module> modules = new ArrayList<Module>();

	/** One module: its kind (see ModulePageLayout), display settings and items. */
	public static final class Module implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public String layoutName;
		public ModuleConfig config;
		public ArrayList<ModuleItem> items = new ArrayList<ModuleItem>();

		Module(JsonObjectReader ob) throws JsonException {
			type = ContentObject.num(ob, "Type");
			layoutName = ContentObject.str(ob, "LayoutName");
			config = new ModuleConfig(ob);
			// Missing Items give an empty JsonArray, so the loop runs zero times. ob must not be
			// null here because has() is called on it directly.
			JsonArray list = ob.has("Items") ? ob.getJsonArray("Items") : new JsonArray();
			for (int i = 0; i < list.values.size(); i++) {
				items.add(new ModuleItem(list.getJsonObject(i)));
			}
		}
	}

	public ModulePageInfo(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		html = ContentObject.str(ob, "Html");
		backgroundColor = ContentObject.num(ob, "BackgroundColor");
		imageUrl = ContentObject.str(ob, "ImageUrl");
		title = ContentObject.str(ob, "Title");
		JsonArray list = ob.has("MenuItems") ? ob.getJsonArray("MenuItems") : new JsonArray();
		for (int i = 0; i < list.values.size(); i++) {
			menuItems.add(new ActionItem(list.getJsonObject(i)));
		}
		// Reuses list for the Modules array, so modules come out in the reply's order, just like
		// the menu items.
		list = ob.has("Modules") ? ob.getJsonArray("Modules") : new JsonArray();
		for (int i = 0; i < list.values.size(); i++) {
			modules.add(new Module(list.getJsonObject(i)));
		}
	}
}
