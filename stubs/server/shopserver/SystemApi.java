// Stands in for the shop server's accounts, settings and system services requests (routes of the accounts, settings and system services screens):
// update check, new-content check, push token bind, the share form and its send (action 900).
package shopserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class SystemApi {
	// the newest version of the app the server offers
	static final String VERSION = "2.0";
	// push token -> user name ("" when bound without login)
	static final Map<String, String> binds = new HashMap<String, String>();
	// shares asked for: Item, Title, ShareType, ImgUrl, Description, User, Content (once sent)
	static final JSONArray shares = new JSONArray();
	private static final String[] TARGETS = { "", "微信好友", "微信朋友圈", "新浪微博", "腾讯微博" };

	static void register() {
		ShopServer.Route form = ShopServer.routeOf("/action/ActionSend");
		ShopServer.route("/action/ActionSend", q -> "900".equals(q.param("ActionID")) ? shareSend(q)
				: form != null ? form.handle(q) : ShopServer.fail("no route " + q.path));
		PushServer.start();
		ShopServer.route("/utility/Update", q -> {
			String ver = q.param("SoftVer");
			if (ver != null && compare(ver, VERSION) >= 0) {
				return ShopServer.fail("当前已是最新版本");
			}
			return new JSONObject().put("Version", VERSION).put("Description", "修正了已知问题，改进了购物车")
					.put("DownloadURL", "http://127.0.0.1:" + ShopServer.PORT + "/download/shop" + VERSION + ".apk");
		});
		ShopServer.route("/content/NewCheck", q -> {
			long last = q.param("LastID") == null ? 0 : Long.parseLong(q.param("LastID"));
			JSONArray arts = ShopServer.seed().getJSONArray("Articles");
			JSONObject newest = null;
			int count = 0;
			for (int i = 0; i < arts.length(); i++) {
				JSONObject a = arts.getJSONObject(i);
				if (a.getLong("ID") > last) {
					count++;
					if (newest == null || a.getLong("ID") > newest.getLong("ID")) {
						newest = a;
					}
				}
			}
			JSONObject r = new JSONObject().put("NewCount", count).put("LastID", String.valueOf(newest == null ? last : newest.getLong("ID")));
			return newest == null ? r.put("Content", "") : r.put("Content", newest.getString("Title")).put("ZhuiType", 2).put("ZhuiID", newest.getInt("ID"));
		});
		ShopServer.route("/apns/Bind", q -> {
			String token = q.param("TOKEN");
			if (token == null || token.isEmpty()) {
				return ShopServer.fail("缺少推送令牌");
			}
			binds.put(token, q.user() == null ? "" : q.user());
			return null;
		});
		ShopServer.route("/content/share2aiidnew", q -> {
			int type = q.param("sharetype") == null ? 0 : Integer.parseInt(q.param("sharetype"));
			if (type < 1 || type > 4) {
				return ShopServer.fail("不支持的分享方式");
			}
			String title = q.param("title") == null ? "" : q.param("title");
			String desc = q.param("description") == null ? "" : q.param("description");
			String img = q.param("imgurl") == null ? "" : q.param("imgurl");
			JSONObject share = new JSONObject().put("Item", q.param("ActionItem")).put("Title", title).put("ShareType", type)
					.put("ImgUrl", img).put("Description", desc).put("User", q.user() == null ? "" : q.user());
			shares.put(share);
			JSONArray entries = new JSONArray().put(new JSONObject().put("Type", 8).put("Name", "Content").put("Title", "")
					.put("Value", (title + " " + desc).trim()));
			if (!img.isEmpty()) {
				entries.put(new JSONObject().put("Type", 7).put("Name", "Image").put("Title", "").put("Value", img));
			}
			JSONObject send = new JSONObject().put("Type", 3).put("ActionID", 900).put("SourceID", String.valueOf(shares.length()))
					.put("Title", "发送");
			return new JSONObject().put("Type", 3).put("Title", "分享到" + TARGETS[type]).put("Entries", entries)
					.put("ActionItems", new JSONArray().put(send));
		});
	}

	// the send of a share form (/action/ActionSend with ActionID 900, SourceID = the share's number)
	static JSONObject shareSend(ShopServer.Req q) throws Exception {
		int n = Integer.parseInt(q.param("SourceID"));
		String text = q.param("Content");
		if (n < 1 || n > shares.length()) {
			return ShopServer.fail("分享已失效");
		}
		if (text == null || text.trim().isEmpty()) {
			return ShopServer.fail("请输入分享内容");
		}
		shares.getJSONObject(n - 1).put("Content", text);
		return new JSONObject().put("StatusInfo", ShopServer.status(true, "已分享到" + TARGETS[shares.getJSONObject(n - 1).getInt("ShareType")])
				.put("NoRetry", true));
	}

	static void reset() {
		binds.clear();
		for (int i = shares.length() - 1; i >= 0; i--) {
			shares.remove(i);
		}
		PushServer.reset();
	}

	private static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = num(i < x.length ? x[i] : "0") - num(i < y.length ? y[i] : "0");
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
