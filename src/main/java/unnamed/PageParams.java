/*
 * Parses the goods detail reply into a tree of small serializable classes. It covers status,
 * title, goods, shop, the optional purchase and description blocks, and the discount, parameter
 * and recommendation lists. It also reads comments, pictures, an action set and a service action.
 * Three package helpers, array, action and strings, turn a missing key into an empty JsonArray, a
 * null ActionItem or an empty string list, and the nested parsers reuse them. Optional blocks are
 * null when absent, and the other blocks are constructed from ContentObject.obj's result.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情（/weshop/item/WsItemDetails的回复）：商品、店铺、购买记录、优惠、参数、推荐、评论、描述、图片和页面上的动作。
 */
public final class PageParams implements Serializable {
	private static final long serialVersionUID = 1L;

	public StatusInfo status;
	public String pageTitle;
	public Goods goods;
	public Shop ownerShop;
	/** 买过没有；可为null */
	public Purchase purchase;
	public ArrayList<DiscountItem> discounts = new ArrayList<DiscountItem>();
	public ArrayList<ParamItem> params = new ArrayList<ParamItem>();
	public ArrayList<ItemInfo2> recommends = new ArrayList<ItemInfo2>();
	public CommentInfo comments;
	/** 图文描述；可为null */
	public Description description;
	public PicturesInfo pictures;
	public ActionSet actionSet;
	public ActionItem serviceAction;

