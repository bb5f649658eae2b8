/*
 * Applies a fetched page to the full list view. It hides the progress footer and clears both item
 * lists when refreshing. It then appends the result's content items, or its list items if there
 * are no content items. Page 1 installs a new adapter over the accumulated list, and later pages
 * re-point the current adapter and notify it. It ends by refreshing the display and clearing the
 * loading flag, which the scroll listener checks before starting another fetch.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListFullView;

import java.util.Iterator;

public final class FullViewUpdateTask implements Runnable
{
	private CListFullView view;
	
	public FullViewUpdateTask(CListFullView listfullview)
	{
		view = listfullview;
	}
	
	@Override
	public void run()
	{
		CListFullView.getProgressView(view).setVisibility(View.GONE);
        // In refresh mode the new result replaces the old one. The scroll listener turns refresh
        // off for appended pages, so those keep the rows already loaded.
        if(CListFullView.isRefreshing(view))
        {
        	CListFullView.getGoodsItems(view).clear();
        	CListFullView.getListItems(view).clear();
        } else
        {
            // When there is only one page and the last goods item is a group item, the current
            // adapter is re-pointed at the goods list and notified.
            if(CListFullView.getGoodsItems(view).size() > 0 && (CListFullView.getGoodsItems(view).get(CListFullView.getGoodsItems(view).size() - 1) instanceof ListGroupItem) && CListFullView.getTotalPages(view) == 1)
            {
                WeiboListAdapter weibolistadapter = (WeiboListAdapter)CListFullView.getListView(view).getAdapter();
                weibolistadapter.items=CListFullView.getGoodsItems(view);
                weibolistadapter.notifyDataSetChanged();
            }
            // Same rule for list items when the last one is a section item, using the full list
            // adapter.
            if(CListFullView.getListItems(view).size() > 0 && (CListFullView.getListItems(view).get(CListFullView.getListItems(view).size() - 1) instanceof SectionItem) && CListFullView.getTotalPages(view) == 1)
            {
            	FullListAdapter fulllistadapter = (FullListAdapter)CListFullView.getListView(view).getAdapter();
            	fulllistadapter.items=CListFullView.getListItems(view);
            	fulllistadapter.notifyDataSetChanged();
            }
        }
        // Content items take priority; list items are used only when the result carries no content
        // items.
        if(CListFullView.getResult(view).contentItems.size() > 0)
        {
            Iterator iterator1 = CListFullView.getResult(view).contentItems.iterator();
            do
            {
                if(!iterator1.hasNext())
                    break;
                ContentItem item = (ContentItem)iterator1.next();
                CListFullView.getGoodsItems(view).add(item);
            } while(true);
            // Pages after the first reuse the adapter already on the list. Any exception here,
            // such as a failed cast when a different adapter is installed, is swallowed and the
            // update is skipped.
            if(CListFullView.getPage(view) > 1)
                try
                {
                    WeiboListAdapter weibolistadapter = (WeiboListAdapter)CListFullView.getListView(view).getAdapter();
                    weibolistadapter.items=CListFullView.getGoodsItems(view);
                    weibolistadapter.notifyDataSetChanged();
                }
                catch(Exception _ex) { }
            else
            	CListFullView.getListView(view).setAdapter(new WeiboListAdapter(view, CListFullView.getContext(view), CListFullView.getListPage(view), CListFullView.getGoodsItems(view)));
        } else
        if(CListFullView.getResult(view).listItems.size() > 0)
        {
            Iterator iterator = CListFullView.getResult(view).listItems.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                ListItem listitem = (ListItem)iterator.next();
                CListFullView.getListItems(view).add(listitem);
            } while(true);
            // Same paging rule for list items, with FullListAdapter instead of WeiboListAdapter.
            if(CListFullView.getPage(view) > 1)
                try
                {
                    FullListAdapter fulllistadapter = (FullListAdapter)CListFullView.getListView(view).getAdapter();
                    fulllistadapter.items=CListFullView.getListItems(view);
                    fulllistadapter.notifyDataSetChanged();
                }
                catch(Exception _ex) { }
            else
                CListFullView.getListView(view).setAdapter(new FullListAdapter(view, CListFullView.getContext(view), CListFullView.getListPage(view), CListFullView.getListItems(view)));
        }
        // The loading flag is cleared last, after the display refresh, so a scroll-triggered fetch
        // stays blocked until the lists are updated.
        CListFullView.refreshDisplay(view);
        CListFullView.setLoading(view, false);
    
		
	}
}
