/*
 * A dialog button that retries a module page load. It shows the view's progress dialog, then runs
 * the load task on a new thread, reaching the view through the error runnable's task.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.ModulePageView;

final class ModuleRefreshClickListener implements DialogInterface.OnClickListener {

	private ModuleErrorDialogRunnable parent;
	
	ModuleRefreshClickListener(ModuleErrorDialogRunnable owner) {
		parent = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(parent.task.moduleView).show();
		new Thread(ModulePageView.getLoadTask(parent.task.moduleView)).start();
	}
}
