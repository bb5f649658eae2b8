/*
 * Supplies PageItem rows to the detail page's list and serves both the comment and forward lists.
 * A row with empty moreText is drawn as a user entry with avatar, name and content, reusing a
 * recycled view through CommentViewHolder. A SeeMoreItem is drawn as a single label whose click
 * starts loading more. The binder and the tab switch tasks append that see-more item to the items
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Weibo comment adapter
 *
 */
public final class WeiboCommentAdapter extends BaseAdapter {
	
	final WeiboDetailPageView pageView;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Holds the caller's list itself, so the SeeMoreItem that callers append also shows up here.
	 */
	ArrayList items;
	
	public WeiboCommentAdapter(WeiboDetailPageView pageView, BaseActivity activity, ArrayList items) {
		this.pageView = pageView;
		this.activity = activity;
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup paramViewGroup) {
		PageItem item = (PageItem) items.get(position);
		// A null entry returns the recycled view unchanged, which may itself be null.
		if (item == null) {
			return convertView;
		}
		
		final View view;
		
		// Empty moreText selects the entry layout. Otherwise only a SeeMoreItem gets a view, and
		// any other item returns the recycled view.
		if (item.moreText.equals("")) {			
			CommentViewHolder viewHolder;
			
			// Reuses a recycled view only when its tag is a CommentViewHolder. See-more views get
			// no tag, so they are never reused as entries.
			if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CommentViewHolder) {
				viewHolder = (CommentViewHolder) convertView.getTag();
				view = convertView;
			} else {
				viewHolder = new CommentViewHolder(this);
				view = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
				viewHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
				viewHolder.name = (TextView) view.findViewById(R.id.name);
				viewHolder.content = (TextView) view.findViewById(R.id.content);
				// Entry rows share the layout with see-more rows, so the more label is hidden
				// here.
				view.findViewById(R.id.more).setVisibility(View.GONE);
				view.setTag(viewHolder);					
			}
			
			// Every field and listener is set again on each call, since a recycled row may still
			// show another item's avatar, name or content.
			if (!item.user.smallAvatarUrl.equals("")) {
				viewHolder.avatar.setVisibility(View.VISIBLE);
				int imageSize = DensityUtil.dip2px(this.activity, 32.0F);
				this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.user.smallAvatarUrl, imageSize, imageSize),
						viewHolder.avatar,
						this.activity.leftIcon,
						0, 
						0, 
						null, 
						0);
				
				viewHolder.avatar.setOnClickListener(new CommentAvatarClickListener(this, item));
			} else {
				viewHolder.avatar.setVisibility(View.GONE);
			}
			
			if (!item.user.name.equals("")) {
				viewHolder.name.setVisibility(View.VISIBLE);
				viewHolder.name.setText(item.user.name);
				
				viewHolder.name.setOnClickListener(new CommentNameClickListener(this, item));
			} else {
				viewHolder.name.setVisibility(View.GONE);
			}
			
			if (item.segments != null && item.segments.size() != 0) {
				viewHolder.content.setVisibility(View.VISIBLE);
				WeiboDetailPageView.showContent(this.pageView, item.segments, viewHolder.content);
			} else {
				viewHolder.content.setVisibility(View.GONE);
			}		
		} else {
			if (item instanceof SeeMoreItem) {
				// See-more rows always inflate a fresh view and hide the entry parts.
				view = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
				TextView moreLabel = (TextView) view.findViewById(R.id.more);
				moreLabel.setTextColor(this.pageView.getResources().getColor(R.color.listsummarycolor));
				moreLabel.setVisibility(View.VISIBLE);
				view.findViewById(R.id.avatar).setVisibility(View.GONE);
				view.findViewById(R.id.name).setVisibility(View.GONE);
				view.findViewById(R.id.content).setVisibility(View.GONE);
				moreLabel.setText(item.moreText);
				
				view.setOnClickListener(new LoadMoreClickListener(this));
			} else {
				view = convertView;
			}
		}
		
		return view;
	}
	
}
