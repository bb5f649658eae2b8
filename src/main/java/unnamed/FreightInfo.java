/*
 * Reads an order's freight and discount details from a JSON reader by handing the "StatusInfo",
 * "Yunfei" and "DiscountInfo" objects to their own constructors; an absent key, or a null reader,
 * leaves that field null.
 */
package unnamed;

import java.io.Serializable;

/**
 * 运费及优惠信息
 * 
 */
public final class FreightInfo implements Serializable {
	private static final long serialVersionUID = -8140568723008497371L;

	/**
	 * 订单当前状态
	 */
	public StatusInfo statusInfo;

	/**
	 * 运费信息
	 */
	public FreightDetail yunfei;
	
	/**
	 * 优惠信息
	 */
	public DiscountInfo discountInfo;
	
	/**
	 * A JsonException thrown by any nested constructor propagates out of this one.
	 */
	public FreightInfo(JsonObjectReader root)
	  throws JsonException{
        if (root != null) {
        	if (root.has("StatusInfo")) {
        		statusInfo = new StatusInfo(root.getJsonObject("StatusInfo"));
        	} else {
        		statusInfo = null;
        	}
        	
        	if (root.has("Yunfei")) {
        		yunfei = new FreightDetail(root.getJsonObject("Yunfei"));
        	} else {
        		yunfei = null;
        	}
        	if (root.has("DiscountInfo")) {
        		discountInfo = new DiscountInfo(root.getJsonObject("DiscountInfo"));
        	} else {
        		discountInfo = null;
        	}
        }
	}
	
}
