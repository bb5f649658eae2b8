/*
 * Shows a long toast on the UI thread that joins the "wrong" label with the load error text from
 * ContentWebViewClient, reaching the activity through its owner chain.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.R;

final class ErrorToastRunnable2 implements Runnable {

	/*
	 * 调用类
	 */
	private ContentWebViewClient owner;

	/*
	 * 错误信息
	 */
	private String message;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 * 
	 * @param message 信息
	 */
	ErrorToastRunnable2(ContentWebViewClient owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		// The text reads as the resource label, ": ", then the description passed in by
		// onReceivedError.
		Toast.makeText(this.owner.owner.host.activity, this.owner.owner.host.activity.getString(R.string.wrong) + ": " + this.message,
				Toast.LENGTH_LONG).show();
	}
}
