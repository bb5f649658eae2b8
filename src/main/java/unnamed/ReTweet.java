/*
 * Fills a retweeted post from JSON: three strings through ContentObject.str and two counts through
 * ContentObject.num.
 */
package unnamed;

import java.io.Serializable;

/** 被转发的微博：作者、内容、图片、评论数与转发数。 */
public class ReTweet implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name, content, pictureUrl;
	public int commentCount, forwardCount;

	/**
	 * What a missing key yields for each field is decided only by ContentObject's helpers.
	 */
	public ReTweet(JsonObjectReader ob) throws JsonException {
		name = ContentObject.str(ob, "Name");
		content = ContentObject.str(ob, "Content");
		pictureUrl = ContentObject.str(ob, "PictureUrl");
		commentCount = ContentObject.num(ob, "CommentCount");
		forwardCount = ContentObject.num(ob, "ForwardCount");
	}
}
