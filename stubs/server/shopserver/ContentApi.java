// Stands in for the shop server's content requests (routes of the content screens): list pages cut
// from the catalogue and the articles, search, labels, shake, and the detail pages (article,
// commodity, weibo post with its comment/forward pages, person).
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class ContentApi {
	// the server's page size of every list (the app's PageSize is only a wish)
	static final int PAGE = 4;
	static final int REPLY_PAGE = 5;
	// how many shakes were answered: the next shake gets the next record
	private static int shakes;

	static void register() {
		ShopServer.route("/content/List", ContentApi::list);
		ShopServer.route("/content/Detail", ContentApi::detail);
		ShopServer.route("/content/WeiboDetail", ContentApi::weiboDetail);
		ShopServer.route("/content/WeiboReplies", ContentApi::replies);
	}

	static void reset() {
		shakes = 0;
	}

	// ---- lists ----

	private static Object list(ShopServer.Req q) throws Exception {
		int actionId = num(q.param("ActionID"));
		int page = num(q.param("PageIndex"));
		String keyword = q.param("Keyword");
		String label = q.param("Label");
		JSONArray rows = new JSONArray();
		JSONArray children = new JSONArray();
		JSONArray labels = new JSONArray();
		JSONObject r = new JSONObject();
		if (actionId == 2) {
			String author = q.param("Author");
			for (JSONObject a : records("Articles")) {
				if ((author == null || author.equals(a.getString("Author"))) && matches(a, keyword)) {
					rows.put(article(a, author == null));
				}
			}
			r.put("Title", author == null ? "附近门店" : author + "的动态");
		} else {
			long cat = num(q.param("ItemID")) > 0 ? num(q.param("ItemID")) : num(q.param("SourceID"));
			for (JSONObject c : records("Categories")) {
				if (c.getInt("ParentID") == cat && keyword == null && page > 0) {
					children.put(category(c));
				}
			}
			for (JSONObject item : records("Items")) {
				if ((keyword != null || under(item.getInt("CategoryID"), cat)) && matches(item, keyword)) {
					for (int i = 0; i < item.getJSONArray("Labels").length(); i++) {
						String l = item.getJSONArray("Labels").getString(i);
						String param = "Label=" + java.net.URLEncoder.encode(l, "UTF-8");
						if (!labels.toString().contains(param)) {
							labels.put(new JSONObject().put("Title", l).put("Type", 1).put("ActionID", 1)
									.put("SourceID", String.valueOf(cat)).put("ActionParam", param));
						}
					}
					if (label == null || item.getJSONArray("Labels").toString().contains("\"" + label + "\"")) {
						rows.put(goods(item));
					}
				}
			}
			JSONObject c = find("Categories", cat);
			r.put("Title", keyword != null ? "搜索：" + keyword : c == null ? "全部分类" : c.getString("Title"));
		}
		if (page == 0) {
			// a shake: one record, the next one each time
			if (rows.length() == 0) {
				return ShopServer.fail("没有摇到东西");
			}
			return r.put("ContentItems", new JSONArray().put(rows.get(shakes++ % rows.length())));
		}
		if (children.length() > 0) {
			return r.put("ListItems", ShopServer.page(children, page, PAGE)).put("PageInfo", ShopServer.pageInfo(children, PAGE));
		}
		if (rows.length() == 0) {
			JSONObject s = ShopServer.status(false, keyword != null ? "没有找到与“" + keyword + "”相关的内容" : "暂无内容");
			return new JSONObject().put("StatusInfo", s.put("NoRetry", true));
		}
		return r.put("ContentItems", ShopServer.page(rows, page, PAGE)).put("PageInfo", ShopServer.pageInfo(rows, PAGE))
				.put("Labels", label == null && keyword == null && labels.length() > 1 ? labels : new JSONArray());
	}

	private static JSONObject category(JSONObject c) throws Exception {
		return new JSONObject().put("ID", c.getInt("ID")).put("Title", c.getString("Title"))
				.put("ImageUrl", ShopServer.imageUrl(c.getString("Image"))).put("IconUrl", ShopServer.imageUrl(c.getString("Image")))
				.put("ActionItems", new JSONArray().put(new JSONObject().put("Title", c.getString("Title")).put("Type", 1)
						.put("Style", 5).put("ActionID", 1).put("SourceID", String.valueOf(c.getInt("ID")))));
	}

	// a catalogue item as a ContentItem (CObject type 1: goods)
	private static JSONObject goods(JSONObject item) throws Exception {
		int id = item.getInt("ID");
		String image = ShopServer.imageUrl(item.getJSONArray("Pics").getString(0));
		String hot = item.getJSONArray("Labels").optString(0);
		JSONObject shop = new JSONObject().put("Title", item.getString("Title")).put("Image", image)
				.put("PromotionPrice", money(item.getDouble("Price"))).put("OriginalPrice", money(item.getDouble("MarketPrice")))
				.put("DealCount", item.getInt("Sold")).put("Status", hot.equals("热销") ? 3 : 1).put("StatusText", hot);
		JSONObject info = new JSONObject().put("Title", item.getString("Title")).put("Summary", item.getString("Summary"))
				.put("ImageUrl", image).put("IconUrl", image);
		return new JSONObject().put("ID", String.valueOf(id)).put("Title", item.getString("Title"))
				.put("Summary", item.getString("Summary")).put("ImgUrl", image).put("IMG", image).put("IconUrl", image)
				.put("SmallImageUrl", image)
				.put("CObject", new JSONObject().put("Type", 1).put("Shop", shop).put("Info", info))
				.put("ActionItems", new JSONArray()
						.put(new JSONObject().put("Title", "查看商品").put("Type", 202).put("SourceID", String.valueOf(id)).put("IsDefault", true))
						.put(commodityAction(item)));
	}

	static JSONObject commodityAction(JSONObject item) throws Exception {
		return new JSONObject().put("Title", item.getString("Title")).put("Type", 2).put("Style", 2).put("ActionID", 1)
				.put("SourceID", String.valueOf(item.getInt("ID"))).put("ActionParam", "ID=" + item.getInt("ID"));
	}

	// an article as a ContentItem (CObject 4 info for news, 2 weibo otherwise), with its place;
	// on the map of places (no author asked) its default action opens the place's card (type 16)
	private static JSONObject article(JSONObject a, boolean place) throws Exception {
		String image = ShopServer.imageUrl(a.getString("Image"));
		String author = a.getString("Author");
		JSONObject weibo = new JSONObject().put("UserName", author).put("CreateTime", a.getString("Time"))
				.put("Content", a.getString("Summary")).put("AvatarUrl", avatar(author)).put("PictureUrl", image)
				.put("CommentCount", replyCount(a.getInt("ID"), "comment")).put("ForwardCount", replyCount(a.getInt("ID"), "forward"))
				.put("Male", true).put("Description", a.getString("Title")).put("ExtraText", a.getString("Time"));
		JSONObject cobject = new JSONObject().put("Type", a.getString("Kind").equals("news") ? 4 : 2).put("Weibo", weibo)
				.put("Info", new JSONObject().put("Title", a.getString("Title")).put("Summary", a.getString("Summary"))
						.put("CreateTime", a.getString("Time")).put("ImageUrl", image).put("IconUrl", image))
				.put("Forum", new JSONObject().put("Creator", author).put("CreateTime", a.getString("Time"))
						.put("Title", a.getString("Title")).put("ReplyCount", replyCount(a.getInt("ID"), "comment")))
				.put("MapInfo", new JSONObject().put("Latitude", String.valueOf(a.getDouble("Lat")))
						.put("Longitude", String.valueOf(a.getDouble("Lng"))).put("Title", a.getString("Title")));
		return new JSONObject().put("ID", String.valueOf(a.getInt("ID"))).put("Title", a.getString("Title"))
				.put("AddDate", a.getString("Time")).put("Summary", a.getString("Summary")).put("ImgUrl", image)
				.put("IMG", image).put("IconUrl", image).put("SmallImageUrl", image).put("CObject", cobject)
				.put("ActionItems", place ? new JSONArray().put(new JSONObject().put("Title", "地点").put("Type", 16).put("IsDefault", true))
						.put(articleAction(a)) : new JSONArray().put(articleAction(a).put("IsDefault", true)));
	}

	static JSONObject articleAction(JSONObject a) throws Exception {
		String kind = a.getString("Kind");
		return new JSONObject().put("Title", a.getString("Title")).put("Type", 2)
				.put("Style", kind.equals("news") ? 0 : kind.equals("weibo") ? 3 : 301).put("ActionID", 3)
				.put("SourceID", String.valueOf(a.getInt("ID"))).put("ActionParam", "ID=" + a.getInt("ID"));
	}

	// ---- detail pages ----

	private static Object detail(ShopServer.Req q) throws Exception {
		long id = num(q.param("ID")) > 0 ? num(q.param("ID")) : num(q.param("Url"));
		if (num(q.param("ActionID")) == 1) {
			JSONObject item = find("Items", id);
			return item == null ? ShopServer.fail("商品不存在") : new JSONObject().put("Title", item.getString("Title"))
					.put("Content", new JSONObject().put("Html", "<p>" + item.getString("Summary") + "</p>")
							.put("Commodity", commodity(item)));
		}
		JSONObject a = find("Articles", id);
		if (a == null) {
			return ShopServer.fail("内容不存在");
		}
		if (num(q.param("PageIndex")) > 1) {
			return new JSONObject().put("StatusInfo", ShopServer.status(false, "已经是最后一页了").put("NoRetry", true));
		}
		// the page's own actions, reached from the html by "action:<index>"
		JSONArray actions = new JSONArray().put(authorList(a.getString("Author")));
		String html = "<h3>" + a.getString("Title") + "</h3><p>" + a.getString("Time") + "</p>" + a.getString("Html")
				+ "<p><img src=\"" + ShopServer.imageUrl(a.getString("Image")) + "\"/></p><p><a href=\"action:0\">"
				+ a.getString("Author") + "的更多内容</a></p>";
		return new JSONObject().put("Title", a.getString("Title")).put("ActionItems", actions)
				.put("Content", new JSONObject().put("Html", html));
	}

	private static JSONObject commodity(JSONObject item) throws Exception {
		JSONArray pics = new JSONArray();
		for (int i = 0; i < item.getJSONArray("Pics").length(); i++) {
			pics.put(ShopServer.imageUrl(item.getJSONArray("Pics").getString(i)));
		}
		JSONArray skus = item.getJSONArray("Skus");
		String buy = "?ItemId=" + item.getInt("ID") + "&SkuId=" + (skus.length() > 0 ? skus.getJSONObject(0).getInt("ID") : 0) + "&BuyCount=1";
		int comments = 0;
		for (JSONObject c : records("Comments")) {
			comments += c.getInt("ItemID") == item.getInt("ID") ? 1 : 0;
		}
		JSONObject goods = new JSONObject().put("BuyAction", new JSONObject().put("Title", "立即购买").put("Type", 230).put("ActionParam", buy))
				.put("ImageUrls", pics).put("Title", item.getString("Title")).put("Subtitle", item.getString("Summary"))
				.put("Price", money(item.getDouble("Price"))).put("MarketPrice", money(item.getDouble("MarketPrice")))
				.put("Note", "库存" + item.getInt("Stock") + "件").put("Tag", item.getJSONArray("Labels").optString(0))
				.put("Remark", "已售" + item.getInt("Sold") + "件")
				.put("BuyButton", new JSONObject().put("Showable", true).put("Disable", item.getInt("Stock") == 0)
						.put("ColorType", 1).put("ButtonText", "立即购买"));
		JSONObject shop = find("Shops", item.getInt("ShopID"));
		JSONArray related = new JSONArray();
		for (JSONObject other : records("Items")) {
			if (other.getInt("CategoryID") == item.getInt("CategoryID") && other.getInt("ID") != item.getInt("ID")) {
				related.put(new JSONObject().put("Name", other.getString("Title"))
						.put("ImageUrl", ShopServer.imageUrl(other.getJSONArray("Pics").getString(0))).put("ActionItem", commodityAction(other)));
			}
		}
		return new JSONObject().put("Goods", goods)
				.put("Extra", new JSONObject().put("Title", "商品评论").put("Text", comments + "条评论").put("SubText", "查看全部")
						.put("ActionItem", new JSONObject().put("Title", "商品评论").put("Type", 220).put("ActionParam", "ItemId=" + item.getInt("ID"))))
				.put("Side", new JSONObject().put("ActionItem", new JSONObject().put("Title", "购物车").put("Type", 250))
						.put("Button", new JSONObject().put("Showable", true).put("ColorType", 2).put("ButtonText", "购物车")))
				.put("Promo", new JSONObject().put("Title", shop.getString("Name")).put("ImageUrl", ShopServer.imageUrl(shop.getString("Image")))
						.put("ActionItem", new JSONObject().put("Title", shop.getString("Name")).put("Type", 1).put("Style", 5)
								.put("ActionID", 1).put("SourceID", String.valueOf(item.getInt("CategoryID")))))
				.put("RelatedGoods", related);
	}

	// weibo post (by article ID) or person page (by article ID or Author); both parts are sent
	private static Object weiboDetail(ShopServer.Req q) throws Exception {
		JSONObject a = find("Articles", num(q.param("ID")));
		String author = q.param("Author") != null ? q.param("Author") : a != null ? a.getString("Author") : null;
		if (author == null) {
			return ShopServer.fail("内容不存在");
		}
		JSONObject content = new JSONObject().put("Person", person(author));
		if (a != null) {
			int id = a.getInt("ID");
			content.put("Weibo", new JSONObject().put("Item", post(a, true))
					.put("Comments", replyPage(id, "comment", 1)).put("Forwards", replyPage(id, "forward", 1))
					.put("FirstLink", authorList(author))
					.put("SecondLink", articleAction(a).put("Style", 0).put("Title", "阅读全文")));
		}
		return new JSONObject().put("Title", a != null ? a.getString("Title") : author).put("Content", content);
	}

	private static JSONObject post(JSONObject a, boolean withForwarded) throws Exception {
		int id = a.getInt("ID");
		JSONObject p = new JSONObject().put("User", user(a.getString("Author")))
				.put("Segments", new JSONArray().put(new JSONObject().put("Text", a.getString("Summary") + " "))
						.put(new JSONObject().put("Text", "#" + a.getString("Title") + "#").put("ActionItem", articleAction(a).put("Style", 0))))
				.put("CommentCount", replyCount(id, "comment")).put("ForwardCount", replyCount(id, "forward"))
				.put("Info", a.getString("Time"));
		// an odd post forwards the post before it
		JSONObject before = find("Articles", id - 1);
		if (withForwarded && id % 2 == 1 && before != null && before.getString("Kind").equals(a.getString("Kind"))) {
			p.put("Forwarded", post(before, false));
		} else {
			// a post that forwards another has no picture of its own (the app shows one or the other)
			p.put("Image", new JSONObject().put("SourceId", ShopServer.imageUrl(a.getString("Image"))));
		}
		return p;
	}

	private static JSONObject user(String name) throws Exception {
		return new JSONObject().put("Name", name).put("AvatarUrl", avatar(name)).put("SmallAvatarUrl", avatar(name))
				.put("ActionItem", new JSONObject().put("Title", name).put("Type", 2).put("Style", 301).put("ActionID", 3)
						.put("ActionParam", "Author=" + name));
	}

	private static JSONObject person(String name) throws Exception {
		JSONArray posts = new JSONArray();
		for (JSONObject a : records("Articles")) {
			if (a.getString("Author").equals(name)) {
				posts.put(new JSONObject().put("AvatarUrl", avatar(name)).put("Name", name).put("Content", a.getString("Summary"))
						.put("PictureUrl", ShopServer.imageUrl(a.getString("Image"))).put("CreateTime", a.getString("Time"))
						.put("ActionItem", articleAction(a)));
			}
		}
		JSONObject u = PassportApi.find(name);
		int replies = 0;
		for (JSONObject r : records("WeiboReplies")) {
			replies += r.getString("UserName").equals(name) ? 1 : 0;
		}
		JSONObject profile = new JSONObject().put("AvatarUrl", avatar(name)).put("Name", u != null ? u.optString("NickName", name) : name)
				.put("DetailText", posts.length() > 0 ? posts.getJSONObject(0).getString("Content") : "").put("ExtraText", name)
				.put("Male", true)
				.put("FirstStat", new JSONObject().put("Count", posts.length()).put("Label", "微博").put("ActionItem", authorList(name)))
				.put("SecondStat", new JSONObject().put("Count", replies).put("Label", "评论").put("ActionItem", authorList(name)))
				.put("ThirdStat", new JSONObject().put("Count", 0).put("Label", "粉丝").put("ActionItem", authorList(name)));
		JSONObject section = new JSONObject().put("Profile", profile)
				.put("FollowButton", new JSONObject().put("Text", "关注").put("Active", true).put("ActionItem", authorList(name)));
		if (u != null) {
			section.put("LetterButton", new JSONObject().put("Text", "私信").put("Active", true).put("ActionItem",
					new JSONObject().put("Title", "私信").put("Type", 240).put("ActionParam", "ToUID=" + u.getInt("ID") + "&ItemId=0")));
		}
		return new JSONObject().put("ProfileSection", section)
				.put("WeiboPage", new JSONObject().put("Items", posts).put("MoreAction", authorList(name)));
	}

	// the list of one author's posts (full list style)
	private static JSONObject authorList(String name) throws Exception {
		return new JSONObject().put("Title", name + "的动态").put("Type", 1).put("Style", 4).put("ActionID", 2)
				.put("SourceID", "0").put("ActionParam", "Author=" + name);
	}

	// the next page of a post's comments ("List=comment") or forwards ("List=forward")
	private static Object replies(ShopServer.Req q) throws Exception {
		int page = Math.max(num(q.param("PageIndex")), 1);
		return new JSONObject().put("Content", new JSONObject().put("Replies", replyPage(num(q.param("WeiboID")), q.param("List"), page)))
				.put("PageInfo", new JSONObject().put("PageIndex", page));
	}

	private static JSONObject replyPage(long id, String kind, int page) throws Exception {
		JSONArray all = new JSONArray();
		for (JSONObject r : records("WeiboReplies")) {
			if (r.getInt("ArticleID") == id && r.getString("Kind").equals(kind)) {
				all.put(new JSONObject().put("User", user(r.getString("UserName")))
						.put("Segments", new JSONArray().put(new JSONObject().put("Text", r.getString("Text"))))
						.put("Info", r.getString("Time")));
			}
		}
		JSONObject p = new JSONObject().put("Items", ShopServer.page(all, page, REPLY_PAGE));
		return page * REPLY_PAGE < all.length() ? p.put("NextPage", "WeiboID=" + id + "&List=" + kind) : p;
	}

	private static int replyCount(long id, String kind) throws Exception {
		int n = 0;
		for (JSONObject r : records("WeiboReplies")) {
			n += r.getInt("ArticleID") == id && r.getString("Kind").equals(kind) ? 1 : 0;
		}
		return n;
	}

	// ---- helpers ----

	private static java.util.List<JSONObject> records(String key) throws Exception {
		java.util.List<JSONObject> out = new java.util.ArrayList<JSONObject>();
		JSONArray all = ShopServer.seed().optJSONArray(key);
		for (int i = 0; all != null && i < all.length(); i++) {
			out.add(all.getJSONObject(i));
		}
		return out;
	}

	private static JSONObject find(String key, long id) throws Exception {
		for (JSONObject r : records(key)) {
			if (r.getLong("ID") == id) {
				return r;
			}
		}
		return null;
	}

	// whether category `cat` is `root` or below it (0 = every category)
	private static boolean under(long cat, long root) throws Exception {
		while (cat != 0 && cat != root) {
			cat = find("Categories", cat).getLong("ParentID");
		}
		return cat == root;
	}

	private static boolean matches(JSONObject r, String keyword) throws Exception {
		return keyword == null || r.getString("Title").contains(keyword) || r.getString("Summary").contains(keyword);
	}

	private static String avatar(String name) {
		return ShopServer.imageUrl("avatar_" + name);
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}

	private static int num(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
