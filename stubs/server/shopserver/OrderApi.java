// Stands in for the shop server's shop buying and orders requests (routes of the shop buying and orders screens).
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Order status codes: 1 waiting for payment, 2 paid or cash on delivery (waiting for shipping), 3 shipped, 4 finished (evaluated), 5 closed.
 * Carts and likes live here (cleared by reset()); orders and comments in the seed.
 */
final class OrderApi {
	private static final String[] STATUS = { "", "等待付款", "等待发货", "已发货", "已完成", "已关闭" };
	private static final List<JSONObject> carts = new ArrayList<JSONObject>();
	private static final List<String> likes = new ArrayList<String>();
	// the goods value each buyer's order page last showed, by "<user>/<item>" (set on confirm and quantity change)
	private static final Map<String, Double> pages = new HashMap<String, Double>();
	private static int nextCartId = 1;

	static synchronized void reset() {
		carts.clear();
		likes.clear();
		pages.clear();
		nextCartId = 1;
	}

	static void register() {
		ShopServer.route("/weshop/item/WsItemDetails", q -> detail(num(q.param("itemId")), AccountApi.who(q)));
		ShopServer.route("/weshop/item/WsUserFavAdd", q -> fav(q, true));
		ShopServer.route("/weshop/item/WsUserFavDel", q -> fav(q, false));
		ShopServer.route("/weshop/item/WsCommentList", q -> {
			long itemId = num(q.param("ItemId"));
			int size = (int) num(q.param("PageSize"));
			JSONArray all = comments(itemId, AccountApi.who(q));
			return new JSONObject().put("Comments", ShopServer.page(all, (int) num(q.param("PageIndex")), size))
					.put("PageCount", ShopServer.pageInfo(all, size).getInt("PageCount"));
		});
		ShopServer.route("/weshop/item/WsCommentAdd", q -> {
			String u = AccountApi.who(q);
			if (u == null) return ShopServer.fail("请先登录");
			if (q.param("Content") == null || q.param("Content").trim().equals("")) return ShopServer.fail("请输入评论内容");
			JSONObject c = new JSONObject().put("ID", maxId(arr("Comments")) + 1).put("ItemID", num(q.param("ID"))).put("UserName", u)
					.put("Text", q.param("Content")).put("Time", now("yyyy-MM-dd HH:mm")).put("Pics", new JSONArray());
			arr("Comments").put(c);
			return new JSONObject().put("Comment", comment(c, u));
		});
		ShopServer.route("/weshop/item/WsCommentDel", q -> {
			JSONArray all = arr("Comments");
			for (int i = 0; i < all.length(); i++) {
				JSONObject c = all.getJSONObject(i);
				if (c.getLong("ID") == num(q.param("CommentID"))) {
					if (!c.getString("UserName").equals(AccountApi.who(q))) return ShopServer.fail("只能删除自己的评论");
					all.remove(i);
					return new JSONObject();
				}
			}
			return ShopServer.fail("评论不存在");
		});
		ShopServer.route("/weshop/order/WsShopCartListSimple", q -> new JSONObject().put("Count", cartOf(AccountApi.who(q)).size()));
		ShopServer.route("/weshop/order/WsShopCartAdd", q -> {
			String u = AccountApi.who(q);
			if (u == null) return ShopServer.fail("请先登录");
			JSONObject item = item(num(q.param("ItemID")));
			long sku = num(q.param("SkuId"));
			int n = (int) num(q.param("Num"));
			if (item == null || n <= 0) return ShopServer.fail("购买数量必须大于0");
			if (item.getJSONArray("Skus").length() > 0 && sku(item, sku) == null) return ShopServer.fail("请选择商品规格");
			if (n > stock(item, sku)) return ShopServer.fail("库存不足");
			synchronized (OrderApi.class) {
				carts.add(new JSONObject().put("ID", nextCartId++).put("UserName", u).put("ItemID", item.getLong("ID")).put("SkuID", sku).put("Num", n));
			}
			return new JSONObject().put("CartCount", cartOf(u).size());
		});
		ShopServer.route("/weshop/order/WsShopCartDel", q -> {
			JSONObject c = cartLine(AccountApi.who(q), num(q.param("cartid")));
			if (c == null) return ShopServer.fail("购物车中没有这件商品");
			carts.remove(c);
			return new JSONObject().put("CartCount", cartOf(AccountApi.who(q)).size());
		});
		ShopServer.route("/weshop/order/WsShopCartEditNum", q -> {
			JSONObject c = cartLine(AccountApi.who(q), num(q.param("cartid")));
			int n = (int) num(q.param("Num"));
			if (c == null) return ShopServer.fail("购物车中没有这件商品");
			if (n <= 0) return ShopServer.fail("购买数量必须大于0");
			if (n > stock(item(c.getLong("ItemID")), c.getLong("SkuID"))) return ShopServer.fail("库存不足");
			c.put("Num", n);
			return new JSONObject();
		});
		ShopServer.route("/weshop/order/WsShopCartList", q -> {
			String u = AccountApi.who(q);
			if (u == null) return ShopServer.loginFirst();
			JSONArray groups = new JSONArray();
			for (JSONObject shop : list(arr("Shops"))) {
				JSONArray goods = new JSONArray();
				for (JSONObject c : cartOf(u)) {
					JSONObject item = item(c.getLong("ItemID"));
					if (item.getLong("ShopID") != shop.getLong("ID")) continue;
					goods.put(new JSONObject().put("CartId", c.getLong("ID")).put("Name", item.getString("Title")).put("SkuName", skuName(item, c.getLong("SkuID")))
							.put("Picture", ShopServer.imageUrl(item.getJSONArray("Pics").getString(0))).put("Quantity", c.getInt("Num"))
							.put("Stock", stock(item, c.getLong("SkuID"))).put("Price", money(price(item, c.getLong("SkuID")))).put("Currency", "¥")
							.put("ActionItem", action(item.getString("Title"), 202, "", "", "").put("SourceID", item.getString("ID"))));
				}
				if (goods.length() > 0) {
					groups.put(new JSONObject().put("GroupId", shop.getLong("ID")).put("GroupName", shop.getString("Name")).put("GroupDesc", shop.getString("Summary")).put("Goods", goods));
				}
			}
			return new JSONObject().put("Title", "购物车").put("CartItemSellerList", groups);
		});
		ShopServer.route("/weshop/order/WsOrderConfirm", q -> {
			String u = AccountApi.who(q);
			if (u == null) return ShopServer.loginFirst();
			JSONObject item = item(num(q.param("ItemId")));
			long sku = num(q.param("SkuId"));
			if (item == null) return ShopServer.fail("商品不存在");
			JSONObject shop = shop(item.getLong("ShopID"));
			JSONObject r = defaultReceiver(u);
			int n = (int) num(q.param("BuyCount"));
			pages.put(u + "/" + item.getLong("ID"), price(item, sku) * n);
			JSONObject reply = new JSONObject().put("OrderIdentity", "OI" + System.nanoTime()).put("Currency", "¥").put("ShippingType", 1).put("Deliver", "express")
					.put("Users", new JSONArray().put(new JSONObject().put("Uid", sellerUid(shop)).put("PayUid", sellerUid(shop))))
					.put("Goods", new JSONObject().put("ItemId", item.getLong("ID")).put("SkuId", item.getJSONArray("Skus").length() == 0 ? item.getLong("ID") : sku).put("ShopId", shop.getLong("ID")).put("Quantity", n)
							.put("Stock", stock(item, sku)).put("Price", money(price(item, sku))).put("Title", item.getString("Title"))
							.put("SkuName", skuName(item, sku)).put("Picture", ShopServer.imageUrl(item.getJSONArray("Pics").getString(0))))
					.put("FreightInfo", freight(shop, price(item, sku) * n));
			if (r != null) reply.put("Receiver", AccountApi.receiver(r));
			return reply;
		});
		ShopServer.route("/weshop/order/WsOrderYunfei", q -> {
			Double sum = pages.get(AccountApi.who(q) + "/" + num(q.param("ItemID")));
			return freight(shop(num(q.param("ShopID"))), sum != null ? sum : price(item(num(q.param("ItemID"))), -1));
		});
		ShopServer.route("/weshop/order/WsOrderNumChange", q -> {
			JSONObject item = itemOfSku(num(q.param("SkuID")), num(q.param("ShopID")));
			double sum = price(item, num(q.param("SkuID"))) * num(q.param("Num"));
			pages.put(AccountApi.who(q) + "/" + item.getLong("ID"), sum);
			return freight(shop(num(q.param("ShopID"))), sum);
		});
		ShopServer.route("/weshop/order/WsOrderSubmit", q -> {
			String u = AccountApi.who(q);
			if (u == null) return ShopServer.fail("请先登录");
			JSONObject item = item(num(q.param("ItemId")));
			long sku = num(q.param("SkuId"));
			int n = (int) num(q.param("BuyCount"));
			if (item == null || n <= 0) return ShopServer.fail("购买数量必须大于0");
			if (item.getJSONArray("Skus").length() > 0 && sku(item, sku) == null) return ShopServer.fail("请选择商品规格");
			if (n > stock(item, sku)) return ShopServer.fail("库存不足");
			if (receiver(u, num(q.param("ReceiverId"))) == null) return ShopServer.fail("请填写收货地址！");
			JSONObject order = order(u, item.getLong("ShopID"), num(q.param("ReceiverId")), q.param("BuyComment"));
			order.getJSONArray("Items").put(line(item, sku, n));
			boolean cod = shop(item.getLong("ShopID")).optBoolean("CashOnDelivery");
			if (cod) order.put("Status", 2);
			return new JSONObject().put("TID", order.getLong("ID")).put("OnlinePay", !cod);
		});
		ShopServer.route("/weshop/order/WsOrderCartConfirm", q -> {
			String u = AccountApi.who(q);
			if (u == null) return ShopServer.loginFirst();
			List<JSONObject> lines = cartLines(u, q.param("CartIds"));
			if (lines.isEmpty()) return ShopServer.fail("请选择要结算的商品");
			JSONObject r = defaultReceiver(u);
			JSONArray sellers = new JSONArray();
			double total = 0;
			for (JSONObject shop : list(arr("Shops"))) {
				JSONArray items = new JSONArray();
				double sum = 0;
				for (JSONObject c : lines) {
					JSONObject item = item(c.getLong("ItemID"));
					if (item.getLong("ShopID") != shop.getLong("ID")) continue;
					double p = price(item, c.getLong("SkuID"));
					sum += p * c.getInt("Num");
					items.put(new JSONObject().put("Title", item.getString("Title")).put("Quantity", c.getInt("Num")).put("SkuFullName", skuName(item, c.getLong("SkuID")))
							.put("Price", cost(p)).put("PayType", 1).put("PayTypeName", "在线支付").put("ShippingType", 1).put("ShippingTypeName", "快递"));
				}
				if (items.length() == 0) continue;
				total += sum - discount(sum);
				JSONArray discounts = new JSONArray();
				if (discount(sum) > 0) discounts.put(new JSONObject().put("Content", "满100减10"));
				sellers.put(new JSONObject().put("SellerId", shop.getInt("ID")).put("SellerNickName", shop.getString("Name")).put("TotalPrice", money(sum))
						.put("Items", items).put("Discounts", discounts));
			}
			JSONObject reply = new JSONObject().put("OrderIdentity", "OI" + System.nanoTime()).put("CartId", q.param("CartIds")).put("Currency", "¥")
					.put("GoodsTotal", money(total)).put("Sellers", sellers);
			if (r != null) reply.put("Receiver", AccountApi.receiver(r));
			return reply;
		});
		ShopServer.route("/weshop/order/WsOrderCartYunfeiCalculator", q -> {
			String u = AccountApi.who(q);
			if (receiver(u, num(q.param("receiverId"))) == null) return ShopServer.fail("请填写收货地址！");
			JSONArray items = new JSONArray();
			Set<Long> shops = new HashSet<Long>();
			for (JSONObject c : cartLines(u, q.param("cartId"))) {
				shops.add(item(c.getLong("ItemID")).getLong("ShopID"));
			}
			for (Long id : shops) {
				items.put(new JSONObject().put("SellerId", id).put("Freight", freight(shop(id), 0).getJSONObject("Yunfei")));
			}
			return new JSONObject().put("Items", items);
		});
		ShopServer.route("/weshop/order/WsOrderCartSubmit", q -> {
			String u = AccountApi.who(q);
			if (u == null) return ShopServer.fail("请先登录");
			// the app sends the seller notes URL-encoded inside the CartID value: "<ids>&sellerComment_<seller>=<text>..."
			String[] parts = q.param("CartID").split("&");
			List<JSONObject> lines = cartLines(u, parts[0]);
			if (lines.isEmpty()) return ShopServer.fail("请选择要结算的商品");
			if (receiver(u, num(q.param("ReceiverId"))) == null) return ShopServer.fail("请填写收货地址！");
			String ids = "";
			for (JSONObject shop : list(arr("Shops"))) {
				JSONObject order = null;
				for (JSONObject c : lines) {
					JSONObject item = item(c.getLong("ItemID"));
					if (item.getLong("ShopID") != shop.getLong("ID")) continue;
					if (order == null) order = order(u, shop.getLong("ID"), num(q.param("ReceiverId")), note(parts, shop.getLong("ID")));
					order.getJSONArray("Items").put(line(item, c.getLong("SkuID"), c.getInt("Num")));
					carts.remove(c);
				}
				if (order != null) ids += (ids.equals("") ? "" : ",") + order.getLong("ID");
			}
			return new JSONObject().put("NeedPay", true).put("TradeIds", ids);
		});
		ShopServer.route("/pay/PayGet", q -> {
			String ids = q.param("TIDs") != null && !q.param("TIDs").equals("") ? q.param("TIDs")
					: q.param("TID") != null && !q.param("TID").equals("0") ? q.param("TID") : q.param("SourceID");
			double sum = 0;
			for (String id : ids.split(",")) {
				JSONObject o = orderOf(AccountApi.who(q), num(id));
				if (o == null || o.getInt("Status") != 1) return ShopServer.fail("订单无需支付");
				sum += total(o);
			}
			String sign = Integer.toHexString((ids + sum).hashCode());
			String info = "2".equals(q.param("PayType")) ? "TN" + ids.replace(",", "") + sign
					: "out_trade_no=\"" + ids + "\"&total_fee=\"" + money(sum) + "\"&sign=\"" + sign + "\"";
			return new JSONObject().put("OrderInfo", info).put("SignInfo", sign);
		});
		ShopServer.route("/weshop/order/WsOrderList", q -> {
			String u = AccountApi.who(q);
			if (u == null) return ShopServer.loginFirst();
			JSONArray all = new JSONArray();
			List<JSONObject> orders = list(arr("Orders"));
			for (int i = orders.size() - 1; i >= 0; i--) {
				if (orders.get(i).getString("UserName").equals(u)) all.put(orderJson(orders.get(i)));
			}
			int size = (int) num(q.param("PageSize"));
			return new JSONObject().put("Orders", ShopServer.page(all, (int) num(q.param("PageIndex")), size))
					.put("PageCount", ShopServer.pageInfo(all, size).getInt("PageCount"));
		});
		ShopServer.route("/weshop/order/WsOrderDetails", q -> {
			JSONObject o = orderOf(AccountApi.who(q), num(q.param("OrderId")));
			if (o == null) return new JSONObject().put("StatusInfo", ShopServer.status(false, "订单不存在").put("ResultType", 1));
			JSONObject j = orderJson(o);
			JSONObject r = receiver(o.getString("UserName"), o.getLong("ReceiverID"));
			return new JSONObject().put("Items", j.getJSONArray("Items")).put("ActionItems", j.getJSONArray("ActionItems"))
					.put("Receiver", new JSONObject().put("Name", r == null ? "" : r.getString("Name")).put("Tel", r == null ? "" : r.getString("Mobile"))
							.put("Address", r == null ? "" : AccountApi.receiver(r).getString("FullAddr")))
					.put("OrderInfo", new JSONObject().put("CreateTime", o.getString("CreateTime")).put("OrderNumber", String.valueOf(o.getLong("ID"))));
		});
		ShopServer.route("/weshop/order/WsOrderClose", q -> {
			JSONObject o = orderOf(AccountApi.who(q), num(q.param("OrderId")));
			if (o == null || o.getInt("Status") != 1) return ShopServer.fail("该订单不能关闭");
			o.put("Status", 5);
			return new JSONObject().put("StatusInfo", ShopServer.status(true, "订单已关闭"));
		});
		ShopServer.route("/weshop/order/WsOrderNotifySendGoods", q -> {
			JSONObject o = orderOf(AccountApi.who(q), num(q.param("OrderId")));
			if (o == null || o.getInt("Status") != 2) return ShopServer.fail("该订单不需要提醒发货");
			o.put("Reminded", true);
			return new JSONObject().put("StatusInfo", ShopServer.status(true, "已提醒卖家发货"));
		});
		ShopServer.route("/weshop/order/WsOrderLogistics", q -> {
			JSONObject o = orderOf(AccountApi.who(q), num(q.param("OrderId")));
			if (o == null || o.isNull("Logistics")) return ShopServer.fail("暂无物流信息");
			// one option per shipment of the order; the one asked for by its number, else the first
			JSONArray all = o.getJSONArray("Logistics");
			JSONObject l = all.getJSONObject(0);
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("No").equals(q.param("No"))) l = all.getJSONObject(i);
			}
			JSONArray steps = l.getJSONArray("Steps");
			JSONArray items = new JSONArray();
			for (int i = steps.length() - 1; i >= 0; i--) {
				String t = steps.getJSONObject(i).getString("Time");
				items.put(new JSONObject().put("FTime", t.length() == 16 ? t + ":00" : t).put("Context", steps.getJSONObject(i).getString("Text")));
			}
			JSONArray options = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				JSONObject s = all.getJSONObject(i);
				options.put(action(s.getString("Company"), 233, "OrderId=" + o.getLong("ID"), "", "OrderId=" + o.getLong("ID") + "&No=" + s.getString("No")).put("IsDefault", s == l));
			}
			return new JSONObject().put("Title", l.getString("Company") + " " + l.getString("No")).put("LogisticInfo", new JSONObject().put("LID", l.getString("No"))
					.put("ComName", l.getString("Company")).put("Status", o.getInt("Status")).put("Items", items).put("ActionItems", options));
		});
		ShopServer.route("/weshop/order/WsOrderFinish", q -> {
			String u = AccountApi.who(q);
			JSONObject o = orderOf(u, num(q.param("OrderId")));
			if (o == null || o.getInt("Status") != 3) return ShopServer.fail("该订单不能确认收货");
			o.put("Status", 4).put("Evaluation", q.param("msg"));
			JSONArray pics = new JSONArray();
			for (String p : (q.param("PicIds") == null ? "" : q.param("PicIds")).split(",")) {
				if (!p.equals("")) pics.put(p);
			}
			JSONArray lines = o.getJSONArray("Items");
			for (int i = 0; i < lines.length(); i++) {
				arr("Comments").put(new JSONObject().put("ID", maxId(arr("Comments")) + 1).put("ItemID", lines.getJSONObject(i).getLong("ItemID")).put("UserName", u)
						.put("Text", q.param("msg")).put("Time", now("yyyy-MM-dd HH:mm")).put("Pics", pics));
			}
			return new JSONObject().put("StatusInfo", ShopServer.status(true, "评价成功"));
		});
	}

	// ---- replies

	private static JSONObject detail(long id, String u) throws Exception {
		JSONObject item = item(id);
		if (item == null) return ShopServer.fail("商品不存在");
		JSONObject shop = shop(item.getLong("ShopID"));
		JSONArray specs = item.getJSONArray("Specs");
		JSONArray pics = new JSONArray();
		JSONArray images = new JSONArray();
		for (int i = 0; i < item.getJSONArray("Pics").length(); i++) {
			String name = item.getJSONArray("Pics").getString(i);
			pics.put(ShopServer.imageUrl(name));
			images.put(new JSONObject().put("Url", ShopServer.imageUrl(name)).put("SourceId", name).put("Width", 200).put("Height", 200));
		}
		JSONObject goods = new JSONObject().put("ID", id).put("GroupID", id).put("Title", item.getString("Title")).put("Notice", "").put("Source", "")
				.put("Pictures", pics).put("Liked", u != null && likes.contains(id + "/" + u)).put("LikeCount", likers(id).length()).put("LikeUsers", likers(id))
				.put("Price", cost(item.getDouble("Price"))).put("OriginalPrice", cost(item.getDouble("MarketPrice")))
				.put("Freight", new JSONObject().put("TemplateID", 0).put("Price", money(shop.getDouble("Freight"))))
				.put("HasSku", specs.length() > 0).put("HasMultiSku", specs.length() > 1).put("Storage", item.getInt("Stock"));
		if (specs.length() > 0) {
			JSONArray main = specs.getJSONObject(0).getJSONArray("Values");
			JSONArray sub = specs.length() > 1 ? specs.getJSONObject(1).getJSONArray("Values") : new JSONArray().put("");
			JSONArray skus = new JSONArray();
			for (int i = 0; i < main.length(); i++) {
				for (int j = 0; j < sub.length(); j++) {
					JSONObject s = sku(item, main.getString(i), specs.length() > 1 ? sub.getString(j) : null);
					skus.put(s == null ? JSONObject.NULL : new JSONObject().put("ID", s.getLong("ID")).put("SkuName", specs.getJSONObject(0).getString("Name"))
							.put("SubSkuName", specs.length() > 1 ? specs.getJSONObject(1).getString("Name") : "").put("Price", money(s.getDouble("Price")))
							.put("Storage", s.getInt("Stock")));
				}
			}
			goods.put("Skus", skus).put("SkuValues", main).put("SubSkus", specs.length() > 1 ? sub : new JSONArray());
		}
		JSONArray params = new JSONArray();
		for (int i = 0; i < item.getJSONArray("Params").length(); i++) params.put(item.getJSONArray("Params").getJSONObject(i));
		JSONArray recommends = new JSONArray();
		for (JSONObject other : list(arr("Items"))) {
			if (other.getLong("ID") != id && other.getLong("ShopID") == shop.getLong("ID") && recommends.length() < 3) {
				recommends.put(new JSONObject().put("Picture", ShopServer.imageUrl(other.getJSONArray("Pics").getString(0))).put("Price", cost(other.getDouble("Price")))
						.put("ActionItem", action(other.getString("Title"), 202, "", "", "").put("SourceID", other.getString("ID"))));
			}
		}
		JSONArray all = comments(id, u);
		JSONArray first = ShopServer.page(all, 1, 3);
		JSONObject comments = new JSONObject().put("Comments", first).put("PageCount", ShopServer.pageInfo(all, 20).getInt("PageCount"))
				.put("ShopUrl", action("全部评论", 220, "ItemId=" + id, "", "ItemId=" + id + "&ID=" + id + "&OwnerID=" + shop.getLong("ID")));
		if (all.length() > 3) comments.put("NextPage", "2");
		JSONArray desc = new JSONArray();
		for (int i = 0; i < item.getJSONArray("DescPics").length(); i++) {
			desc.put(new JSONObject().put("Url", ShopServer.imageUrl(item.getJSONArray("DescPics").getString(i))).put("Width", 300).put("Height", 200));
		}
		JSONArray discounts = new JSONArray().put(new JSONObject().put("Content", "满100减10"));
		return new JSONObject().put("PageTitle", item.getString("Title")).put("Goods", goods)
				.put("Shop", new JSONObject().put("ShopID", shop.getLong("ID")).put("Name", shop.getString("Name")).put("FromName", shop.getString("Name"))
						.put("Comment", shop.getString("Summary")).put("PicUrl", ShopServer.imageUrl(shop.getString("Image"))).put("JoinInSale", false).put("UseShopCart", true))
				.put("Purchase", new JSONObject().put("Available", true).put("Bought", bought(u, id))).put("Discounts", discounts).put("Params", params)
				.put("Recommends", recommends).put("Comments", comments).put("Description", new JSONObject().put("Html", item.getString("Summary")).put("Images", desc))
				.put("Pictures", new JSONObject().put("Images", images)).put("ActionSet", new JSONObject());
	}

	private static JSONObject fav(ShopServer.Req q, boolean add) throws Exception {
		String u = AccountApi.who(q);
		if (u == null) return ShopServer.fail("请先登录");
		long id = num(q.param("ItemId"));
		if (add && !likes.contains(id + "/" + u)) likes.add(id + "/" + u);
		if (!add) likes.remove(id + "/" + u);
		JSONObject user = PassportApi.find(u);
		return new JSONObject().put("UserFav", new JSONObject().put("ItemId", user == null ? 0 : user.getLong("ID"))
				.put("ImageUrl", ShopServer.imageUrl(user == null ? "user" : user.getString("Avatar"))));
	}

	private static JSONArray likers(long id) throws Exception {
		JSONArray out = new JSONArray();
		for (String like : likes) {
			if (!like.startsWith(id + "/")) continue;
			JSONObject user = PassportApi.find(like.substring(like.indexOf('/') + 1));
			if (user != null) out.put(new JSONObject().put("ItemId", user.getLong("ID")).put("ImageUrl", ShopServer.imageUrl(user.getString("Avatar"))));
		}
		return out;
	}

	// an item's comments, newest first, as CommentData reads them
	private static JSONArray comments(long itemId, String me) throws Exception {
		JSONArray out = new JSONArray();
		List<JSONObject> all = list(arr("Comments"));
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).getLong("ItemID") == itemId) out.put(comment(all.get(i), me));
		}
		return out;
	}

	private static JSONObject comment(JSONObject c, String me) throws Exception {
		JSONObject user = PassportApi.find(c.getString("UserName"));
		JSONArray images = new JSONArray();
		for (int i = 0; i < c.getJSONArray("Pics").length(); i++) {
			String name = c.getJSONArray("Pics").getString(i);
			images.put(new JSONObject().put("Url", ShopServer.imageUrl(name)).put("SourceId", name).put("Width", 200).put("Height", 200));
		}
		JSONObject shop = shop(item(c.getLong("ItemID")).getLong("ShopID"));
		return new JSONObject().put("CommentId", c.getLong("ID")).put("UserId", user == null ? 0 : user.getLong("ID"))
				.put("UserName", user == null ? c.getString("UserName") : user.getString("NickName"))
				.put("AvatarUrl", ShopServer.imageUrl(user == null ? "user" : user.getString("Avatar"))).put("Content", c.getString("Text"))
				.put("Date", c.getString("Time")).put("UserType", c.getString("UserName").equals(shop.getString("UserName")) ? 1 : 2)
				.put("Deletable", c.getString("UserName").equals(me)).put("Images", images);
	}

	// FreightInfo of a shop for goods worth `sum`: the shop's freight (free when 0) and the discount
	private static JSONObject freight(JSONObject shop, double sum) throws Exception {
		double f = shop.getDouble("Freight");
		JSONObject yunfei = new JSONObject().put("Status", f > 0 ? 1 : 0).put("Condition", f > 0 ? "快递" : "包邮").put("Deliver", "全国").put("COST", cost(f));
		JSONObject reply = new JSONObject().put("StatusInfo", ShopServer.status(true, "")).put("Yunfei", yunfei);
		if (discount(sum) > 0) reply.put("DiscountInfo", new JSONObject().put("Detail", cost(discount(sum))));
		return reply;
	}

	// an order as Order.java reads it
	private static JSONObject orderJson(JSONObject o) throws Exception {
		long id = o.getLong("ID");
		int status = o.getInt("Status");
		JSONObject shop = shop(o.getLong("ShopID"));
		JSONArray actions = new JSONArray();
		if (status == 1) {
			actions.put(action("付款", 237, "TID=" + id + "&toUID=" + sellerUid(shop), "", ""));
			actions.put(action("关闭订单", 235, "OrderId=" + id, "", ""));
		} else if (status == 2) {
			actions.put(action("提醒发货", 236, "OrderId=" + id, "", ""));
		} else if (status == 3) {
			actions.put(action("确认收货", 234, "", "OrderId=" + id, ""));
			actions.put(action("查看物流", 233, "OrderId=" + id, "", ""));
		}
		JSONArray items = new JSONArray();
		JSONArray lines = o.getJSONArray("Items");
		for (int i = 0; i < lines.length(); i++) {
			JSONObject l = lines.getJSONObject(i);
			JSONObject item = item(l.getLong("ItemID"));
			items.put(new JSONObject().put("ImageUrl", ShopServer.imageUrl(item.getJSONArray("Pics").getString(0))).put("Description", item.getString("Title"))
					.put("ItemId", item.getLong("ID")).put("OrderId", id).put("StatusName", STATUS[status]).put("SkuName", skuName(item, l.getLong("SkuID")))
					.put("Price", cost(l.getDouble("Price"))).put("Count", l.getInt("Num")).put("ActionItems", actions)
					.put("ClickAction", action(item.getString("Title"), 202, "", "", "").put("SourceID", item.getString("ID"))));
		}
		return new JSONObject().put("ShopName", shop.getString("Name")).put("StatusText", STATUS[status]).put("Price", cost(total(o)))
				.put("SellerId", sellerUid(shop)).put("Items", items).put("ActionItems", actions)
				.put("DetailAction", action("订单详情", 238, "OrderId=" + id, "", ""));
	}

	private static JSONObject order(String u, long shopId, long receiverId, String comment) throws Exception {
		JSONObject o = new JSONObject().put("ID", maxId(arr("Orders")) + 1).put("UserName", u).put("ShopID", shopId).put("Status", 1)
				.put("CreateTime", now("yyyy-MM-dd HH:mm")).put("ReceiverID", receiverId).put("Freight", shop(shopId).getDouble("Freight"))
				.put("Comment", comment == null ? "" : comment).put("Items", new JSONArray()).put("Logistics", JSONObject.NULL);
		arr("Orders").put(o);
		return o;
	}

	private static JSONObject line(JSONObject item, long sku, int n) throws Exception {
		return new JSONObject().put("ItemID", item.getLong("ID")).put("SkuID", sku).put("Num", n).put("Price", price(item, sku));
	}

	private static double total(JSONObject o) throws Exception {
		double sum = 0;
		JSONArray lines = o.getJSONArray("Items");
		for (int i = 0; i < lines.length(); i++) sum += lines.getJSONObject(i).getDouble("Price") * lines.getJSONObject(i).getInt("Num");
		return sum - discount(sum) + o.getDouble("Freight");
	}

	// 满100减10
	private static double discount(double sum) {
		return sum >= 100 ? 10 : 0;
	}

	// the seller's note of a cart order submit: the "sellerComment_<shop>" pair after the cart ids
	private static String note(String[] parts, long shopId) {
		for (String p : parts) {
			if (p.startsWith("sellerComment_" + shopId + "=")) return p.substring(p.indexOf('=') + 1);
		}
		return "";
	}

	// ---- state

	private static List<JSONObject> cartOf(String u) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : carts) {
			if (c.getString("UserName").equals(u)) out.add(c);
		}
		return out;
	}

	private static JSONObject cartLine(String u, long id) throws Exception {
		for (JSONObject c : cartOf(u)) {
			if (c.getLong("ID") == id) return c;
		}
		return null;
	}

	private static List<JSONObject> cartLines(String u, String ids) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (String id : (ids == null ? "" : ids).split(",")) {
			JSONObject c = id.trim().equals("") ? null : cartLine(u, num(id.trim()));
			if (c != null) out.add(c);
		}
		return out;
	}

	private static JSONObject orderOf(String u, long id) throws Exception {
		for (JSONObject o : list(arr("Orders"))) {
			if (o.getLong("ID") == id && o.getString("UserName").equals(u)) return o;
		}
		return null;
	}

	private static boolean bought(String u, long itemId) throws Exception {
		for (JSONObject o : list(arr("Orders"))) {
			if (!o.getString("UserName").equals(u)) continue;
			for (int i = 0; i < o.getJSONArray("Items").length(); i++) {
				if (o.getJSONArray("Items").getJSONObject(i).getLong("ItemID") == itemId) return true;
			}
		}
		return false;
	}

	private static JSONObject receiver(String u, long id) throws Exception {
		for (JSONObject r : list(arr("Receivers"))) {
			if (r.getLong("ID") == id && r.getString("UserName").equals(u)) return r;
		}
		return null;
	}

	private static JSONObject defaultReceiver(String u) throws Exception {
		JSONObject first = null;
		for (JSONObject r : list(arr("Receivers"))) {
			if (!r.getString("UserName").equals(u)) continue;
			if (r.optBoolean("IsDefault")) return r;
			if (first == null) first = r;
		}
		return first;
	}

	private static JSONObject item(long id) throws Exception {
		for (JSONObject i : list(arr("Items"))) {
			if (i.getLong("ID") == id) return i;
		}
		return null;
	}

	// a goods item with no spec is its own SKU: its SKU id is its ID
	private static JSONObject itemOfSku(long sku, long shopId) throws Exception {
		for (JSONObject i : list(arr("Items"))) {
			if (i.getLong("ShopID") == shopId && (sku(i, sku) != null || i.getJSONArray("Skus").length() == 0 && i.getLong("ID") == sku)) return i;
		}
		return null;
	}

	private static JSONObject shop(long id) throws Exception {
		for (JSONObject s : list(arr("Shops"))) {
			if (s.getLong("ID") == id) return s;
		}
		return null;
	}

	private static long sellerUid(JSONObject shop) throws Exception {
		JSONObject user = PassportApi.find(shop.getString("UserName"));
		return user == null ? 0 : user.getLong("ID");
	}

	private static JSONObject sku(JSONObject item, long id) throws Exception {
		for (JSONObject s : list(item.getJSONArray("Skus"))) {
			if (s.getLong("ID") == id) return s;
		}
		return null;
	}

	private static JSONObject sku(JSONObject item, String main, String sub) throws Exception {
		for (JSONObject s : list(item.getJSONArray("Skus"))) {
			JSONArray v = s.getJSONArray("Values");
			if (v.getString(0).equals(main) && (sub == null || v.getString(1).equals(sub))) return s;
		}
		return null;
	}

	private static double price(JSONObject item, long sku) throws Exception {
		JSONObject s = sku(item, sku);
		return s == null ? item.getDouble("Price") : s.getDouble("Price");
	}

	private static int stock(JSONObject item, long sku) throws Exception {
		JSONObject s = sku(item, sku);
		return s == null ? item.getInt("Stock") : s.getInt("Stock");
	}

	private static String skuName(JSONObject item, long sku) throws Exception {
		JSONObject s = sku(item, sku);
		if (s == null) return "";
		String name = "";
		for (int i = 0; i < s.getJSONArray("Values").length(); i++) {
			name += (i == 0 ? "" : " ") + item.getJSONArray("Specs").getJSONObject(i).getString("Name") + ":" + s.getJSONArray("Values").getString(i);
		}
		return name;
	}

	// ---- helpers

	private static JSONObject action(String title, int type, String param, String content, String url) throws Exception {
		return new JSONObject().put("Title", title).put("Type", type).put("ActionParam", param).put("Content", content).put("Url", url);
	}

	private static JSONObject cost(double amount) throws Exception {
		return new JSONObject().put("Amount", money(amount)).put("Currency", "¥");
	}

	private static String money(double amount) {
		return String.format("%.2f", amount);
	}

	private static String now(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	private static JSONArray arr(String key) throws Exception {
		return ShopServer.seed().getJSONArray(key);
	}

	private static long maxId(JSONArray a) throws Exception {
		long max = 0;
		for (int i = 0; i < a.length(); i++) max = Math.max(max, a.getJSONObject(i).getLong("ID"));
		return max;
	}

	private static List<JSONObject> list(JSONArray a) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
		return out;
	}

	private static long num(String s) {
		try {
			return s == null ? 0 : Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
