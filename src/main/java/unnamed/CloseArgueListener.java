/*
 * View click handler that finishes the WeShopArgueActivity it was built with, closing that screen
 * when the bound view is tapped.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.WeShopArgueActivity;

public final class CloseArgueListener implements View.OnClickListener {

	private WeShopArgueActivity activity;
	
	public CloseArgueListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
