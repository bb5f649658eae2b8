/*
 * Builds the account-management screen: inflates the option layout, stores its ListView in the
 * activity's optionList field, fills it with four labels and routes taps to
 * ManageAccountItemListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.ManageAccountActivity;
import com.dangdang.shop.client2496416.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;
	
	public ManageAccountView(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option, this);
        activity.optionList = (ListView)findViewById(R.id.optionlist);
        activity.optionList.setDividerHeight(1);
        // The order of this array fixes the position each label is reported at to the item
        // listener, so reordering changes what a tap at a given position selects.
        activity.optionList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, 
            new String[] { activity.getString(R.string.changeusername), activity.getString(R.string.changepassword), 
        	activity.getString(R.string.changeaccount), activity.getString(R.string.userinfo) }));
        activity.optionList.setOnItemClickListener(new ManageAccountItemListener(this, activity));
        activity.showTitleAndList(this.getResources().getString(R.string.accountmanagement), 
        		null);
	}

}
