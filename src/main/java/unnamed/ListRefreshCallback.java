/*
 * On action, passes the list view's page data to its activity's showListInfo, so the activity
 * shows the list's current page.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListView;

public final class ListRefreshCallback implements ActionCallback{
	
	private CListView listView;
	public ListRefreshCallback(final CListView listView){
    	
    	this.listView = listView;
    	
    }

	@Override
	public void onAction() {
		
		CListView.getActivity(this.listView).showListInfo(CListView.getPageData(this.listView));
		
	}

}
