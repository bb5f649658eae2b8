/*
 * Parses a comment page: status, comments as CommentData, page count, next-page text and an
 * optional action.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class CommentInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public ArrayList comments = new ArrayList();
	public int pageCount;
	/** null when there is no further page */
	public String nextPage;
	/** the full comment list (type 220) */
	public ActionItem shopUrl;

	public CommentInfo(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob != null && ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		// A null reply still gets a status built from null; everything else keeps its defaults: an
		// empty list, a page count of 0, and null nextPage and shopUrl.
		if (ob == null) return;
		if (ob.has("Comments")) {
			JsonArray arr = ob.getJsonArray("Comments");
			for (int i = 0; i < arr.values.size(); i++) comments.add(new CommentData(arr.getJsonObject(i)));
		}
		if (ob.has("PageCount")) pageCount = ob.getInt("PageCount");
		if (ob.has("NextPage")) nextPage = ob.getString("NextPage");
		if (ob.has("ShopUrl")) shopUrl = new ActionItem(ob.getJsonObject("ShopUrl"));
	}
}