	/**
	 * Calls ob.has directly for Purchase and Description, so ob must not be null here even though
	 * the helpers accept null.
	 */
	public PageParams(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ContentObject.obj(ob, "StatusInfo"));
		pageTitle = ContentObject.str(ob, "PageTitle");
		goods = new Goods(ContentObject.obj(ob, "Goods"));
		ownerShop = new Shop(ContentObject.obj(ob, "Shop"));
		purchase = ob.has("Purchase") ? new Purchase(ob.getJsonObject("Purchase")) : null;
		// arr is reused for each list. Every list keeps the reply's order and stays empty when its
		// key is missing.
		JsonArray arr = array(ob, "Discounts");
		for (int i = 0; i < arr.values.size(); i++) {
			discounts.add(new DiscountItem(arr.getJsonObject(i)));
		}
		arr = array(ob, "Params");
		for (int i = 0; i < arr.values.size(); i++) {
			params.add(new ParamItem(arr.getJsonObject(i)));
		}
		arr = array(ob, "Recommends");
		for (int i = 0; i < arr.values.size(); i++) {
			recommends.add(new ItemInfo2(arr.getJsonObject(i)));
		}
		comments = new CommentInfo(ContentObject.obj(ob, "Comments"));
		description = ob.has("Description") ? new Description(ob.getJsonObject("Description")) : null;
		pictures = new PicturesInfo(ContentObject.obj(ob, "Pictures"));
		actionSet = new ActionSet(ContentObject.obj(ob, "ActionSet"));
		serviceAction = action(ob, "ServiceAction");
	}

	/**
	 * Returns an empty JsonArray, never null, for a null object or a missing key, so loops over
	 * values run zero times.
	 */
	static JsonArray array(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) ? ob.getJsonArray(key) : new JsonArray();
	}

	/**
	 * Returns null for a null object or a missing key; otherwise the sub-object is parsed as an
	 * ActionItem.
	 */
	static ActionItem action(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) ? new ActionItem(ob.getJsonObject(key)) : null;
	}

	/**
	 * Converts each element with String.valueOf, so numbers become their text and a null element
	 * becomes "null". A missing key gives an empty list.
	 */
	static ArrayList<String> strings(JsonObjectReader ob, String key) throws JsonException {
		ArrayList<String> list = new ArrayList<String>();
		JsonArray arr = array(ob, key);
		for (int i = 0; i < arr.values.size(); i++) {
			list.add(String.valueOf(arr.values.get(i)));
		}
		return list;
	}

	/** 商品 */
	public static final class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id, groupId;
		public String title, notice, source;
		public ArrayList<String> pictures;
		public boolean liked;
		public int likeCount;
		public ArrayList<FavItem> likeUsers = new ArrayList<FavItem>();
		public CostInfo price, originalPrice;
		/** 运费；可为null */
		public Freight freight;
		public boolean hasSku, hasMultiSku;
		/** 规格表：第i个主规格、第j个子规格在 i*subSkus.size()+j（没有子规格时为i）；null为没有这个组合 */
		public Sku[] skus;
		public ArrayList<String> skuValues, subSkus;
		public int storage;

		/**
		 * Null-safe for ob and missing keys: ids default to 0, flags to false and freight to null,
		 * and lists come back empty through the shared helpers.
		 */
		Goods(JsonObjectReader ob) throws JsonException {
			id = ob != null && ob.has("ID") ? ob.getLong("ID") : 0;
			groupId = ob != null && ob.has("GroupID") ? ob.getLong("GroupID") : 0;
			title = ContentObject.str(ob, "Title");
			notice = ContentObject.str(ob, "Notice");
			source = ContentObject.str(ob, "Source");
			pictures = strings(ob, "Pictures");
			liked = ob != null && ob.has("Liked") && ob.getBoolean("Liked");
			likeCount = ContentObject.num(ob, "LikeCount");
			JsonArray arr = array(ob, "LikeUsers");
			for (int i = 0; i < arr.values.size(); i++) {
				likeUsers.add(new FavItem(arr.getJsonObject(i)));
			}
			price = new CostInfo(ContentObject.obj(ob, "Price"));
			originalPrice = new CostInfo(ContentObject.obj(ob, "OriginalPrice"));
			freight = ob != null && ob.has("Freight") ? new Freight(ob.getJsonObject("Freight")) : null;
			hasSku = ob != null && ob.has("HasSku") && ob.getBoolean("HasSku");
			hasMultiSku = ob != null && ob.has("HasMultiSku") && ob.getBoolean("HasMultiSku");
			arr = array(ob, "Skus");
			skus = new Sku[arr.values.size()];
			// A null element keeps its slot as null, so indices stay aligned with the table
			// layout. For example, with 3 main values and 2 sub values, main 2 with sub 1 sits at
			// 2*2+1 = 5 of 6 slots.
			for (int i = 0; i < skus.length; i++) {
				skus[i] = arr.values.get(i) == null ? null : new Sku(arr.getJsonObject(i));
			}
			skuValues = strings(ob, "SkuValues");
			subSkus = strings(ob, "SubSkus");
			storage = ContentObject.num(ob, "Storage");
		}
	}

	/** 运费：templateId大于0时显示运费模板的文字，否则显示price */
	public static final class Freight implements Serializable {
		private static final long serialVersionUID = 1L;
		public int templateId;
		public CostInfo template;
		public String price;

		/**
		 * All three fields are read whatever templateId holds; the choice between the template
		 * text and price is made by whoever reads them.
		 */
		Freight(JsonObjectReader ob) throws JsonException {
			templateId = ContentObject.num(ob, "TemplateID");
			template = new CostInfo(ContentObject.obj(ob, "Template"));
			price = ContentObject.str(ob, "Price");
		}
	}

	/** 一个规格组合 */
	public static final class Sku implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public String skuName, subSkuName, price;
		public int storage;

		/**
		 * Calls ob.has directly, so it is only built for non-null elements, which the Goods loop
		 * ensures.
		 */
		Sku(JsonObjectReader ob) throws JsonException {
			id = ob.has("ID") ? ob.getLong("ID") : 0;
			skuName = ContentObject.str(ob, "SkuName");
			subSkuName = ContentObject.str(ob, "SubSkuName");
			price = ContentObject.str(ob, "Price");
			storage = ContentObject.num(ob, "Storage");
		}
	}

	/** 店铺 */
	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public long shopId;
		public String name, fromName, comment, picUrl;
		public boolean joinInSale, useShopCart;

		/**
		 * shopId and the two flags default to 0 and false when ob is null or the key is missing.
		 */
		Shop(JsonObjectReader ob) throws JsonException {
			shopId = ob != null && ob.has("ShopID") ? ob.getLong("ShopID") : 0;
			name = ContentObject.str(ob, "Name");
			fromName = ContentObject.str(ob, "FromName");
			comment = ContentObject.str(ob, "Comment");
			picUrl = ContentObject.str(ob, "PicUrl");
			joinInSale = ob != null && ob.has("JoinInSale") && ob.getBoolean("JoinInSale");
			useShopCart = ob != null && ob.has("UseShopCart") && ob.getBoolean("UseShopCart");
		}
	}

	public static final class Purchase implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean available, bought;

		/**
		 * Needs a non-null object; PageParams only builds it when Purchase exists.
		 */
		Purchase(JsonObjectReader ob) throws JsonException {
			available = ob.has("Available") && ob.getBoolean("Available");
			bought = ob.has("Bought") && ob.getBoolean("Bought");
		}
	}

	public static final class Description implements Serializable {
		private static final long serialVersionUID = 1L;
		public String html;
		public ArrayList<CommentImage> images = new ArrayList<CommentImage>();

		/**
		 * The images become CommentImage entries in the reply's order; the list is empty when the
		 * key is absent.
		 */
		Description(JsonObjectReader ob) throws JsonException {
			html = ContentObject.str(ob, "Html");
			JsonArray arr = array(ob, "Images");
			for (int i = 0; i < arr.values.size(); i++) {
				images.add(new CommentImage(arr.getJsonObject(i)));
			}
		}
	}

	/** 详情页下部的条件动作和两个链接动作 */
	public static final class ActionSet implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem conditionalAction, primaryLinkAction, secondaryLinkAction;

		/**
		 * Each of the three actions is null on its own when its key is missing.
		 */
		ActionSet(JsonObjectReader ob) throws JsonException {
			conditionalAction = action(ob, "ConditionalAction");
			primaryLinkAction = action(ob, "PrimaryLinkAction");
			secondaryLinkAction = action(ob, "SecondaryLinkAction");
		}
	}
}
