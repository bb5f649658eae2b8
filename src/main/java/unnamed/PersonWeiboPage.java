/*
 * Builds a WeiboItem for each element of the Items array, in array order, and reads the MoreAction
 * action.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** 个人的微博列表与"更多"动作。 */
public class PersonWeiboPage implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList items = new ArrayList();
	public ActionItem moreAction;

	public PersonWeiboPage(JsonObjectReader ob) throws JsonException {
		// A null reader or a missing Items key leaves the list empty; moreAction is still read
		// from ob.
		if (ob != null && ob.has("Items")) {
			JsonArray array = ob.getJsonArray("Items");
			for (int i = 0; i < array.values.size(); i++) {
				items.add(new WeiboItem(array.getJsonObject(i)));
			}
		}
		moreAction = ContentObject.action(ob, "MoreAction");
	}
}
