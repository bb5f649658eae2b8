/*
 * Parses a content object of any type and builds all five sub-objects whatever Type says, so shop,
 * forum, info, weibo and mapInfo are never null after construction. The static helpers return a
 * default when the object is null or lacks the key. That lets each sub-object be built from
 * obj()'s null result with every field empty: "" for text, 0 for numbers and false for flags.
 * CommentSegment reuses the same helpers.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 内容对象（CObject）：类型 1 商品、2 微博、3 论坛、4 资讯、10 地图，及各类型的数据。
 */
public class ContentObject implements Serializable {
	private static final long serialVersionUID = 1L;
	public int type = 0;
	public Goods shop;
	public Forum forum;
	public Info info;
	public Weibo weibo;
	public MapInfo mapInfo;

	/**
	 * Accepts a null object: type becomes 0 and every sub-object is built from null with empty
	 * fields.
	 */
	public ContentObject(JsonObjectReader ob) throws JsonException {
		type = num(ob, "Type");
		shop = new Goods(obj(ob, "Shop"));
		forum = new Forum(obj(ob, "Forum"));
		info = new Info(obj(ob, "Info"));
		weibo = new Weibo(obj(ob, "Weibo"));
		mapInfo = new MapInfo(obj(ob, "MapInfo"));
	}

	/**
	 * Defaults for a null object or missing key: str gives "", num gives 0, bool gives false and
	 * obj gives null.
	 */
	static String str(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) ? ob.getString(key) : "";
	}

	static int num(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) ? ob.getInt(key) : 0;
	}

	static boolean bool(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) && ob.getBoolean(key);
	}

	static JsonObjectReader obj(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) ? ob.getJsonObject(key) : null;
	}

	/**
	 * Returns a new list, empty when the key is missing, with one ActionItem per array element in
	 * order.
	 */
	static ArrayList actions(JsonObjectReader ob, String key) throws JsonException {
		ArrayList list = new ArrayList();
		if (ob != null && ob.has(key)) {
			JsonArray array = ob.getJsonArray(key);
			for (int i = 0; i < array.values.size(); i++) {
				list.add(new ActionItem(array.getJsonObject(i)));
			}
		}
		return list;
	}

	/**
	 * Null when the key is missing, unlike actions(), which never returns null.
	 */
	static ActionItem action(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) ? new ActionItem(ob.getJsonObject(key)) : null;
	}

	public static class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title, image, promotionPrice, originalPrice, statusText, source;
		public int dealCount, status;

		/**
		 * Prices and statusText stay server text; dealCount and status are ints, 0 when missing.
		 */
		Goods(JsonObjectReader ob) throws JsonException {
			title = str(ob, "Title");
			image = str(ob, "Image");
			promotionPrice = str(ob, "PromotionPrice");
			originalPrice = str(ob, "OriginalPrice");
			statusText = str(ob, "StatusText");
			source = str(ob, "Source");
			dealCount = num(ob, "DealCount");
			status = num(ob, "Status");
		}
	}

	public static class Forum implements Serializable {
		private static final long serialVersionUID = 1L;
		public String creator, createTime, title;
		public int viewCount, replyCount;

		Forum(JsonObjectReader ob) throws JsonException {
			creator = str(ob, "Creator");
			createTime = str(ob, "CreateTime");
			title = str(ob, "Title");
			viewCount = num(ob, "ViewCount");
			replyCount = num(ob, "ReplyCount");
		}
	}

	public static class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title, summary, createTime, iconUrl, imageUrl;

		Info(JsonObjectReader ob) throws JsonException {
			title = str(ob, "Title");
			summary = str(ob, "Summary");
			createTime = str(ob, "CreateTime");
			iconUrl = str(ob, "IconUrl");
			imageUrl = str(ob, "ImageUrl");
		}
	}

	public static class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String userName, createTime, content, avatarUrl, pictureUrl, description, extraText;
		public int commentCount, forwardCount;
		public boolean male;
		public ReTweet retweet;

		Weibo(JsonObjectReader ob) throws JsonException {
			userName = str(ob, "UserName");
			createTime = str(ob, "CreateTime");
			content = str(ob, "Content");
			avatarUrl = str(ob, "AvatarUrl");
			pictureUrl = str(ob, "PictureUrl");
			description = str(ob, "Description");
			extraText = str(ob, "ExtraText");
			commentCount = num(ob, "CommentCount");
			forwardCount = num(ob, "ForwardCount");
			male = bool(ob, "Male");
			// retweet is the one sub-object left null when its key is missing; obj() is evaluated
			// twice for the same key.
			retweet = obj(ob, "ReTweet") == null ? null : new ReTweet(obj(ob, "ReTweet"));
		}
	}

	public static class MapInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String latitude, longitude, title;

		/**
		 * Latitude and longitude stay strings, "" when missing, and are not parsed as numbers.
		 */
		MapInfo(JsonObjectReader ob) throws JsonException {
			latitude = str(ob, "Latitude");
			longitude = str(ob, "Longitude");
			title = str(ob, "Title");
		}
	}
}
