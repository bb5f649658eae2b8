/*
 * Opens ShareActivity for the detail item and passes four extras. ActionItem is the page's item,
 * and Title is the sharewho string formatted with the user's name. ImageURL is the image sourceId,
 * or an empty string when there is no image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.ShareActivity;
import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ShareClickListener5 implements View.OnClickListener {
	
	private WeiboDetailBinder binder;

	ShareClickListener5(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(binder.activity, ShareActivity.class);
		intent.putExtra("ActionItem", WeiboDetailPageView.getWeiboItem(this.binder.pageView));
		
		intent.putExtra("Title", String.format(WeiboDetailPageView.activityOf(this.binder.pageView).getString(R.string.sharewho), this.binder.detail.item.user.name));
		intent.putExtra("ImageURL", this.binder.detail.item.image != null ? this.binder.detail.item.image.sourceId : "");		
		
		StringBuffer buffer = new StringBuffer();
		
		// Description joins every segment's text in order with no separator, so segments "a" and
		// "b" give "ab".
		for (CommentSegment segment : (ArrayList<CommentSegment>) this.binder.detail.item.segments) {
			buffer.append(segment.text);
		}
		
		intent.putExtra("Description",  buffer.toString());
		
		WeiboDetailPageView.activityOf(this.binder.pageView).startActivity(intent);
	}

}
