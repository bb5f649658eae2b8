/*
 * Reads an order summary from a JSON reader; when their keys are absent, the id falls back to -1,
 * the status to null and the online-payment flag to false.
 */
package unnamed;

import java.io.Serializable;

/**
 * 订单的详细信息
 * 
 */
public final class TradeInfo implements Serializable {
	private static final long serialVersionUID = -2702493640129631822L;

	/**
	 * 当前订单id
	 */
	public long tid;
	
	/**
	 * 订单当前状态
	 */
	public StatusInfo statusInfo;

	/**
	 * 是否在线支付
	 */
	public boolean onlinePay;
	
	/**
	 * A null reader skips every branch, leaving tid at 0 rather than -1, statusInfo null and
	 * onlinePay false, the Java field defaults.
	 */
	public TradeInfo(JsonObjectReader root)
	  throws JsonException{
        if (root != null) {	
        	if (root.has("TID")) {
        		tid = root.getLong("TID");
        	} else {
        		tid = -1;
        	}
        	
        	if (root.has("StatusInfo")) {
        		statusInfo = new StatusInfo(root.getJsonObject("StatusInfo"));
        	} else {
        		statusInfo = null;
        	}
        	
        	if (root.has("OnlinePay")) {
        		onlinePay = root.getBoolean("OnlinePay");
        	} else {
        		onlinePay = false;
        	}
        	
        	if (root.has("Title")) {
        		root.getString("Title");
        	}
        }
	}
}
