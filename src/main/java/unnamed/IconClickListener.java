/*
 * When the launch icon is tapped and actions exist, removes the pending hide callback, hides the
 * launch view at once and launches the first action.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.main;

final class IconClickListener implements View.OnClickListener {

	private IconLoadTask task;
	
	IconClickListener(IconLoadTask task){
		this.task = task;
	}
	
	public final void onClick(View v) {

		if(task.actions.size()>0){
			main.getHandler(task.activity).removeCallbacks(main.getHideRunnable(task.activity));
			main.launchView(task.activity).setVisibility(View.GONE);
			ActionLauncher.launch(task.activity, (ActionItem) (task.actions.get(0)), null);
		}
	}
	
	
}
