package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.android.app.AlixPay;

/** Hands an order to the Alipay plugin; its answer arrives on the handler as message what with the result string. */
public final class PayPluginLauncher {
	public final boolean pay(final String orderInfo, final Handler handler, final int what, Activity activity) {
		new Thread(new Runnable() {
			public void run() {
				Message msg = handler.obtainMessage(what, AlixPay.pay(orderInfo));
				handler.sendMessage(msg);
			}
		}).start();
		return true;
	}
}
