/*
 * Fills the detail page from one detail object when run. It sets the author's avatar, name and
 * content, then either the item's own image or the forwarded-item block, the info line, and both
 * tab labels with their listeners. It then fills the list for the current mode, 1 for comments and
 * 2 for forwards, and stores the adapter on the view for the tab switch tasks. Finally it wires
 * the two links and the share button; a null detail leaves the page untouched.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

/**
 * Binder for Weibo detail data and WeiboDetailPageView
 *
 */
public final class WeiboDetailBinder implements Runnable {
	
	/**
	 * Every listener created here reads the view, detail and activity through this binder.
	 */
	final WeiboDetailPageView pageView;
	final WeiboDetail detail;
	final BaseActivity activity;

	public WeiboDetailBinder(WeiboDetailPageView pageView, WeiboDetail detail, BaseActivity activity) {
		this.pageView = pageView;
		this.detail = detail;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if (detail == null) {
			return;
		}
		
		if (detail.item != null) {
			PageItem detailItem = detail.item;
			
			// Avatar, name and content need a user; the image, forwarded block and tabs below are
			// filled even without one.
			if (detailItem.user != null) {
				// An empty avatar URL skips loading and leaves the avatar without a click
				// listener.
				if (!detailItem.user.avatarUrl.equals("")) {
					// Converts 48 dp to pixels for both sides of the requested avatar.
					int imageSize = DensityUtil.dip2px(this.activity, 48.0F);
					WeiboDetailPageView.activityOf(this.pageView).imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, detailItem.user.avatarUrl, imageSize, imageSize),
							WeiboDetailPageView.avatarViewOf(this.pageView),
							WeiboDetailPageView.activityOf(this.pageView).leftIcon,
							0,
							0,
							null,
							0);
					
					WeiboDetailPageView.avatarViewOf(this.pageView).setOnClickListener(new WeiboUserClickListener(this, detailItem));
				}
				if (!detailItem.user.name.equals("")) {
					WeiboDetailPageView.nameViewOf(this.pageView).setText(detailItem.user.name);
					WeiboDetailPageView.nameViewOf(this.pageView).setOnClickListener(new WeiboNameClickListener(this, detailItem));
				}
				if (detailItem.segments != null && detailItem.segments.size() != 0) {
					WeiboDetailPageView.showContent(this.pageView, detailItem.segments, WeiboDetailPageView.contentViewOf(this.pageView));
				}
			}
			
