/*
 * Handles a choice in a module page dialog whose first entries match the module's actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.ModulePageView;

public final class ModuleItemClickListener2 implements DialogInterface.OnClickListener {

	private ModulePageView moduleView;
	private StatusInfo moduleData;
	private Context context;
	private CharSequence[] items;
	
	public ModuleItemClickListener2(ModulePageView view,
			StatusInfo pageModule, Context context2,
			CharSequence[] items2) {
		this.moduleView = view;
		this.moduleData = pageModule;
		this.context = context2;
		this.items = items2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // An index below actions.size() launches that action. The index equal to the size starts
        // the view's load task on a new thread, but only when noRetry is false, and larger indexes
        // do nothing. For example, with two actions, which 2 reloads the page.
        if (which < moduleData.actions.size()) {
        	// 其它
            ActionLauncher.launch(this.context, (ActionItem) moduleData.actions.get(which), null);
        } else if (which == moduleData.actions.size() && !moduleData.noRetry) {
        	// 刷新
    		new Thread(ModulePageView.getLoadTask(moduleView)).start();
        }
	}

}
