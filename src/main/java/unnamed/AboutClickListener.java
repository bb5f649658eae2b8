package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dangdang.shop.client2496416.R;

final class AboutClickListener implements View.OnClickListener {

	/*
	 * 调用类
	 */
	final OptionListAdapter owner;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	AboutClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {

		// Preference key under which the login name is stored; when nothing is saved, getString
		// returns the "" default, so the account line shows an empty value.
		final String accountLoginName = "username";

		SharedPreferences sp = this.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);

		String accountName = sp.getString(accountLoginName, "");

		// Each message line is a label resource, a full-width colon, then a value resource, joined
		// with newlines; the negative button does nothing beyond the dialog's own dismissal.
		AlertDialog.Builder ad = new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.about)
				.setMessage(this.owner.activity.getString(R.string.currentaccount) + "：" + accountName + "\n" + this.owner.activity.getString(R.string.currentversion) + "："
						+ this.owner.activity.getString(R.string.softversionshow) + "\n" + this.owner.activity.getString(R.string.publishedtime) + "："
						+ this.owner.activity.getString(R.string.softupdatetime) + "\n" + this.owner.activity.getString(R.string.websiteaddress) + "："
						+ this.owner.activity.getString(R.string.WebSite) + "\n" + this.owner.activity.getString(R.string.developby) + "："
						+ this.owner.activity.getString(R.string.DevelopName) + "\n" + this.owner.activity.getString(R.string.copyrightby) + "："
						+ this.owner.activity.getString(R.string.CopyRight))
				.setNegativeButton(R.string.ensure, new NoopAboutListener(this));

		// Only when hideAccount is false does the dialog get a second button that opens account
		// management.
		if (!this.owner.activity.hideAccount) {
			ad.setPositiveButton(R.string.accountmanagement, new OpenAccountListener(this));
		}

		ad.show();
	}
}
