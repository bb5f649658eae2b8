package unnamed;

import android.os.Handler;

import com.alipay.android.app.AlixPay;

final class PayPluginRunnable implements Runnable {
	private String orderInfo;
	private Handler handler;
	private int what;

	PayPluginRunnable(String orderInfo, Handler handler, int what) {
		this.orderInfo = orderInfo;
		this.handler = handler;
		this.what = what;
	}

	@Override
	public final void run() {
		handler.sendMessage(handler.obtainMessage(what, AlixPay.pay(orderInfo)));
	}
}
