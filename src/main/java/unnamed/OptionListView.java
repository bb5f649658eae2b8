/*
 * Settings view that inflates its layout and hands the option ListView to the activity. It then
 * fills the options and shows the title together with the list.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.OptionListActivity;
import com.dangdang.shop.client2496416.R;

/**
 * Settings screen: one list of options.
 */
public final class OptionListView extends RelativeLayout {
	public OptionListView(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.option, this);
		// Assigned before populateOptions is called.
		activity.listView = (ListView) findViewById(R.id.optionlist);
		OptionListActivity.populateOptions(activity);
		activity.showTitleAndList(getResources().getString(R.string.option), null);
	}
}
