/*
 * Opens ImageViewDialogActivity for the clicked item's own weibo pictureUrl, passed under the
 * "SourceID" extra and started from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;

 final class TweetImageClickListener
   implements View.OnClickListener
 {
   private ContentItem item;
   private WeiboListAdapter adapter;
 
   TweetImageClickListener(WeiboListAdapter paramShoppingListAdapter, ContentItem paramContentItem)
   {
     this.adapter = paramShoppingListAdapter;
     this.item = paramContentItem;
   }
 
   public final void onClick(View paramView)
   {
     Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
     localIntent.putExtra("SourceID", this.item.cObject.weibo.pictureUrl);
     this.adapter.activity.startActivity(localIntent);
   }
 }
