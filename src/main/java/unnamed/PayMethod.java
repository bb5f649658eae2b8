/*
 * One payment option: its row label, and the logoIndex that picks its icon and its payment path.
 */
package unnamed;

import com.dangdang.shop.client2496416.PaylistActivity;

/**
 * 支付方式
 * @see PaylistActivity 
 *
 */
public final class PayMethod {
	String label;
	int logoIndex;

	public PayMethod(PaylistActivity paylistActivity, String label, int logoIndex) {
		this.label = label;
		this.logoIndex = logoIndex;
	}
}
