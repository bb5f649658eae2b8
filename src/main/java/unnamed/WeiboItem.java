/*
 * Fills one post of the person page from JSON through ContentObject helpers. The retweet is built
 * only when its sub-object exists; otherwise it is null.
 */
package unnamed;

import java.io.Serializable;

/** 个人页的一条微博：头像、名字、内容、图片、时间、被转发的微博、动作。 */
public class WeiboItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String avatarUrl, name, content, pictureUrl, createTime;
	public ReTweet reTweet;
	public ActionItem action;

	public WeiboItem(JsonObjectReader ob) throws JsonException {
		avatarUrl = ContentObject.str(ob, "AvatarUrl");
		name = ContentObject.str(ob, "Name");
		content = ContentObject.str(ob, "Content");
		pictureUrl = ContentObject.str(ob, "PictureUrl");
		createTime = ContentObject.str(ob, "CreateTime");
		// obj is called twice for ReTweet: once to test for the sub-object and once to build from
		// it.
		reTweet = ContentObject.obj(ob, "ReTweet") == null ? null : new ReTweet(ContentObject.obj(ob, "ReTweet"));
		action = ContentObject.action(ob, "ActionItem");
	}
}
