/*
 * Parses one cart group: id, name, description and goods, each goods entry becoming a CartItem2 in
 * array order. A null object or missing keys leave the defaults: 0, empty strings and an empty
 * list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class CartGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public long groupId;
	public String groupName = "";
	public String groupDesc = "";
	public ArrayList goods = new ArrayList();

	public CartGroup(JsonObjectReader ob) throws JsonException {
		if (ob != null) {
			if (ob.has("GroupId")) groupId = ob.getLong("GroupId");
			if (ob.has("GroupName")) groupName = ob.getString("GroupName");
			if (ob.has("GroupDesc")) groupDesc = ob.getString("GroupDesc");
			if (ob.has("Goods")) {
				JsonArray arr = ob.getJsonArray("Goods");
				for (int i = 0; i < arr.values.size(); i++) goods.add(new CartItem2(arr.getJsonObject(i)));
			}
		}
	}
}
