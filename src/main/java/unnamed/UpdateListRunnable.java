/*
 * Applies a fetched page to a CListView. It hides the progress view, clears or refreshes the
 * stored lists, updates the page info, and appends the new content items or list items. It then
 * binds them to a ListAdapter2 or ListAdapter and finally clears the loading flag and passes the
 * page data to the activity.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListView;

import java.util.ArrayList;

/**
 *  加载数据后更新列表
 */
public final class UpdateListRunnable implements Runnable {
    private CListView listView;

    public UpdateListRunnable(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
		//隐藏进度条
        CListView.getProgressView(listView).setVisibility(View.GONE);

        // A pending clear empties both stored lists, so the size check below calls initPageInfo
        // rather than updatePageInfo.
        if (CListView.isClearPending(listView)) {
            CListView.getContentItems(listView).clear();//清空列表容器
            CListView.getListItems(listView).clear();
        } else {
			//刷新已有适配器
            if (CListView.getContentItems(listView).size() > 0
                    && CListView.getContentItems(listView).get(CListView.getContentItems(listView)
                            .size() - 1) instanceof ShopCategoryItem
                    && CListView.getPageMode(listView) == 1) {

                // Reached in page mode 1 when the last stored content item is a ShopCategoryItem.
                // The current adapter is cast to ListAdapter2 and pointed at the stored list
                // before the new page is added.
                ListAdapter2 adapter2 = (ListAdapter2) CListView
                        .getListView(listView).getAdapter();
                adapter2.items = CListView.getContentItems(listView);
                adapter2.notifyDataSetChanged();
            }
            if (CListView.getListItems(listView).size() > 0
                    && CListView.getListItems(listView).get(CListView.getListItems(listView)
                            .size() - 1) instanceof ShopSearchItem
                    && CListView.getPageMode(listView) == 1) {

                // The same refresh for list items ending in a ShopSearchItem, cast to ListAdapter.
                ListAdapter adapter = (ListAdapter) CListView
                        .getListView(listView).getAdapter();
                adapter.items = CListView.getListItems(listView);
                adapter.notifyDataSetChanged();
            }
        }
        // Page info is initialised when both lists are empty and updated otherwise, before the new
        // items are appended.
        if (CListView.getContentItems(listView).size() <= 0
                && CListView.getListItems(listView).size() <= 0) {
            listView.initPageInfo(CListView.getPageData(listView).pageInfo);
        } else {
            CListView.updatePageInfo(listView, CListView.getPageData(listView).pageInfo);
        }

        // A page with any content items ignores its list items.
        if (CListView.getPageData(listView).contentItems.size() > 0) {
            for (ContentItem item : (ArrayList<ContentItem>) CListView.getPageData(listView).contentItems) {
                CListView.getContentItems(listView).add(item);
            }
            // Beyond page 1 the current adapter gets the grown list and is notified; otherwise a
            // new ListAdapter2 is installed.
            if (CListView.getPageIndex(listView) > 1) {
				try {
					ListAdapter2 adapter2 = (ListAdapter2) CListView
							.getListView(listView).getAdapter();
					adapter2.items = CListView.getContentItems(listView);
					adapter2.notifyDataSetChanged();
				}catch(Exception e) {}
            } else {
                ListAdapter2 adapter = new ListAdapter2(listView, CListView
                        .getActivity(listView), CListView.getListPage(listView), CListView
                        .getContentItems(listView));
                CListView.getListView(listView).setAdapter(adapter);
            }
        } else if (CListView.getPageData(listView).listItems.size() > 0) {
            for (ListItem item : (ArrayList<ListItem>) CListView.getPageData(listView).listItems) {
               CListView.getListItems(listView).add(item);
            }
            if (CListView.getPageIndex(listView) > 1) {
				try{
					ListAdapter adapter = (ListAdapter) CListView.getListView(listView)
						.getAdapter();
					adapter.items = CListView.getListItems(listView);
					adapter.notifyDataSetChanged();
				}catch(Exception e) {}
            } else {
                ListAdapter adapter = new ListAdapter(listView, CListView
                        .getActivity(listView), CListView.getListPage(listView), CListView
                        .getListItems(listView));
                CListView.getListView(listView).setAdapter(adapter);
            }
        }

        // Clears the loading flag that LoadDataRunnable set before the fetch.
        CListView.setLoading(listView, false);
        CListView.getActivity(listView).showListInfo(CListView.getPageData(listView));
    }
}
