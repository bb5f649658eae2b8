/*
 * Starts the intent given at construction, with the url of the item's image at index 8 stored as
 * "SourceID". The same Intent object is reused, so each click overwrites the previous extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class ShopIntentClickListener implements View.OnClickListener {
	private CommentListAdapter2 owner;
	private Intent intent;
	private CommentData item;
	
	ShopIntentClickListener(CommentListAdapter2 owner, Intent intent, CommentData item){
		this.owner = owner;
		this.intent = intent;
		this.item = item;
	}
	
	@Override
	public final void onClick(View paramView) {
		intent.putExtra("SourceID", this.item.images.get(8).url);
		WeShopDetailPageView.getActivity(this.owner.detailView).startActivity(intent);
	}
	
}
