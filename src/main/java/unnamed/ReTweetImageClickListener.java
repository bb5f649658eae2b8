/*
 * Opens ImageViewDialogActivity for a reposted picture. It passes the clicked item's retweet
 * pictureUrl under the "SourceID" extra and starts the activity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;

 final class ReTweetImageClickListener
   implements View.OnClickListener
 {
   private ContentItem item;
   private WeiboListAdapter adapter;
 
   ReTweetImageClickListener(WeiboListAdapter paramShoppingListAdapter, ContentItem paramContentItem)
   {
     this.adapter = paramShoppingListAdapter;
     this.item = paramContentItem;
   }
 
   public final void onClick(View paramView)
   {
     Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
     localIntent.putExtra("SourceID", this.item.cObject.weibo.retweet.pictureUrl);
     this.adapter.activity.startActivity(localIntent);
   }
 }
