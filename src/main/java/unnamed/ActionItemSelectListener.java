/*
 * Launches the action group at the tapped position when an item is clicked in any adapter view
 * other than the navigation grid. A group with several items opens its first item, with an
 * InnerItem wrapping the whole group. A group with one item opens that item alone. An empty group,
 * or a position past the end of the group list, does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.main;

public final class ActionItemSelectListener implements AdapterView.OnItemClickListener {

	private main activity;
	
	public ActionItemSelectListener(main activity) {
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView parent, View v,int position, long id) {
        
		
		// Clicks from the navigation grid are ignored, and the size check keeps get(position)
		// within the group list.
		if (parent != main.navGridView((activity)) && main.getAppData((activity)).groups.size() > position) {

 			if (((ActionGroup) main.getAppData((activity)).groups.get(position)).items.size() > 1) {
				InnerItem inner = new InnerItem(true, (ActionGroup) main.getAppData((activity)).groups.get(position), null);
				ActionLauncher.launch(activity, (ActionItem) (((ActionGroup) main.getAppData((activity)).groups.get(position)).items.get(0)), inner);
			} else if (((ActionGroup) main.getAppData((activity)).groups.get(position)).items.size() == 1) {
				ActionLauncher.launch(activity, (ActionItem) (((ActionGroup) main.getAppData((activity)).groups.get(position)).items.get(0)), null);
			}
		}
	}

}
