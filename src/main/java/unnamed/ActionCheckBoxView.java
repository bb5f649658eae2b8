/*
 * A view holding one checkbox, inflated from the action_checkbox layout and exposed through a
 * public field for callers to read or toggle.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ActionView;

public final class ActionCheckBoxView extends LinearLayout {


	public CheckBox checkBox;
	
	/**
	 * The ActionView argument is neither stored nor used; only the context drives inflation.
	 */
	public ActionCheckBoxView(ActionView view,Context context){
		super(context);
		inflate(context, R.layout.action_checkbox, this);
		checkBox = (CheckBox)findViewById(R.id.action_checkbox);
	}
	
	
}
