/*
 * Starts the intent given at construction, with the url of the item's image at index 3 stored as
 * "SourceID". The Intent object is reused, so each click replaces the earlier extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class ShopItemClickListener3 implements View.OnClickListener {
	private CommentListAdapter2 owner;
	private Intent intent;
	private CommentData item;
	
	ShopItemClickListener3(CommentListAdapter2 owner, Intent intent, CommentData item){
		this.owner = owner;
		this.intent = intent;
		this.item = item;
	}
	
	@Override
	public final void onClick(View paramView) {
		intent.putExtra("SourceID", this.item.images.get(3).url);
		WeShopDetailPageView.getActivity(this.owner.detailView).startActivity(intent);
	}
	
}
