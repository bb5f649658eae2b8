/*
 * Handles the share option in the options list. It builds the app's page link from a fixed prefix,
 * the SCID string resource and ".aspx", and passes it to ActionLauncher.share with the app name as
 * subject.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;

final class ShareClickListener implements View.OnClickListener {

	/*
	 * 调用类
	 */
	private OptionListAdapter owner = null;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	ShareClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {

		String mesage = "http://app.shopclient.example/m/s" + this.owner.activity.getString(R.string.SCID) + ".aspx";
		String subject = this.owner.activity.getString(R.string.app_name);

		// 分享应用链接
		ActionLauncher.share(this.owner.activity, subject, mesage);
	}

}
