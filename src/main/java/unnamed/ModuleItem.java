/*
 * Parses one module item from JSON into a serializable tree. The tree holds the item's own text,
 * image size fields and action list, plus nested wall, link and content blocks, each with its own
 * small parser class. Of the nested blocks, wallInfo, link, content, forum, banner, images and
 * main are always constructed. Only weibo, retweet, the link's content and its image are left null
 * when their key is missing.
 */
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

	/**
	 * Replaces the empty action list inherited from ModuleData with the result of
	 * ContentObject.actions for ActionItems.
	 */
	public ModuleItem(JsonObjectReader ob) throws JsonException {
		title = ContentObject.str(ob, "Title");
		summary = ContentObject.str(ob, "Summary");
		date = ContentObject.str(ob, "Date");
		imageUrl = ContentObject.str(ob, "ImageUrl");
		imageWidth = ContentObject.num(ob, "ImageWidth");
		imageHeight = ContentObject.num(ob, "ImageHeight");
		imageSize = ContentObject.num(ob, "ImageSize");
		actions = ContentObject.actions(ob, "ActionItems");
		wallInfo = new WallInfo(ContentObject.obj(ob, "WallInfo"));
		link = new Link(ContentObject.obj(ob, "Link"));
		content = new Content(ContentObject.obj(ob, "Content"));
	}

	public static final class WallInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public Weibo weibo;
		public Forum forum;

		/**
		 * Checks ob for null before calling has(). The Weibo block is built only when its key
		 * exists, while Forum is built in every case.
		 */
		WallInfo(JsonObjectReader ob) throws JsonException {
			type = ContentObject.num(ob, "Type");
			weibo = ob != null && ob.has("Weibo") ? new Weibo(ob.getJsonObject("Weibo")) : null;
			forum = new Forum(ContentObject.obj(ob, "Forum"));
		}
	}

	public static final class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String userName, content, createTime, avatarUrl, pictureUrl;
		public int commentCount, forwardCount;
		public Weibo retweet;

		/**
		 * Unlike WallInfo, calls ob.has directly, so it needs a non-null object; both callers
		 * reach it only through a has() check. ReTweet is parsed recursively as another Weibo, so
		 * nested retweets form a chain that ends where the key is absent.
		 */
		Weibo(JsonObjectReader ob) throws JsonException {
			userName = ContentObject.str(ob, "UserName");
			content = ContentObject.str(ob, "Content");
			createTime = ContentObject.str(ob, "CreateTime");
			avatarUrl = ContentObject.str(ob, "AvatarUrl");
			pictureUrl = ContentObject.str(ob, "PictureUrl");
			commentCount = ContentObject.num(ob, "CommentCount");
			forwardCount = ContentObject.num(ob, "ForwardCount");
			retweet = ob.has("ReTweet") ? new Weibo(ob.getJsonObject("ReTweet")) : null;
		}
	}

	public static final class Forum implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title, content, date, pictureUrl;

		Forum(JsonObjectReader ob) throws JsonException {
			title = ContentObject.str(ob, "Title");
			content = ContentObject.str(ob, "Content");
			date = ContentObject.str(ob, "Date");
			pictureUrl = ContentObject.str(ob, "PictureUrl");
		}
	}

	public static final class Link implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public LinkContent content;

		/**
		 * Type is read in every case. The Content block becomes a LinkContent only if the key
		 * exists, otherwise it stays null.
		 */
		Link(JsonObjectReader ob) throws JsonException {
			type = ContentObject.num(ob, "Type");
			content = ob != null && ob.has("Content") ? new LinkContent(ob.getJsonObject("Content")) : null;
		}
	}

	public static final class LinkContent implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl;
		public Image image;

		/**
		 * Like Weibo, this needs a non-null object, which Link guarantees by checking
		 * has("Content") first.
		 */
		LinkContent(JsonObjectReader ob) throws JsonException {
			imageUrl = ContentObject.str(ob, "ImageUrl");
			image = ob.has("Image") ? new Image(ob.getJsonObject("Image")) : null;
		}
	}

	public static final class Image implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url, sourceId;

		Image(JsonObjectReader ob) throws JsonException {
			url = ContentObject.str(ob, "Url");
			sourceId = ContentObject.str(ob, "SourceID");
		}
	}

	public static final class Content implements Serializable {
		private static final long serialVersionUID = 1L;
		public Banner banner;
		public Images images;

		/**
		 * Both sub-blocks are always constructed, so readers can reach banner.bannerId or
		 * images.main without null checks on the containers.
		 */
		Content(JsonObjectReader ob) throws JsonException {
			banner = new Banner(ContentObject.obj(ob, "Banner"));
			images = new Images(ContentObject.obj(ob, "Images"));
		}
	}

	public static final class Banner implements Serializable {
		private static final long serialVersionUID = 1L;
		public String bannerId;

		Banner(JsonObjectReader ob) throws JsonException {
			bannerId = ContentObject.str(ob, "BannerID");
		}
	}

	public static final class Images implements Serializable {
		private static final long serialVersionUID = 1L;
		public Image main;
		public String thumbId;

		Images(JsonObjectReader ob) throws JsonException {
			main = new Image(ContentObject.obj(ob, "Main"));
			thumbId = ContentObject.str(ob, "ThumbID");
		}
	}
}
