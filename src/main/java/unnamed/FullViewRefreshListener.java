/*
 * Handles a header click for a list bound through WeiboListAdapter. It shows the loading
 * indicator, turns refresh off, advances the page of the adapter's list view and starts its fetch
 * task on a new thread.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListFullView;

final class FullViewRefreshListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	
	FullViewRefreshListener(WeiboListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		CListFullView.setRefresh(adapter.listView, false);
		view.findViewById(R.id.title).setVisibility(View.GONE);
		view.findViewById(R.id.summary).setVisibility(View.GONE);
		view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		CListFullView.nextPage(adapter.listView);
		new Thread(CListFullView.getFetchTask(adapter.listView)).start();
	}
}
