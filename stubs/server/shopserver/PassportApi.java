// Stands in for the shop server's passport requests: register, auto-register, login, password and user-name change.
// The login string is "<user ID>-<check>" of a user in seed().Users; it stays valid until the user is renamed.
package shopserver;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

final class PassportApi {
	private static final Random random = new Random();

	static void register() {
		ShopServer.route("/passport/UserReg", q -> {
			String name = q.param("UserName"), pwd = q.param("PassWord");
			if (name == null || name.trim().isEmpty() || pwd == null || pwd.isEmpty()) {
				return ShopServer.fail("请输入用户名和密码");
			}
			if (find(name) != null) {
				return ShopServer.fail("用户名已存在");
			}
			JSONObject u = add(name.trim(), pwd);
			u.put("Phone", q.param("UserPhone") == null ? "" : q.param("UserPhone"));
			u.put("Email", q.param("UserEmail") == null ? "" : q.param("UserEmail"));
			return new JSONObject().put("LoginStr", loginStr(u)).put("UserName", name.trim());
		});
		ShopServer.route("/passport/UserRegAuto", q -> {
			int id = nextId();
			String name = "u" + (100000 + id);
			String pwd = String.format("%06d", random.nextInt(1000000));
			JSONObject u = add(name, pwd);
			return new JSONObject().put("LoginStr", loginStr(u)).put("UserName", name).put("PassWord", pwd);
		});
		ShopServer.route("/passport/UserLogin", q -> {
			JSONObject u = find(q.param("u"));
			if (u == null || !u.getString("PassWord").equals(q.param("p"))) {
				return ShopServer.fail("用户名或密码错误");
			}
			return new JSONObject().put("LoginStr", loginStr(u)).put("UserName", u.getString("UserName"));
		});
		ShopServer.route("/passport/UserPswEdit", q -> {
			JSONObject u = find(q.user());
			if (u == null) {
				return ShopServer.fail("请先登录");
			}
			if (!u.getString("PassWord").equals(q.param("OldPassWord"))) {
				return ShopServer.fail("原密码错误");
			}
			String pwd = q.param("NewPassWord");
			if (pwd == null || pwd.isEmpty()) {
				return ShopServer.fail("请输入新密码");
			}
			u.put("PassWord", pwd);
			return new JSONObject().put("StatusInfo", ShopServer.status(true, "密码已修改"));
		});
		ShopServer.route("/passport/UserNameEdit", q -> {
			JSONObject u = find(q.user());
			if (u == null) {
				return ShopServer.fail("请先登录");
			}
			if (!u.getString("PassWord").equals(q.param("PassWord"))) {
				return ShopServer.fail("密码错误");
			}
			String name = q.param("NewUserName");
			if (name == null || name.trim().isEmpty()) {
				return ShopServer.fail("请输入新用户名");
			}
			if (find(name) != null) {
				return ShopServer.fail("用户名已存在");
			}
			rename(u.getString("UserName"), name.trim());
			return new JSONObject().put("StatusInfo", ShopServer.status(true, "用户名已修改")).put("LoginStr", loginStr(u))
					.put("UserName", name.trim());
		});
	}

	static void reset() {
	}

	// the user name a login string stands for, or null
	static String user(String loginStr) {
		if (loginStr == null || loginStr.indexOf('-') < 0) {
			return null;
		}
		JSONArray users = ShopServer.seed().optJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject u = users.optJSONObject(i);
			if (loginStr.equals(loginStr(u))) {
				return u.optString("UserName");
			}
		}
		return null;
	}

	// the login string handed out for a user of seed().Users (also for other areas' logins, e.g. by phone code)
	static String loginStr(JSONObject user) {
		String name = user.optString("UserName");
		return user.optInt("ID") + "-" + Integer.toHexString((user.optInt("ID") + ":" + name).hashCode());
	}

	// the user record of a user name, or null
	static JSONObject find(String name) {
		if (name == null) {
			return null;
		}
		JSONArray users = ShopServer.seed().optJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			if (name.equalsIgnoreCase(users.optJSONObject(i).optString("UserName"))) {
				return users.optJSONObject(i);
			}
		}
		return null;
	}

	private static int nextId() {
		JSONArray users = ShopServer.seed().optJSONArray("Users");
		int id = 0;
		for (int i = 0; i < users.length(); i++) {
			id = Math.max(id, users.optJSONObject(i).optInt("ID"));
		}
		return id + 1;
	}

	private static JSONObject add(String name, String pwd) throws Exception {
		JSONObject u = new JSONObject().put("ID", nextId()).put("UserName", name).put("PassWord", pwd).put("Phone", "")
				.put("Email", "").put("NickName", name).put("Avatar", "user" + nextId());
		ShopServer.seed().getJSONArray("Users").put(u);
		return u;
	}

	// a new user name replaces the old one in every record of the state that names the user
	private static void rename(String from, String to) throws Exception {
		JSONObject seed = ShopServer.seed();
		for (java.util.Iterator<String> k = seed.keys(); k.hasNext();) {
			JSONArray list = seed.optJSONArray(k.next());
			for (int i = 0; list != null && i < list.length(); i++) {
				JSONObject o = list.optJSONObject(i);
				for (String f : new String[] { "UserName", "From", "To" }) {
					if (o != null && from.equals(o.optString(f, null))) {
						o.put(f, to);
					}
				}
			}
		}
	}
}
