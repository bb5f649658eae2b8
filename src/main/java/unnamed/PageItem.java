/*
 * Parses an entry with a user, text segments, an optional image, an optional forwarded entry
 * parsed recursively, counts and info text.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** 微博/评论/转发条目：用户、文字段、图片、被转发的条目、计数、信息与"查看更多"文字。 */
public class PageItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public User user;
	public ArrayList segments = new ArrayList();
	public CommentImage image;
	public PageItem forwarded;
	public int commentCount, forwardCount;
	public String info = "";
	/**
	 * Not read by the JSON constructor, so it stays empty after parsing.
	 */
	public String moreText = "";

	/**
	 * Package-private empty constructor that leaves user, image and forwarded null and the strings
	 * empty.
	 */
	PageItem() {
	}

	public PageItem(JsonObjectReader ob) throws JsonException {
		user = new User(ContentObject.obj(ob, "User"));
		if (ob != null && ob.has("Segments")) {
			JsonArray array = ob.getJsonArray("Segments");
			for (int i = 0; i < array.values.size(); i++) {
				segments.add(new CommentSegment(array.getJsonObject(i)));
			}
		}
		// image and forwarded are null when their sub-object is missing. A forwarded entry is a
		// full PageItem, so forwards can nest, ending where Forwarded is missing.
		image = ContentObject.obj(ob, "Image") == null ? null : new CommentImage(ContentObject.obj(ob, "Image"));
		forwarded = ContentObject.obj(ob, "Forwarded") == null ? null : new PageItem(ContentObject.obj(ob, "Forwarded"));
		commentCount = ContentObject.num(ob, "CommentCount");
		forwardCount = ContentObject.num(ob, "ForwardCount");
		info = ContentObject.str(ob, "Info");
	}

	public static class User implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name, avatarUrl, smallAvatarUrl;
		public ActionItem action;

		User(JsonObjectReader ob) throws JsonException {
			name = ContentObject.str(ob, "Name");
			avatarUrl = ContentObject.str(ob, "AvatarUrl");
			smallAvatarUrl = ContentObject.str(ob, "SmallAvatarUrl");
			action = ContentObject.action(ob, "ActionItem");
		}
	}
}