			// The item's own image wins: when its sourceId is non-empty, the forwarded block is
			// hidden even if a forwarded item exists.
			if (detailItem.image != null && !detailItem.image.sourceId.equals("")) {
				WeiboDetailPageView.imageViewOf(this.pageView).setVisibility(View.VISIBLE);
				WeiboDetailPageView.forwardedLayoutOf(this.pageView).setVisibility(View.GONE);
				
				// Requests the image as a 150 dp square, the same size the forwarded image uses
				// below.
				int imageSize = DensityUtil.dip2px(activity, 150.0F);
				
				WeiboDetailPageView.activityOf(this.pageView).imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, detailItem.image.sourceId, imageSize, imageSize),
						WeiboDetailPageView.imageViewOf(this.pageView), 
						WeiboDetailPageView.activityOf(this.pageView).leftIcon,
						0, 
						0, 
						null, 
						0);
				
				WeiboDetailPageView.imageViewOf(this.pageView).setOnClickListener(new ImageClickListener(this, detailItem));
			} else {
				// With neither an image nor a forwarded item, both areas are hidden.
				if (detailItem.forwarded == null) {
					WeiboDetailPageView.forwardedLayoutOf(this.pageView).setVisibility(View.GONE);
					WeiboDetailPageView.imageViewOf(this.pageView).setVisibility(View.GONE);
				} else {
					WeiboDetailPageView.forwardedLayoutOf(this.pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.imageViewOf(this.pageView).setVisibility(View.GONE);
					
					if (detailItem.forwarded != null) {
						PageItem forwardItem = detailItem.forwarded;
						
						// Each forwarded part is shown or hidden explicitly, so every part's
						// visibility depends only on this item.
						if (!forwardItem.user.name.equals("")) {
							WeiboDetailPageView.forwardedNameViewOf(this.pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.forwardedNameViewOf(this.pageView).setText(forwardItem.user.name);
							WeiboDetailPageView.forwardedNameViewOf(this.pageView).setOnClickListener(new ForwardNameClickListener(this, forwardItem));
						} else {
							WeiboDetailPageView.forwardedNameViewOf(this.pageView).setVisibility(View.GONE);
						}
						
						if (forwardItem.segments != null && forwardItem.segments.size() != 0) {
							WeiboDetailPageView.forwardedContentViewOf(this.pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.showContent(this.pageView, forwardItem.segments, WeiboDetailPageView.forwardedContentViewOf(this.pageView));
						} else {
							WeiboDetailPageView.forwardedContentViewOf(this.pageView).setVisibility(View.GONE);
						}
						
						if (forwardItem.image != null && !forwardItem.image.sourceId.equals("")) {
							WeiboDetailPageView.forwardedImageViewOf(this.pageView).setVisibility(View.VISIBLE);
							int imageSize = DensityUtil.dip2px(activity, 150.0F);
							
							WeiboDetailPageView.activityOf(this.pageView).imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, forwardItem.image.sourceId, imageSize, imageSize),
									WeiboDetailPageView.forwardedImageViewOf(this.pageView), 
									WeiboDetailPageView.activityOf(this.pageView).leftIcon,
									0, 
									0, 
									null, 
									0);
							
							WeiboDetailPageView.forwardedImageViewOf(this.pageView).setOnClickListener(new ForwardImageClickListener(this, forwardItem));
						} else {
							WeiboDetailPageView.forwardedImageViewOf(this.pageView).setVisibility(View.GONE);
						}
						
						// Counts follow the label string directly with no separator, unlike the
						// tab labels below, which add a colon.
						WeiboDetailPageView.forwardedCommentCountViewOf(this.pageView).setText(WeiboDetailPageView.activityOf(this.pageView).getString(R.string.comment) + forwardItem.commentCount);
						WeiboDetailPageView.forwardedForwardCountViewOf(this.pageView).setText(WeiboDetailPageView.activityOf(this.pageView).getString(R.string.forward) + forwardItem.forwardCount);
					}
				}				
			}
			
			// Info is set only when non-empty, so an empty value leaves whatever text the view
			// already had.
			if (!detailItem.info.equals("")) {
				WeiboDetailPageView.infoViewOf(this.pageView).setText(detailItem.info);
			}
			
			// A forward count of 5 gives the forward string followed by ":5". Clicking this tab
			// runs CommentTabClickListener, which switches to mode 2.
			WeiboDetailPageView.forwardTabOf(this.pageView).setText(WeiboDetailPageView.activityOf(this.pageView).getString(R.string.forward) + ":" + detailItem.forwardCount);
			WeiboDetailPageView.forwardTabOf(this.pageView).setOnClickListener(new CommentTabClickListener(this));
			
			// The comment tab starts in the title colour. Clicking it runs
			// ForwardTabClickListener, which switches to mode 1.
			WeiboDetailPageView.commentTabOf(this.pageView).setTextColor(this.pageView.getResources().getColor(R.color.listtitlecolor));
			WeiboDetailPageView.commentTabOf(this.pageView).setText(WeiboDetailPageView.activityOf(this.pageView).getString(R.string.comment) + ":" + detailItem.commentCount);
			WeiboDetailPageView.commentTabOf(this.pageView).setOnClickListener(new ForwardTabClickListener(this));
		}
		
		// Only modes 1 and 2 fill the list; any other mode leaves it without an adapter. The
		// adapter is stored on the view so a later tab switch reuses it instead of building a new
		// one.
		switch (WeiboDetailPageView.listModeOf(this.pageView)) {
			case 1:
				if (detail.comments != null && detail.comments.items.size() > 0) {
					WeiboDetailPageView.setCommentAdapter(this.pageView, new WeiboCommentAdapter(this.pageView, this.activity, detail.comments.items));
					
					// The see-more row goes last, and the next page is saved only when nextPage is
					// set.
					if (detail.comments.nextPage != null) {
						WeiboDetailPageView.commentAdapterOf(this.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.activityOf(this.pageView).getString(R.string.seemore)));
						WeiboDetailPageView.setNextPage(this.pageView, detail.comments.nextPage);
					}
					
					WeiboDetailPageView.listViewOf(this.pageView).setAdapter(WeiboDetailPageView.commentAdapterOf(this.pageView));
					// The list is resized only on this first fill; the tab switch tasks set an
					// adapter without resizing.
					this.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.listViewOf(this.pageView));
				}
				break;
			case 2:
				if (detail.forwards != null && detail.forwards.items.size() > 0) {
					WeiboDetailPageView.setForwardAdapter(this.pageView, new WeiboCommentAdapter(this.pageView, this.activity, detail.forwards.items));
					
					if (detail.forwards.nextPage != null) {
						WeiboDetailPageView.forwardAdapterOf(this.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.activityOf(this.pageView).getString(R.string.seemore)));
						WeiboDetailPageView.setNextPage(this.pageView, detail.forwards.nextPage);
					}
					
					WeiboDetailPageView.listViewOf(this.pageView).setAdapter(WeiboDetailPageView.forwardAdapterOf(this.pageView));
					this.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.listViewOf(this.pageView));
				}
				break;
		}
		
		// The links get listeners only when present, while the share button always gets one.
		if (detail.firstLink != null) {
			WeiboDetailPageView.firstLinkViewOf(this.pageView).setOnClickListener(new FirstLinkClickListener2(this));
		}
		
		if (detail.secondLink != null) {
			WeiboDetailPageView.secondLinkViewOf(this.pageView).setOnClickListener(new SecondLinkClickListener2(this));
		}
		
		WeiboDetailPageView.shareButtonOf(this.pageView).setOnClickListener(new ShareClickListener5(this));
		
	}

}
