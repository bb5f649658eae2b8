package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CShakeView;

/**
 * Opens the first action of the shaken item when its card is clicked.
 */
final class ShakeCard19ClickListener implements View.OnClickListener {

	/** The task. */
	private ShakeUpdateTask task;
	
	/**
	 * Instantiates a new shake card19 click listener.
	 *
	 * @param task the task
	 */
	ShakeCard19ClickListener(ShakeUpdateTask task){
		
		this.task = task;
		
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
	
		// Launches the shaken item's first action with no extra data. The item is read at click
		// time, so a later shake's item is the one launched. It must have at least one action.
		ActionLauncher.launch(CShakeView.getActivity(this.task.shakeView), (ActionItem) CShakeView.getContentItem(this.task.shakeView).actionItems.get(0), null);
		
	}

}
