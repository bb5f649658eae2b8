/*
 * Merges the page stored by LoadDataTask's fetch into the grid view's two item lists and rebinds
 * the matching adapter, so that fetch must have finished first. Content items feed GridAdapter3
 * and list items feed GridImageAdapter; a page's content items take precedence over its list
 * items. The task then clears the loading flag, passes the page to the activity and dismisses the
 * progress dialog.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * 刷新网格列表数据
 */
public final class GridRefreshTask implements Runnable {
	private CListGridImgTxtView view;

	public GridRefreshTask(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// A clear-on-load empties both lists. Otherwise a trailing WeiboListItem in the content
		// items, or a trailing GridListItem in the list items, is removed before the new page is
		// appended.
		if (CListGridImgTxtView.isClearOnLoad(view)) {
			CListGridImgTxtView.getContentItems(view).clear();
			CListGridImgTxtView.getListItems(view).clear();
		} else {
			if (CListGridImgTxtView.getContentItems(view).size() > 0
					&& (CListGridImgTxtView.getContentItems(view).get(CListGridImgTxtView
							.getContentItems(view).size() - 1) instanceof WeiboListItem)) {
				CListGridImgTxtView.getContentItems(view).remove(
						CListGridImgTxtView.getContentItems(view).size() - 1);
				// In list mode 1 the installed adapter is pointed at the shortened list and
				// notified right away.
				if (CListGridImgTxtView.getListMode(view) == 1) {
					GridAdapter3 ftv = (GridAdapter3) CListGridImgTxtView
							.getGridView(view).getAdapter();
					ftv.items = CListGridImgTxtView.getContentItems(view);
					ftv.notifyDataSetChanged();
				}
			}
			if (CListGridImgTxtView.getListItems(view).size() > 0
					&& (CListGridImgTxtView.getListItems(view).get(CListGridImgTxtView
							.getListItems(view).size() - 1) instanceof GridListItem)) {
				CListGridImgTxtView.getListItems(view).remove(
						CListGridImgTxtView.getListItems(view).size() - 1);

				if (CListGridImgTxtView.getListMode(view) == 1) {
					GridImageAdapter ftv = (GridImageAdapter) CListGridImgTxtView
							.getGridView(view).getAdapter();
					ftv.items = CListGridImgTxtView.getListItems(view);
					ftv.notifyDataSetChanged();
				}
			}
		}
		// The page info or the empty view is chosen before this page's items are appended, so the
		// choice reflects only items kept from earlier pages.
		if (CListGridImgTxtView.getContentItems(view).size() > 0
				|| CListGridImgTxtView.getListItems(view).size() > 0) {
			CListGridImgTxtView.showPageInfo(view,
					CListGridImgTxtView.getPageData(view).pageInfo);
		} else {
			view.showEmptyView(CListGridImgTxtView.getPageData(
					view).pageInfo);
		}

		if (CListGridImgTxtView.getPageData(view).contentItems.size() > 0) {
			for (ContentItem item : (ArrayList<ContentItem>) CListGridImgTxtView.getPageData(view).contentItems) {
				CListGridImgTxtView.getContentItems(view).add(item);
			}
			// Page 1 or lower installs a new adapter, which picks up the shared list itself. Later
			// pages reuse the installed adapter, and any exception there is swallowed.
			if (CListGridImgTxtView.getPageNumber(view) <= 1) {
				CListGridImgTxtView.getGridView(view).setAdapter(
						new GridAdapter3(view, CListGridImgTxtView
								.getActivity(view)));
			} else {
				try {
					GridAdapter3 ftv = (GridAdapter3) CListGridImgTxtView
							.getGridView(view).getAdapter();
					ftv.items = CListGridImgTxtView.getContentItems(view);
					ftv.notifyDataSetChanged();
				} catch (Exception e) {
				}
			}
		} else if (CListGridImgTxtView.getPageData(view).listItems.size() > 0) {
			for (ListItem item : (ArrayList<ListItem>) CListGridImgTxtView.getPageData(view).listItems) {
				CListGridImgTxtView.getListItems(view).add(item);
			}

			if (CListGridImgTxtView.getPageNumber(view) <= 1) {
				CListGridImgTxtView.getGridView(view).setAdapter(
						new GridImageAdapter(view, CListGridImgTxtView
								.getActivity(view)));
			} else {
				try {
					GridImageAdapter ftv = (GridImageAdapter) CListGridImgTxtView
							.getGridView(view).getAdapter();
					ftv.items = CListGridImgTxtView.getListItems(view);
					ftv.notifyDataSetChanged();
				} catch (Exception e) {

				}
			}
		}
		// These steps run on every path, including a page that added no items.
		CListGridImgTxtView.setLoading(view, false);
		CListGridImgTxtView.getActivity(view).showListInfo(
				CListGridImgTxtView.getPageData(view));
		CListGridImgTxtView.getProgressDialog(view).dismiss();
	}
}
