/*
 * Switches the detail page's list to forward entries and sets list mode 2. It recolours both tabs,
 * then reuses the stored forward adapter if there is one. Otherwise it builds that adapter from
 * the detail's forwards when they have items, adding a see-more row and saving the next page only
 * when nextPage is set. It dismisses the progress dialog shown by CommentTabClickListener at the
 * end.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

final class CommentTabSwitchTask implements Runnable {

	private CommentTabClickListener owner;

	CommentTabSwitchTask(CommentTabClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeiboDetailPageView.forwardTabOf(this.owner.binder.pageView).setTextColor(this.owner.binder.pageView.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.commentTabOf(this.owner.binder.pageView).setTextColor(this.owner.binder.pageView.getResources().getColor(R.color.listsummarycolor));
		
		// The adapter is built once and kept on the view, so later switches reuse the same
		// instance. With no forwards the list keeps its current adapter, but the mode still
		// becomes 2.
		if (WeiboDetailPageView.forwardAdapterOf(this.owner.binder.pageView) == null) {
			if (this.owner.binder.detail.forwards != null && this.owner.binder.detail.forwards.items.size() > 0) {
				WeiboDetailPageView.setForwardAdapter(this.owner.binder.pageView, new WeiboCommentAdapter(this.owner.binder.pageView, this.owner.binder.activity, this.owner.binder.detail.forwards.items));
				
				if (this.owner.binder.detail.forwards.nextPage != null) {
					WeiboDetailPageView.forwardAdapterOf(this.owner.binder.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.activityOf(this.owner.binder.pageView).getString(R.string.seemore)));
					WeiboDetailPageView.setNextPage(this.owner.binder.pageView, this.owner.binder.detail.forwards.nextPage);
				}
				
				WeiboDetailPageView.listViewOf(this.owner.binder.pageView).setAdapter(WeiboDetailPageView.forwardAdapterOf(this.owner.binder.pageView));
			}
		} else {
			WeiboDetailPageView.listViewOf(this.owner.binder.pageView).setAdapter(WeiboDetailPageView.forwardAdapterOf(this.owner.binder.pageView));
		}
		
		WeiboDetailPageView.progressDialogOf(this.owner.binder.pageView).dismiss();
		WeiboDetailPageView.setListMode(this.owner.binder.pageView, (byte)2);
		
	}
}
