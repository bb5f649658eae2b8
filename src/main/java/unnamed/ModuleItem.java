package unnamed;

import java.io.Serializable;

/**
 * 模块页中的一项：标题、图片、动作，以及墙（微博/论坛）、链接和图片内容。
 */
public final class ModuleItem extends ModuleData {
	private static final long serialVersionUID = 1L;

	public String title, summary, date, imageUrl;
	public int imageWidth, imageHeight, imageSize;
	public WallInfo wallInfo;
	public Link link;
	public Content content;

	public ModuleItem(JsonObjectReader ob) throws JsonException {
		title = str(ob, "Title");
		summary = str(ob, "Summary");
		date = str(ob, "Date");
		imageUrl = str(ob, "ImageUrl");
		imageWidth = num(ob, "ImageWidth");
		imageHeight = num(ob, "ImageHeight");
		imageSize = num(ob, "ImageSize");
		if (ob.has("ActionItems")) {
			JsonArray arr = ob.getJsonArray("ActionItems");
			for (int i = 0; i < arr.values.size(); i++) {
				actions.add(new ActionItem(arr.getJsonObject(i)));
			}
		}
		wallInfo = ob.has("WallInfo") ? new WallInfo(ob.getJsonObject("WallInfo")) : null;
		link = new Link(obj(ob, "Link"));
		content = new Content(obj(ob, "Content"));
	}

	static String str(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) ? ob.getString(key) : "";
	}

	static int num(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) ? ob.getInt(key) : 0;
	}

	static JsonObjectReader obj(JsonObjectReader ob, String key) throws JsonException {
		return ob != null && ob.has(key) ? ob.getJsonObject(key) : null;
	}

	public static final class WallInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public Weibo weibo;
		public Forum forum;

		WallInfo(JsonObjectReader ob) throws JsonException {
			type = num(ob, "Type");
			weibo = ob.has("Weibo") ? new Weibo(ob.getJsonObject("Weibo")) : null;
			forum = new Forum(obj(ob, "Forum"));
		}
	}

	public static final class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String userName, content, createTime, avatarUrl, pictureUrl;
		public int commentCount, forwardCount;
		public Weibo retweet;

		Weibo(JsonObjectReader ob) throws JsonException {
			userName = str(ob, "UserName");
			content = str(ob, "Content");
			createTime = str(ob, "CreateTime");
			avatarUrl = str(ob, "AvatarUrl");
			pictureUrl = str(ob, "PictureUrl");
			commentCount = num(ob, "CommentCount");
			forwardCount = num(ob, "ForwardCount");
			retweet = ob.has("ReTweet") ? new Weibo(ob.getJsonObject("ReTweet")) : null;
		}
	}

	public static final class Forum implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title, content, date, pictureUrl;

		Forum(JsonObjectReader ob) throws JsonException {
			title = str(ob, "Title");
			content = str(ob, "Content");
			date = str(ob, "Date");
			pictureUrl = str(ob, "PictureUrl");
		}
	}

	public static final class Link implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public LinkContent content;

		Link(JsonObjectReader ob) throws JsonException {
			type = num(ob, "Type");
			content = ob != null && ob.has("Content") ? new LinkContent(ob.getJsonObject("Content")) : null;
		}
	}

	public static final class LinkContent implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl;
		public Image image;

		LinkContent(JsonObjectReader ob) throws JsonException {
			imageUrl = str(ob, "ImageUrl");
			image = ob.has("Image") ? new Image(ob.getJsonObject("Image")) : null;
		}
	}

	public static final class Image implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url, sourceId;

		Image(JsonObjectReader ob) throws JsonException {
			url = str(ob, "Url");
			sourceId = str(ob, "SourceID");
		}
	}

	public static final class Content implements Serializable {
		private static final long serialVersionUID = 1L;
		public Banner banner;
		public Images images;

		Content(JsonObjectReader ob) throws JsonException {
			banner = new Banner(obj(ob, "Banner"));
			images = new Images(obj(ob, "Images"));
		}
	}

	public static final class Banner implements Serializable {
		private static final long serialVersionUID = 1L;
		public String bannerId;

		Banner(JsonObjectReader ob) throws JsonException {
			bannerId = str(ob, "BannerID");
		}
	}

	public static final class Images implements Serializable {
		private static final long serialVersionUID = 1L;
		public Image main;
		public String thumbId;

		Images(JsonObjectReader ob) throws JsonException {
			main = new Image(obj(ob, "Main"));
			thumbId = str(ob, "ThumbID");
		}
	}
}
