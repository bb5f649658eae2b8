/*
 * Builds a cart from a JSON reader: an optional status object, a title that is the empty string
 * when absent, and one CartGroup per entry of the seller list, appended to items in array order. A
 * null reader leaves every field at its initializer, so statusInfo and title stay null and items
 * stays empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车信息
 *
 */
public final class CartInfo implements Serializable {
    private static final long serialVersionUID = 8941510340408796093L;

    /**
     * 当前状态
     */
    public StatusInfo statusInfo;

    /**
     * 购物车标题
     */
    public String title;
    
    /**
     * 按卖家分组的购物车商品列表
     */
    public ArrayList items = new ArrayList();

    public CartInfo(JsonObjectReader root)
      throws JsonException{
        if (root != null) { 
        	if (root.has("StatusInfo")) {
        		statusInfo = new StatusInfo(root.getJsonObject("StatusInfo"));
        	} else {
        		statusInfo = null;
        	}

        	if (root.has("Title")) {
        		title = root.getString("Title");
        	} else {
        		title = "";
        	}
        	
        	if (root.has("CartItemSellerList")) {
        		JsonArray arr = root.getJsonArray("CartItemSellerList");
                int iArrSize = arr.values.size();
                for (int i = 0; i < iArrSize; i++) {
                    items.add((new CartGroup(arr.getJsonObject(i))));
                }
        	}
        }
    }

}
