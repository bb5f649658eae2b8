/*
 * Launches the clicked row's user action from the adapter's activity; WeiboCommentAdapter attaches
 * it to each row's name label.
 */
package unnamed;

import android.view.View;

final class CommentNameClickListener implements View.OnClickListener {
	
	private WeiboCommentAdapter adapter;
	private PageItem item;

	CommentNameClickListener(WeiboCommentAdapter adapter, PageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, this.item.user.action, null);
	}

}
