/*
 * Appends a freshly loaded page of comments to the view's list, hides the loading view and clears
 * the loading flag. An empty page changes nothing else.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListUpdater implements Runnable {

	private WeShopCommentListView view;

	public CommentListUpdater(WeShopCommentListView weShopCommentListView) {
		this.view = weShopCommentListView;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getLoadingView(view).setVisibility(View.GONE);
		if (WeShopCommentListView.getResult(view).comments.size() > 0) {
			for (CommentData comment : (ArrayList<CommentData>) WeShopCommentListView.getResult(view).comments) {
				WeShopCommentListView.getComments(view).add(comment);
			}
			// Later pages reuse the adapter already on the list view, point it at the shared
			// comments list and notify it. The first page creates a new adapter and sets it on the
			// list view.
			if (WeShopCommentListView.getPage(view) > 1) {
				WeShopCommentListView.setAdapter(view, (CommentListAdapter) WeShopCommentListView.getListView(view).getAdapter());
				WeShopCommentListView.getAdapter(view).items = WeShopCommentListView.getComments(view);
				WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setAdapter(
						view,
						new CommentListAdapter(view,
								WeShopCommentListView.getActivity(view),
								WeShopCommentListView.getListPage(view),
								WeShopCommentListView.getComments(view)));
				WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getAdapter(view));
			}
		}
		WeShopCommentListView.setLoading(view, false);
	}
}
