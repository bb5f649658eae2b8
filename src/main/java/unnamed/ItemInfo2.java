/*
 * Reads one goods entry from a JSON reader; picture falls back to the empty string and price to
 * null when their keys are absent.
 */
package unnamed;

import java.io.Serializable;

/**
 * 货物的详细信息
 * 
 */
public final class ItemInfo2 implements Serializable {
	private static final long serialVersionUID = -7350018700117313157L;

	/**
	 * 货物的链接信息
	 */
	public ActionItem actionItem = new ActionItem();
	
	/**
	 * 货物的图片
	 */
	public String picture;

	/**
	 * 货物的价格
	 */
	public CostInfo price;

    public ItemInfo2(JsonObjectReader root)
                            throws JsonException{
        if (root != null) {       	        	
            if (root.has("Picture")) {
                picture = root.getString("Picture");
        	} else {
        		picture = "";
        	}
            
            if (root.has("Price")) {
                price = new CostInfo(root.getJsonObject("Price"));  
        	} else {
        		price = null;
        	}

            // The actionItem initializer survives only when root is null; with a reader, a missing
            // "ActionItem" key sets it to null.
            if (root.has("ActionItem")) {
        		actionItem = new ActionItem(root.getJsonObject("ActionItem"));
        	} else {
        		actionItem = null;
        	}
        }
	}
}
