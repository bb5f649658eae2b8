package unnamed;

import com.alipay.android.app.AlixPay;
import com.dangdang.shop.client2496416.PaylistActivity;

/** Tells whether the Alipay secure-pay plugin can be used. */
public final class PayAvailabilityChecker {
	private PaylistActivity activity;

	public PayAvailabilityChecker(PaylistActivity activity) {
		this.activity = activity;
	}

	public final boolean check() {
		return AlixPay.isInstalled(activity);
	}
}
