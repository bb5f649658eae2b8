/*
 * Fills a freight record from a JSON reader, taking each field only when its key is present and
 * otherwise falling back to 0 for the status, the empty string for the two texts and null for the
 * cost. The cost is read from the upper-case key "COST".
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 运费详细信息
 * 
 */
public final class FreightDetail implements Serializable {
	private static final long serialVersionUID = 5903828040995107456L;
	
	/**
	 * 运费状态
	 */
	public int status;
	
	/**
	 * 免邮费条件
	 */
	public String condition;
	
	/**
	 * 配送范围
	 */
	public String deliver;
	
	/**
	 * 具体的运费费用
	 */
	public CostInfo cost;
	
	/**
	 * 运费的列表
	 * 不一定存在
	 */
	private ArrayList sets;
	
	public FreightDetail(JsonObjectReader root) throws JsonException{
        if (root != null) {       	        	
           if (root.has("Status")) {
                status = root.getInt("Status");
        	} else {
        		status = 0;
        	}
           
           if (root.has("Condition")) {
               condition = root.getString("Condition");
           } else {
        	   condition = "";
           }

           if (root.has("Deliver")) {
               deliver = root.getString("Deliver");
           } else {
        	   deliver = "";
           }

           if (root.has("COST")) {
               cost = new CostInfo(root.getJsonObject("COST"));
        	} else {
        		cost = null;
        	}
           
           // sets is created only when the "Sets" key exists, so otherwise it stays null rather
           // than empty; each array entry becomes one DeliverInfo, kept in array order.
           if (root.has("Sets")) {
               sets = new ArrayList();
               JsonArray arr = root.getJsonArray("Sets");
               for(int index = 0; index < arr.values.size(); index++)
               {
                   sets.add(new DeliverInfo(arr.getJsonObject(index)));
               }
            }
        }
	}
}
