/*
 * On callback, reloads the list view with its own activity, the same reload a label click
 * triggers.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListView;

public final class ListUpdateCallback implements Callback{

	private CListView listView;
	public ListUpdateCallback(final CListView listView){
    	
    	this.listView = listView;
    	
    }

	@Override
	public void onCallback() {

		CListView.reload(this.listView, CListView.getActivity(this.listView));
		
	}
	
}
