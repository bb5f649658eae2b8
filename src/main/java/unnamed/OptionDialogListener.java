/*
 * On click, builds an ActionItem with fixed ids, the option title and optionFlag set, and hands it
 * to ActionLauncher from the adapter's activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.dangdang.shop.client2496416.R;

final class OptionDialogListener implements OnClickListener {
	private OptionListAdapter host;
	
	OptionDialogListener(OptionListAdapter host) {
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem ai = new ActionItem();
		ai.actionId = 700;
		ai.title = host.activity.getString(R.string.option);
		ai.zid = 0;
		ai.type = 3;
		ai.sourceId = "3";
		ai.optionFlag = true;
		ActionLauncher.launch(host.activity, ai, null);
	}
}
