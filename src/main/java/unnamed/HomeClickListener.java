/*
 * Returns from the finish view to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.main;
import com.dangdang.shop.client2496416.view.WeShopFinishView;

public final class HomeClickListener implements View.OnClickListener {
	private WeShopFinishView view;
	
	public HomeClickListener(WeShopFinishView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View paramView) {
		Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
		// CLEAR_TOP finishes every activity above an existing main instance. SINGLE_TOP then lets
		// that instance take the intent in onNewIntent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(this.view).startActivity(intent);
	}
	
}
