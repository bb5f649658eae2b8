/*
 * Adapter for a person's weibo list: each WeiboItem becomes a detailpage_weiboperson_item row with
 * avatar, name, text, either the item's own picture or a retweet block, and a creation time. An
 * empty string hides its view, and a picture takes precedence over the retweet block, so at most
 * one of the two shows. Rows are recycled through a WeiboItemViewHolder tag. Each row gets a touch
 * listener for the pressed colour and a click listener that launches the item's action, while
 * picture clicks open ImageViewDialogActivity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.PersonDetailPageView;

import java.util.ArrayList;

public final class WeiboListAdapter2 extends BaseAdapter {
    /**
     * Untyped list; elements are cast to WeiboItem, and a null element is handled in getView.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Package-visible for the click listeners, which start activities and actions from it.
     */
    BaseActivity activity;

    WeiboListAdapter2(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return (long)position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        WeiboItem item = (WeiboItem)items.get(position);
        View view = convertView;
        // A null item returns the recycled view untouched, which may be null or may still show
        // another item.
        if(item == null) return view;
        WeiboItemViewHolder holder = null;
        // The instanceof check rejects tags set by other code, so only a WeiboItemViewHolder is
        // reused.
        if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof WeiboItemViewHolder)) {
            holder = new WeiboItemViewHolder(this, (byte)0);
            view = inflater.inflate(R.layout.detailpage_weiboperson_item, null);
            holder.avatar = (ImageView)view.findViewById(R.id.avatar);
            holder.name = (TextView)view.findViewById(R.id.name);
            holder.content = (TextView)view.findViewById(R.id.Content);
            holder.picture = (ImageView)view.findViewById(R.id.Picture);
            holder.reTweetLayout = (RelativeLayout)view.findViewById(R.id.reTweet);
            holder.reTweetName = (TextView)view.findViewById(R.id.reTweetName);
            holder.reTweetContent = (TextView)view.findViewById(R.id.reTweetContent);
            holder.reTweetPicture = (ImageView)view.findViewById(R.id.reTweetPicture);
            holder.createTime = (TextView)view.findViewById(R.id.CreateTime);
            holder.commentCount = (TextView)view.findViewById(R.id.CommentNumber);
            holder.forwardCount = (TextView)view.findViewById(R.id.ForwardNumber);
            view.setTag(holder);
        } else {
            holder = (WeiboItemViewHolder)convertView.getTag();
        }

        //圖像
        if(!item.avatarUrl.equals("")) {
            holder.avatar.setVisibility(ImageView.VISIBLE);
            // The avatar is requested square at 32 dp converted to pixels, with leftIcon as the
            // placeholder.
            int size = DensityUtil.dip2px(activity, 32F);
            activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, item.avatarUrl, size, size), holder.avatar, activity.leftIcon, 0, 0, null, 0);
        } else {
            holder.avatar.setVisibility(ImageView.GONE);
        }

        if(!item.name.equals("")) {
            holder.name.setVisibility(TextView.VISIBLE);
            holder.name.setText(item.name);
        } else {
            holder.name.setVisibility(TextView.GONE);
        }

        if(!item.content.equals("")) {
            holder.content.setVisibility(TextView.VISIBLE);
            holder.content.setText(item.content);
        } else {
            holder.content.setVisibility(TextView.GONE);
        }

        // An item with its own picture hides the retweet block, even when it also has a retweet.
        if(!item.pictureUrl.equals("")) {
            holder.picture.setVisibility(ImageView.VISIBLE);
            holder.reTweetLayout.setVisibility(RelativeLayout.GONE);
            // Pictures are requested square at 150 dp converted to pixels.
            int size = DensityUtil.dip2px(activity, 150F);
            activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, item.pictureUrl, size, size), holder.picture, activity.leftIcon, 0, 0, null, 0);
            // The listener is created on every bind, so a recycled row opens the picture of the
            // item it now shows.
            holder.picture.setOnClickListener(new WeiboPictureClickListener(this, item));
        } else {
            // Without a picture the retweet block shows if there is a retweet; otherwise both are
            // hidden.
            if(item.reTweet == null) {
             	holder.reTweetLayout.setVisibility(RelativeLayout.GONE);
             	holder.picture.setVisibility(ImageView.GONE);
            } else {
            	holder.reTweetLayout.setVisibility(RelativeLayout.VISIBLE);
            	holder.picture.setVisibility(ImageView.GONE);
                if(item.reTweet != null) {
                	ReTweet reTweet = item.reTweet;
                	if(!reTweet.name.equals("")) {
    	        		holder.reTweetName.setVisibility(TextView.VISIBLE);
    	        		holder.reTweetName.setText(reTweet.name);
                	} else {
    	        		holder.reTweetName.setVisibility(TextView.GONE);
                	}
                	if(!reTweet.content.equals("")) {
    	        		holder.reTweetContent.setVisibility(TextView.VISIBLE);
    	        		holder.reTweetContent.setText(reTweet.content);
                	} else {
    	        		holder.reTweetContent.setVisibility(TextView.GONE);
                	}
                	if(!reTweet.pictureUrl.equals("")) {
                		holder.reTweetPicture.setVisibility(ImageView.VISIBLE);
                        int size = DensityUtil.dip2px(activity, 150F);
                        activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, reTweet.pictureUrl, size, size), holder.reTweetPicture, activity.leftIcon, 0, 0, null, 0);
                        holder.reTweetPicture.setOnClickListener(new ReTweetPictureClickListener(this, reTweet));
                    } else {
                        holder.reTweetPicture.setVisibility(ImageView.GONE);
                    }
                    // Comment and forward counts are written only in this branch, from the
                    // retweet's figures, each as the string resource followed by the number.
                    holder.commentCount.setText(activity.getString(R.string.comment) + reTweet.commentCount);
                    holder.forwardCount.setText(activity.getString(R.string.forward) + reTweet.forwardCount);
                }
        	}
        }

        if(!item.createTime.equals("")) {
            holder.createTime.setVisibility(TextView.VISIBLE);
            holder.createTime.setText(item.createTime);
        } else {
         	holder.createTime.setVisibility(TextView.GONE);
        }

        // The background is reset here so a recycled row left in the pressed colour starts in the
        // normal colour.
        view.setOnTouchListener(new ListItemTouchListener3(this));
        view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
        view.setClickable(true);
        // Each bind attaches a new listener, so the row launches the action of the item it now
        // shows.
        view.setOnClickListener(new WeiboItemClickListener(this, item));
        return view;
    }
}
