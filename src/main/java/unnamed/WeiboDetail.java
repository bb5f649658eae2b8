/*
 * Builds a post's detail from JSON: the post as a PageItem, the comment and forward lists as
 * Replies, and two link actions, each read through ContentObject helpers.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** 微博详细：微博本身、评论与转发列表（含下一页地址）、两个链接。 */
public class WeiboDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public PageItem item;
	public Replies comments, forwards;
	public ActionItem firstLink, secondLink;

	public WeiboDetail(JsonObjectReader ob) throws JsonException {
		// item, comments and forwards are always constructed, even when their sub-object is
		// missing.
		item = new PageItem(ContentObject.obj(ob, "Item"));
		comments = new Replies(ContentObject.obj(ob, "Comments"));
		forwards = new Replies(ContentObject.obj(ob, "Forwards"));
		firstLink = ContentObject.action(ob, "FirstLink");
		secondLink = ContentObject.action(ob, "SecondLink");
	}

	/**
	 * One page of replies: PageItem entries in array order and the address of the next page.
	 */
	public static class Replies implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList items = new ArrayList();
		public String nextPage;

		Replies(JsonObjectReader ob) throws JsonException {
			if (ob != null && ob.has("Items")) {
				JsonArray array = ob.getJsonArray("Items");
				for (int i = 0; i < array.values.size(); i++) {
					items.add(new PageItem(array.getJsonObject(i)));
				}
			}
			// nextPage is null, not the empty string, when the reader is null or NextPage is
			// missing.
			nextPage = ob != null && ob.has("NextPage") ? ob.getString("NextPage") : null;
		}
	}
}
