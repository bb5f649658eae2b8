// Stands in for the shop server's shop account requests (routes of the shop account screens).
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountApi {
	private static final Random random = new Random();
	// phone -> code issued and not yet used
	private static final Map<String, String> codes = new HashMap<String, String>();
	// LoginStr of the app ("" when none) -> user logged in to the shop by phone code
	private static final Map<String, String> phoneLogins = new HashMap<String, String>();
	// IDs of messages their receiver has read
	private static final Set<Integer> read = new HashSet<Integer>();

	// the code last sent to a phone (for tests), or null
	public static synchronized String issuedCode(String phone) {
		return codes.get(phone);
	}

	static synchronized void reset() {
		codes.clear();
		phoneLogins.clear();
		read.clear();
	}

	static void register() {
		ShopServer.route("/weshop/login/WsUserLoginSendPhoneCode", q -> {
			String phone = q.param("phone");
			if (phone == null || !phone.matches("1\\d{10}")) {
				return ShopServer.fail("请输入正确的手机号码");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			synchronized (AccountApi.class) {
				codes.put(phone, code);
			}
			return new JSONObject().put("StatusInfo", ShopServer.status(true, "验证码已发送"));
		});
		ShopServer.route("/weshop/login/WsUserLoginByPhone", q -> {
			String phone = q.param("phone");
			synchronized (AccountApi.class) {
				if (phone == null || q.param("code") == null || !q.param("code").equals(codes.get(phone))) {
					return ShopServer.fail("验证码错误");
				}
				codes.remove(phone);
				JSONObject u = byPhone(phone);
				phoneLogins.put(session(q), u == null ? phone : u.optString("UserName"));
			}
			return login(true).put("StatusInfo", ShopServer.status(true, "登录成功"));
		});
		// terms / privacy page of the login screen: the seed's agreement with that key, as a web page
		ShopServer.route("/weshop/login/WsAgreement", q -> {
			for (JSONObject a : list(ShopServer.seed().getJSONArray("Agreements"))) {
				if (a.getString("Key").equals(q.param("Key"))) {
					return ("<html><head><meta charset=\"utf-8\"><title>" + a.getString("Title") + "</title></head><body><h3>"
							+ a.getString("Title") + "</h3><p>" + a.getString("Text") + "</p></body></html>").getBytes("UTF-8");
				}
			}
			return ShopServer.fail("文档不存在");
		});
		ShopServer.route("/weshop/login/WsUserLoginCheck", q -> login(who(q) != null && phoneLogins.containsKey(session(q))));
		ShopServer.route("/weshop/user/WsReceiverList", q -> {
			String u = who(q);
			if (u == null) {
				return ShopServer.loginFirst();
			}
			JSONArray list = new JSONArray();
			for (JSONObject r : receivers(u)) {
				list.put(receiver(r));
			}
			return new JSONObject().put("ReceiverList", list);
		});
		ShopServer.route("/weshop/user/WsReceiverAdd", q -> {
			String u = who(q);
			if (u == null) {
				return ShopServer.fail("请先登录");
			}
			JSONArray all = ShopServer.seed().getJSONArray("Receivers");
			int id = 0;
			for (int i = 0; i < all.length(); i++) {
				id = Math.max(id, all.getJSONObject(i).optInt("ID"));
			}
			JSONObject r = new JSONObject().put("ID", id + 1).put("UserName", u);
			String err = fill(r, q, receivers(u).isEmpty());
			if (err != null) {
				return ShopServer.fail(err);
			}
			all.put(r);
			return new JSONObject().put("ReceiverID", id + 1);
		});
		ShopServer.route("/weshop/user/WsReceiverEdit", q -> {
			String u = who(q);
			for (JSONObject r : receivers(u)) {
				if (String.valueOf(r.optInt("ID")).equals(q.param("ReceiverID"))) {
					JSONObject copy = new JSONObject(r.toString());
					String err = fill(copy, q, false);
					if (err != null) {
						return ShopServer.fail(err);
					}
					for (java.util.Iterator<String> k = copy.keys(); k.hasNext();) {
						String key = k.next();
						r.put(key, copy.get(key));
					}
					return new JSONObject().put("StatusInfo", ShopServer.status(true, "修改成功"));
				}
			}
			return ShopServer.fail(u == null ? "请先登录" : "收货地址不存在");
		});
		ShopServer.route("/weshop/user/WsRegionList", q -> {
			String code = q.param("Code");
			JSONArray found = "1".equals(code) ? ShopServer.seed().getJSONArray("Regions") : null;
			for (JSONObject p : list(ShopServer.seed().optJSONArray("Regions"))) {
				if (String.valueOf(p.optInt("ID")).equals(code)) {
					found = p.getJSONArray("Cities");
				}
				for (JSONObject c : list(p.getJSONArray("Cities"))) {
					if (String.valueOf(c.optInt("ID")).equals(code)) {
						found = c.getJSONArray("Districts");
					}
				}
			}
			JSONArray out = new JSONArray();
			for (JSONObject r : list(found == null ? new JSONArray() : found)) {
				out.put(new JSONObject().put("ID", r.optInt("ID")).put("Code", r.optInt("ID")).put("Name", r.optString("Name")));
			}
			return new JSONObject().put("CityList", out);
		});
		ShopServer.route("/weshop/user/WsMsgLastList", q -> {
			String u = who(q);
			if (u == null) {
				return ShopServer.loginFirst();
			}
			// the last message with each other user, newest conversation first
			Map<String, JSONObject> last = new LinkedHashMap<String, JSONObject>();
			Map<String, Integer> unread = new HashMap<String, Integer>();
			List<JSONObject> msgs = list(ShopServer.seed().optJSONArray("Messages"));
			for (int i = msgs.size() - 1; i >= 0; i--) {
				JSONObject m = msgs.get(i);
				String other = u.equals(m.optString("From")) ? m.optString("To") : u.equals(m.optString("To")) ? m.optString("From") : null;
				if (other != null && !last.containsKey(other)) {
					last.put(other, m);
				}
				if (other != null && u.equals(m.optString("To")) && !read.contains(m.optInt("ID"))) {
					unread.put(other, unread.getOrDefault(other, 0) + 1);
				}
			}
			JSONArray all = new JSONArray();
			for (String other : last.keySet()) {
				JSONObject o = PassportApi.find(other);
				all.put(new JSONObject().put("UID", o == null ? 0 : o.optInt("ID")).put("NickName", nick(o, other))
						.put("NoReadNum", unread.getOrDefault(other, 0)).put("Msg", last.get(other).optString("Text"))
						.put("AddDate", time(last.get(other))).put("Avatar", ShopServer.imageUrl(o == null ? other : o.optString("Avatar"))));
			}
			int size = num(q.param("PageSize"), 20);
			return new JSONObject().put("MsgList", ShopServer.page(all, num(q.param("PageIndex"), 1), size))
					.put("PageInfo", ShopServer.pageInfo(all, size));
		});
		ShopServer.route("/weshop/user/WsMsgHistory", q -> {
			String u = who(q);
			JSONObject other = byId(q.param("ToUID"));
			if (u == null || other == null) {
				return u == null ? ShopServer.loginFirst() : ShopServer.fail("用户不存在");
			}
			String o = other.optString("UserName");
			JSONArray all = new JSONArray();
			Set<Integer> items = new HashSet<Integer>();
			items.add(num(q.param("ItemId"), 0));
			List<JSONObject> msgs = list(ShopServer.seed().optJSONArray("Messages"));
			for (int i = msgs.size() - 1; i >= 0; i--) {
				JSONObject m = msgs.get(i);
				if (u.equals(m.optString("From")) && o.equals(m.optString("To")) || o.equals(m.optString("From")) && u.equals(m.optString("To"))) {
					all.put(msgItem(m, u));
					items.add(m.optInt("ItemID"));
					if (u.equals(m.optString("To"))) {
						read.add(m.optInt("ID"));
					}
				}
			}
			JSONArray infos = new JSONArray();
			for (JSONObject it : list(ShopServer.seed().optJSONArray("Items"))) {
				if (items.contains(it.optInt("ID"))) {
					infos.put(new JSONObject().put("ItemID", it.optInt("ID")).put("Title", it.optString("Title"))
							.put("ImageUrl", ShopServer.imageUrl(it.getJSONArray("Pics").optString(0)))
							.put("Price", new JSONObject().put("Amount", String.format("%.2f", it.optDouble("Price"))).put("Currency", "¥")));
				}
			}
			JSONObject me = PassportApi.find(u);
			int size = num(q.param("PageSize"), 10);
			return new JSONObject().put("MsgItems", ShopServer.page(all, num(q.param("PageIndex"), 1), size))
					.put("PageInfo", ShopServer.pageInfo(all, size).put("CurrentTime", now())).put("Title", nick(other, o))
					.put("MyNickName", nick(me, u)).put("MyUID", me == null ? 0 : me.optInt("ID"))
					.put("MyAvatar", ShopServer.imageUrl(me == null ? u : me.optString("Avatar"))).put("ItemInfoList", infos);
		});
		ShopServer.route("/weshop/user/WsMsgAdd", q -> {
			String u = who(q);
			JSONObject other = byId(q.param("ToUID"));
			String text = q.param("Msg");
			if (u == null || other == null || text == null || text.trim().equals("")) {
				return ShopServer.fail(u == null ? "请先登录" : other == null ? "用户不存在" : "请输入消息内容");
			}
			JSONArray all = ShopServer.seed().getJSONArray("Messages");
			int id = 0;
			for (int i = 0; i < all.length(); i++) {
				id = Math.max(id, all.getJSONObject(i).optInt("ID"));
			}
			JSONObject m = new JSONObject().put("ID", id + 1).put("From", u).put("To", other.optString("UserName"))
					.put("ItemID", num(q.param("ItemId"), 0)).put("Text", text).put("Time", now());
			all.put(m);
			return new JSONObject().put("StatusInfo", ShopServer.status(true, "发送成功")).put("MsgItem", msgItem(m, u));
		});
	}

	private static String session(ShopServer.Req q) {
		return q.param("LoginStr") == null ? "" : q.param("LoginStr");
	}

	// the user of a request: logged in by passport, else by phone code; null when neither
	static synchronized String who(ShopServer.Req q) {
		return q.user() != null ? q.user() : phoneLogins.get(session(q));
	}

	private static JSONObject login(boolean in) throws Exception {
		return new JSONObject().put("IsLogin", in).put("AppID", "2496416").put("AppKey", "weshop");
	}

	private static List<JSONObject> list(JSONArray a) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) {
			out.add(a.optJSONObject(i));
		}
		return out;
	}

	private static List<JSONObject> receivers(String user) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject r : list(ShopServer.seed().optJSONArray("Receivers"))) {
			if (r.optString("UserName").equals(user)) {
				out.add(r);
			}
		}
		return out;
	}

	// a receiver record as ReceiverInfo.java reads it
	static JSONObject receiver(JSONObject r) throws Exception {
		String region = regionName(r.optInt("ProvinceID")) + " " + regionName(r.optInt("CityID")) + " " + regionName(r.optInt("DistrictID"));
		return new JSONObject().put("ReceiverID", r.optInt("ID")).put("ReceiverName", r.optString("Name"))
				.put("MobilePhone", r.optString("Mobile")).put("PhoneNumber", r.optString("Phone")).put("ProvinceID", r.optInt("ProvinceID"))
				.put("CityID", r.optInt("CityID")).put("DistrictID", r.optInt("DistrictID")).put("Address", r.optString("Address"))
				.put("FullAddr", region + " " + r.optString("Address")).put("PostCode", r.optString("PostCode"))
				.put("IsDefault", r.optBoolean("IsDefault"));
	}

	// the request's form into a receiver record; an error message, or null
	private static String fill(JSONObject r, ShopServer.Req q, boolean first) throws Exception {
		int p = num(q.param("Province"), 0), c = num(q.param("City"), 0), d = num(q.param("District"), 0);
		if (regionName(p) == null || regionName(c) == null || regionName(d) == null) {
			return "请选择所在地区";
		}
		String[][] fields = { { "address", "Address", "请填写街道地址" }, { "receiverName", "Name", "请填写收货人" },
				{ "mobileNumber", "Mobile", "请填写手机号码" }, { "postCode", "PostCode", "请填写邮政编码" } };
		for (String[] f : fields) {
			if (q.param(f[0]) == null || q.param(f[0]).trim().equals("")) {
				return f[2];
			}
			r.put(f[1], q.param(f[0]));
		}
		r.put("ProvinceID", p).put("CityID", c).put("DistrictID", d).put("Phone", q.param("phoneNumber") == null ? "" : q.param("phoneNumber"));
		boolean def = first || "true".equalsIgnoreCase(q.param("IsDefault"));
		if (def) {
			for (JSONObject o : receivers(r.optString("UserName"))) {
				o.put("IsDefault", false);
			}
		}
		r.put("IsDefault", def || r.optBoolean("IsDefault") && !"false".equalsIgnoreCase(q.param("IsDefault")));
		return null;
	}

	private static String regionName(int id) {
		for (JSONObject p : list(ShopServer.seed().optJSONArray("Regions"))) {
			if (p.optInt("ID") == id) {
				return p.optString("Name");
			}
			for (JSONObject c : list(p.optJSONArray("Cities"))) {
				if (c.optInt("ID") == id) {
					return c.optString("Name");
				}
				for (JSONObject d : list(c.optJSONArray("Districts"))) {
					if (d.optInt("ID") == id) {
						return d.optString("Name");
					}
				}
			}
		}
		return null;
	}

	private static JSONObject byPhone(String phone) {
		for (JSONObject u : list(ShopServer.seed().optJSONArray("Users"))) {
			if (phone.equals(u.optString("Phone"))) {
				return u;
			}
		}
		return null;
	}

	private static JSONObject byId(String id) {
		for (JSONObject u : list(ShopServer.seed().optJSONArray("Users"))) {
			if (String.valueOf(u.optInt("ID")).equals(id)) {
				return u;
			}
		}
		return null;
	}

	private static String nick(JSONObject user, String name) {
		return user == null ? name : user.optString("NickName", name);
	}

	// a message record as MessageItem.java reads it, seen by `me`
	private static JSONObject msgItem(JSONObject m, String me) throws Exception {
		JSONObject from = PassportApi.find(m.optString("From"));
		return new JSONObject().put("MsgID", m.optInt("ID")).put("ItemID", m.optInt("ItemID")).put("Msg", m.optString("Text"))
				.put("IsReceive", !me.equals(m.optString("From"))).put("AddDate", time(m)).put("NickName", nick(from, m.optString("From")))
				.put("UID", from == null ? -1 : from.optInt("ID")).put("Avatar", ShopServer.imageUrl(from == null ? m.optString("From") : from.optString("Avatar")));
	}

	// "yyyy-MM-dd HH:mm:ss", the form the app parses
	private static String time(JSONObject m) {
		String t = m.optString("Time");
		return t.length() == 16 ? t + ":00" : t;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}
}
