/*
 * Fetches one page of 20 comments for the view's action URL on a background thread and stores the
 * result on the view. On success it calls showComments. When the status fails or the fetch throws,
 * it clears the loading flag and posts a message runnable to the view's handler.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {

	final WeShopCommentListView view;

	public CommentLoadTask(WeShopCommentListView weShopCommentListView) {
		this.view = weShopCommentListView;
	}

	@Override
	public final void run() {
		// Loading is set first, so the scroll listener does not start a second load meanwhile.
		WeShopCommentListView.setLoading(view, true);
		try {
			WeShopCommentListView.setResult(
					view,
					AppLog.fetchCommentList(
							WeShopCommentListView.getActivity(view),
							WeShopCommentListView.getAction(view).url,
							WeShopCommentListView.getPage(view), 20));
			if (!WeShopCommentListView.getResult(view).status.success) {
				WeShopCommentListView.setLoading(view, false);
				WeShopCommentListView.getHandler(view).post(
						new CommentLoadSuccessRunnable(this));
				return;
			}
			WeShopCommentListView.showComments(view);
		} catch (Exception e) {
			WeShopCommentListView.setLoading(view, false);
			WeShopCommentListView.getHandler(view).post(
					new CommentLoadErrorRunnable(this, e));
		}
	}
}
