/*
 * List adapter that shows a detail page's comments, one CommentData per row, using the
 * shop_detailpage_comment_item layout. getView reuses row views through a ShopItemViewHolder kept
 * as the view tag. It then shows or hides each part of the row according to its data: up to nine
 * images, avatar, user name, user-type icon, text, date and a delete label. Image taps go to
 * per-slot click listeners that open ImageViewDialogActivity. The delete label and the menu image
 * get DeleteClickListener and ReplyInputClickListener, bound to the row position.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.LayoutImageView;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter2 extends BaseAdapter {
    /**
     * Package-visible so listeners created here, such as CommentImageClickListener, can reach the
     * page's activity through adapter.detailView.
     */
    final WeShopDetailPageView detailView;
    /**
     * The caller's list object itself is held, so later changes the caller makes to it are what
     * getCount and getView see.
     */
    ArrayList comments;
    private LayoutInflater inflater;

    public CommentListAdapter2(WeShopDetailPageView detailPageView,ArrayList paramArrayList) {
        this.detailView = detailPageView;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailPageView));
        this.comments = paramArrayList;
    }

    public final int getCount() {
        return comments.size();
    }

    public final Object getItem(int paramInt) {
        return this.comments.get(paramInt);
    }

    public final long getItemId(int paramInt) {
        // The position doubles as the id, so an id names a slot, not a comment, and shifts when
        // the list changes.
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        CommentData localCommentData = (CommentData) this.comments.get(paramInt);
        ShopItemViewHolder localshopShopItemViewHolder;
        // A null entry skips all binding and returns paramView as given, which is null when no
        // recycled view was passed.
        if (localCommentData != null) {
            if (paramView == null) {
                paramView = this.inflater.inflate(R.layout.shop_detailpage_comment_item, null);
                 // The holder caches the child views once per inflated row. The mapping is:
                 // thumbnail is the avatar, title the name, icon the info image, subtitle the
                 // content, price the date, badge the menu image and label the delete button.
                 localshopShopItemViewHolder = new ShopItemViewHolder(this);
                 localshopShopItemViewHolder.thumbnail = ((ImageView)paramView.findViewById(R.id.avatar));
                 localshopShopItemViewHolder.title = ((TextView)paramView.findViewById(R.id.name));
                 localshopShopItemViewHolder.icon = ((ImageView)paramView.findViewById(R.id.info));
                 localshopShopItemViewHolder.subtitle = ((TextView)paramView.findViewById(R.id.content));
                 localshopShopItemViewHolder.price = ((TextView)paramView.findViewById(R.id.date));
                 localshopShopItemViewHolder.badge = ((ImageView)paramView.findViewById(R.id.menu));
                 localshopShopItemViewHolder.label = ((TextView)paramView.findViewById(R.id.btnDelete));
                 localshopShopItemViewHolder.layoutImage = ((LayoutImageView)paramView.findViewById(R.id.image_view));
                 paramView.setTag(localshopShopItemViewHolder);
            }else{
    			// A recycled row still shows the previous comment, so every part below is set in
    			// both branches to clear leftover visibility and content.
    			localshopShopItemViewHolder = (ShopItemViewHolder)paramView.getTag();
            }
            // Both a null list and an empty list hide the image grid.
            if ((localCommentData.images == null) || (localCommentData.images.size() <= 0)) {
            	 localshopShopItemViewHolder.layoutImage.setVisibility(View.GONE);
            }else{
            	 localshopShopItemViewHolder.layoutImage.setVisibility(View.VISIBLE);
            	 localshopShopItemViewHolder.layoutImage.setImageResource(WeShopDetailPageView.getActivity(this.detailView), localCommentData.images);
            	// A new intent is built per bind and shared by all image listeners of this row;
            	// each click overwrites its SourceID extra before starting the activity.
            	Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), ImageViewDialogActivity.class);
                // A single image is shown through getSingleImage, which gets its own listener; the
                // numbered slots below are also wired whenever enough images exist.
                if (localCommentData.images.size() == 1) {
                	localshopShopItemViewHolder.layoutImage.getSingleImage().setOnClickListener(new CommentImageClickListener(this,intent,localCommentData));
                }
                if (localCommentData.images.size() > 0) {
                	localshopShopItemViewHolder.layoutImage.getImage1().setOnClickListener(new ShopItemClickListener0(this,intent,localCommentData));
                }

                // Slot n is wired only when at least n images exist. For example, with 3 images
                // the conditions > 0, > 1 and > 2 hold, so image1 to image3 get listeners and
                // image4 onward are left as they are.
                if (localCommentData.images.size() > 1) {
                	localshopShopItemViewHolder.layoutImage.getImage2().setOnClickListener(new ShopItemClickListener1(this,intent,localCommentData));
                }
                if (localCommentData.images.size() > 2) {
                	localshopShopItemViewHolder.layoutImage.getImage3().setOnClickListener(new ShopItemClickListener2(this,intent,localCommentData));
                }
                if (localCommentData.images.size() > 3) {
                	localshopShopItemViewHolder.layoutImage.getImage4().setOnClickListener(new ShopItemClickListener3(this,intent,localCommentData));
                }
                if (localCommentData.images.size() > 4) {
                	localshopShopItemViewHolder.layoutImage.getImage5().setOnClickListener(new ShopItemClickListener4(this,intent,localCommentData));
                }
                if (localCommentData.images.size() > 5) {
                	localshopShopItemViewHolder.layoutImage.getImage6().setOnClickListener(new ShopLinkClickListener5(this,intent,localCommentData));
                }
                if (localCommentData.images.size() > 6) {
                	localshopShopItemViewHolder.layoutImage.getImage7().setOnClickListener(new ShopLinkClickListener6(this,intent,localCommentData));
                }
                if (localCommentData.images.size() > 7) {
                	localshopShopItemViewHolder.layoutImage.getImage8().setOnClickListener(new ShopLinkClickListener7(this,intent,localCommentData));
                }
                if (localCommentData.images.size() > 8) {
                	// More than nine images still wires at most the nine numbered slots.
                	localshopShopItemViewHolder.layoutImage.getImage9().setOnClickListener(new ShopIntentClickListener(this,intent,localCommentData));
                }
            }
            // An empty avatar URL hides the avatar view instead of loading anything.
            if (!localCommentData.avatarUrl.equals("")) {
            	localshopShopItemViewHolder.thumbnail.setVisibility(View.VISIBLE);
            	// The image URL is built for screen width by 73.9% of screen width in integer
            	// math; for example, a 1080-wide screen gives 1080 by 1080*739/1000 = 798.
            	WeShopDetailPageView.getActivity(this.detailView).imageCache.loadImage(WeShopDetailPageView.getActivity(this.detailView), AppLog.buildImageUrl(WeShopDetailPageView.getActivity(this.detailView), localCommentData.avatarUrl,  WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000), localshopShopItemViewHolder.thumbnail, WeShopDetailPageView.getActivity(this.detailView).leftIcon, 0, 0, null, 0);
            }else{
            	localshopShopItemViewHolder.thumbnail.setVisibility(View.GONE);
            }
            if (!localCommentData.userName.equals("")) {
            	localshopShopItemViewHolder.title.setVisibility(View.VISIBLE);
            	localshopShopItemViewHolder.title.setText(localCommentData.userName);
            }else{
            	localshopShopItemViewHolder.title.setVisibility(View.GONE);
            }

            // userType 0 hides the icon, 1 shows icon_shoper, and any other value shows
            // icon_buyer.
            if (localCommentData.userType != 0) {
            	localshopShopItemViewHolder.icon.setVisibility(View.VISIBLE);
                if (localCommentData.userType == 1) {
                	localshopShopItemViewHolder.icon.setImageResource(R.drawable.icon_shoper);
                }else{
                	localshopShopItemViewHolder.icon.setImageResource(R.drawable.icon_buyer);
                }


            }else{
            	localshopShopItemViewHolder.icon.setVisibility(View.GONE);
            }
            // Content and date follow the same rule as the name: an empty string hides the view,
            // anything else is shown as is.
            if (!localCommentData.content.equals("")) {
            	localshopShopItemViewHolder.subtitle.setVisibility(View.VISIBLE);
            	localshopShopItemViewHolder.subtitle.setText(localCommentData.content);
            }else{
            	localshopShopItemViewHolder.subtitle.setVisibility(View.GONE);
            }
            if (!localCommentData.date.equals("")) {
            	localshopShopItemViewHolder.price.setVisibility(View.VISIBLE);
            	localshopShopItemViewHolder.price.setText(localCommentData.date);
            }else{
            	localshopShopItemViewHolder.price.setVisibility(View.GONE);
            }
            // The delete label is visible only for deletable comments, but its listener below is
            // attached either way.
            if (localCommentData.deletable) {
            	localshopShopItemViewHolder.label.setVisibility(View.VISIBLE);
            }else{
            	localshopShopItemViewHolder.label.setVisibility(View.GONE);
            }
            // Listeners are recreated on every bind so they carry this row's comment and position
            // rather than those of the row this view showed before.
            localshopShopItemViewHolder.label.setOnClickListener(new DeleteClickListener(this,localCommentData,paramInt));
            localshopShopItemViewHolder.badge.setOnClickListener(new ReplyInputClickListener(this,localCommentData,paramInt));
        }
		// This is either the recycled view passed in or the newly inflated one.
		return paramView;
    }
}
