/*
 * Opens a page through ActionLauncher with action type 20 and id 10, keyed by MyApplication.appId;
 * PrivacyClickListener differs only by using appKey.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.MyApplication;
import com.dangdang.shop.client2496416.view.WeShopLoginView;

public final class TermsClickListener implements View.OnClickListener {
	private WeShopLoginView view;
	
	public TermsClickListener(WeShopLoginView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View paramView) {
		ActionItem item = new ActionItem();
		item.type = 20;
		item.actionId = 10;
		item.key = MyApplication.appId;
		ActionLauncher.launch(WeShopLoginView.getActivity(this.view), item, null);
	}
	
}
