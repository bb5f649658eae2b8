/*
 * Shows a failed load result. It passes the status to the list view, then replaces the list's
 * adapter with a GridAdapter over a single row whose loadingtext view shows the status message.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  请求数据结果后的实现线程
 */
final class ShowTextResultRunnable implements Runnable {
	private StatusInfo r;

	private String text;

	private LoadDataRunnable owner;

	ShowTextResultRunnable(LoadDataRunnable owner, StatusInfo r, String text) {
		this.owner = owner;
		this.r = r;
		this.text = text;
	}

	@Override
	public final void run() {
		owner.listView.showStatus(CListView.getActivity(owner.listView), r);

		// One map with key "text" makes one row, and that key must match the from-array given to
		// the adapter.
		ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("text", text);
		listItem.add(map);

		GridAdapter adapter = new GridAdapter(CListView.getActivity(owner.listView),
				listItem, R.layout.listresultitem, new String[] { "text" },
				new int[] { R.id.loadingtext });

		CListView.getListView(owner.listView).setAdapter(adapter);
	}
}
