/*
 * Starts deleting one comment on a background thread, so the network call in DeleteRunnable stays
 * off the UI thread.
 */
package unnamed;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
	final CommentListAdapter2 owner;
	final CommentData item;
	final int index;
	
	DeleteClickListener(CommentListAdapter2 owner, CommentData item, int index){
		this.owner = owner;
		this.item = item;
		this.index = index;
	}
	
	@Override
	public final void onClick(View paramView) {
		new Thread(new DeleteRunnable(this)).start();
	}
	
}
