/*
 * Posted to the evaluation view's handler when an upload throws. It marks the item failed at
 * progress 0, so the grid redraws it with a full mask, "0%" and the retry icon.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

final class UploadFailRunnable implements Runnable{
	private PhotoUploadTask task;
	
	UploadFailRunnable(PhotoUploadTask task){
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.getAdapter(this.task.view).getItemAt(this.task.position).progress = 0;
    	WeShopEvaluationView.getAdapter(this.task.view).getItemAt(this.task.position).failed = 1;
		WeShopEvaluationView.getAdapter(this.task.view).notifyDataSetChanged();
	}
	
}
