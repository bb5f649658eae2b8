// Stands in for the shop server's shell requests: the home reply, module pages, and the action
// forms (form, catalog, send) of the shell screens.
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class HomeApi {
	static void register() {
		ShopServer.route("/app/Home", q -> {
			JSONObject home = ShopServer.seed().getJSONObject("Home");
			JSONObject r = new JSONObject().put("ViewType", home.optInt("ViewType")).put("Html", home.optString("Html"))
					.put("HideAccount", home.optBoolean("HideAccount"))
					.put("ActionItems", home.optJSONArray("NavItems") == null ? new JSONArray() : home.getJSONArray("NavItems"))
					.put("Groups", home.optJSONArray("Groups") == null ? new JSONArray() : home.getJSONArray("Groups"));
			if (home.optInt("ModuleID") > 0) {
				r.put("ModulePage", modulePage(home.getInt("ModuleID")));
			}
			for (String key : new String[] { "Notice", "Update", "WebMode" }) {
				if (home.has(key)) {
					r.put(key, home.get(key));
				}
			}
			if (home.has("LaunchIcon")) {
				JSONObject icon = home.getJSONObject("LaunchIcon");
				r.put("LaunchIcon", new JSONObject().put("ImageUrl", ShopServer.imageUrl(icon.getString("Image")))
						.put("Title", icon.optString("Title")).put("Delay", icon.optLong("Delay"))
						.put("ActionItems", icon.optJSONArray("ActionItems") == null ? new JSONArray() : icon.getJSONArray("ActionItems")));
			}
			return r;
		});
		ShopServer.route("/content/Module", q -> {
			JSONObject page = modulePage(Integer.parseInt(q.param("ModuleID")));
			return page != null ? page : ShopServer.fail("页面不存在");
		});
		// a home group by its ID (home links to a group the app's loaded home data lacks)
		ShopServer.route("/content/ActionGroup", q -> {
			JSONArray groups = ShopServer.seed().getJSONObject("Home").getJSONArray("Groups");
			for (int i = 0; i < groups.length(); i++) {
				if (String.valueOf(groups.getJSONObject(i).getInt("ID")).equals(q.param("GroupID"))) {
					return new JSONObject(groups.getJSONObject(i).toString());
				}
			}
			return ShopServer.fail("频道不存在");
		});
		ShopServer.route("/action/Form", q -> {
			JSONArray forms = ShopServer.seed().optJSONArray("Forms");
			for (int i = 0; forms != null && i < forms.length(); i++) {
				if (String.valueOf(forms.getJSONObject(i).getInt("ActionID")).equals(q.param("ActionID"))) {
					return new JSONObject(forms.getJSONObject(i).toString());
				}
			}
			return ShopServer.fail("表单不存在");
		});
		// catalog spinners: the categories under the chosen one
		ShopServer.route("/action/Catalog", q -> {
			String parent = q.param("CataValue") == null ? "0" : q.param("CataValue");
			JSONArray cats = ShopServer.seed().getJSONArray("Categories");
			JSONArray items = new JSONArray();
			for (int i = 0; i < cats.length(); i++) {
				if (String.valueOf(cats.getJSONObject(i).getInt("ParentID")).equals(parent)) {
					items.put(new JSONObject().put("Text", cats.getJSONObject(i).getString("Title"))
							.put("Value", String.valueOf(cats.getJSONObject(i).getInt("ID"))));
				}
			}
			return new JSONObject().put("Items", items);
		});
		// a sent form: every field it names is kept in the seed's Feedback records
		ShopServer.route("/action/ActionSend", q -> {
			JSONArray forms = ShopServer.seed().optJSONArray("Forms");
			JSONObject form = null;
			for (int i = 0; forms != null && i < forms.length(); i++) {
				if (String.valueOf(forms.getJSONObject(i).getInt("SendID")).equals(q.param("ActionID"))) {
					form = forms.getJSONObject(i);
				}
			}
			if (form == null) {
				return ShopServer.fail("表单不存在");
			}
			JSONObject record = new JSONObject().put("ActionID", form.getInt("ActionID")).put("UserName", q.user() == null ? "" : q.user());
			JSONArray entries = form.getJSONArray("Entries");
			for (int i = 0; i < entries.length(); i++) {
				String name = entries.getJSONObject(i).getString("Name");
				String value = q.param(name);
				if (entries.getJSONObject(i).optBoolean("Required") && (value == null || value.trim().isEmpty())) {
					return new JSONObject().put("StatusInfo", ShopServer.status(false, "请填写" + entries.getJSONObject(i).getString("Title")).put("NoRetry", true));
				}
				record.put(name, value == null ? "" : value);
			}
			record.put("Image", !q.files().isEmpty());
			if (!ShopServer.seed().has("Feedback")) {
				ShopServer.seed().put("Feedback", new JSONArray());
			}
			ShopServer.seed().getJSONArray("Feedback").put(record);
			return new JSONObject().put("StatusInfo", ShopServer.status(true, "提交成功").put("NoRetry", true));
		});
	}

	/** Module page `id` of the seed in the keys of ModulePageInfo (module settings flat in each module). */
	static JSONObject modulePage(int id) throws Exception {
		JSONArray pages = ShopServer.seed().getJSONArray("Modules");
		for (int i = 0; i < pages.length(); i++) {
			JSONObject p = pages.getJSONObject(i);
			if (p.getInt("ID") != id) {
				continue;
			}
			JSONArray modules = new JSONArray();
			for (int j = 0; j < p.getJSONArray("Modules").length(); j++) {
				JSONObject m = p.getJSONArray("Modules").getJSONObject(j);
				JSONObject out = new JSONObject(m.optJSONObject("Config") == null ? "{}" : m.getJSONObject("Config").toString());
				out.put("Type", m.getInt("Type")).put("TextColor", out.optInt("TextColor", 0xff333333))
						.put("SelectedTextColor", out.optInt("SelectedTextColor", 0xffcc0000));
				JSONArray items = new JSONArray();
				for (int k = 0; k < m.getJSONArray("Items").length(); k++) {
					items.put(item(m.getInt("Type"), m.getJSONArray("Items").getJSONObject(k)));
				}
				modules.put(out.put("Items", items));
			}
			return new JSONObject().put("Title", p.optString("Title")).put("BackgroundColor", p.optInt("BgColor"))
					.put("ImageUrl", p.optString("BgImage").isEmpty() ? "" : ShopServer.imageUrl(p.getString("BgImage")))
					.put("MenuItems", p.optJSONArray("MenuItems") == null ? new JSONArray() : p.getJSONArray("MenuItems")).put("Modules", modules);
		}
		return null;
	}

	private static JSONObject item(int type, JSONObject it) throws Exception {
		JSONObject out = new JSONObject().put("Title", it.optString("Title")).put("Summary", it.optString("Summary"))
				.put("ImageUrl", it.optString("Image").isEmpty() ? "" : ShopServer.imageUrl(it.getString("Image")))
				.put("ActionItems", it.getJSONArray("ActionItems"));
		if (type == 7) {
			// a wall entry: the article its action opens, as a weibo
			JSONObject art = article(it.getJSONArray("ActionItems").getJSONObject(0).optString("SourceID"));
			out.put("WallInfo", new JSONObject().put("Type", 2).put("Weibo", new JSONObject()
					.put("UserName", art == null ? "" : art.getString("Author")).put("Content", it.optString("Summary"))
					.put("CreateTime", art == null ? "" : art.getString("Time"))
					.put("AvatarUrl", ShopServer.imageUrl("avatar")).put("PictureUrl", out.getString("ImageUrl"))));
		}
		return out;
	}

	private static JSONObject article(String id) throws Exception {
		JSONArray arts = ShopServer.seed().getJSONArray("Articles");
		for (int i = 0; i < arts.length(); i++) {
			if (String.valueOf(arts.getJSONObject(i).getInt("ID")).equals(id)) {
				return arts.getJSONObject(i);
			}
		}
		return null;
	}

	static void reset() {
	}
}
