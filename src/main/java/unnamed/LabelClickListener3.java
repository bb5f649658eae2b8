/*
 * Handles a click on a label row by marking its action item as the selected label of the adapter's
 * list view, then reloading that list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListView;

final class LabelClickListener3 implements View.OnClickListener {

	private LabelListAdapter2 adapter;
	private ActionItem item;

	LabelClickListener3(LabelListAdapter2 adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {

		CListView.selectLabel(adapter.listView, item);
		CListView.reload(adapter.listView,adapter.activity);
	}
}
