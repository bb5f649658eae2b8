/*
 * Handles the action button on a generic list row. It always launches the bound action first, and
 * for some action kinds it also drops the row from the list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListView;

final class ActionClickListener2 implements android.view.View.OnClickListener {
	private ListAdapter2 owner;
	private ActionItem actionItem;
	private ContentItem item;
	ActionClickListener2(ListAdapter2 owner, ActionItem actionItem, final ContentItem item) {
		this.owner = owner;
		this.actionItem = actionItem;
		this.item = item;
	}

	//动作按钮的处理
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(owner.activity, actionItem, null);
		// Type 402, or a removable action with operate code 4, removes this row's item from the
		// list view's content list. A new ListAdapter2 over that list is then installed, so the
		// list redraws without the row. Any other action leaves the list as it is.
		if(actionItem.type == 402) {
			CListView.getContentItems(owner.listView).remove(item);
			CListView.getListView(owner.listView).setAdapter(new ListAdapter2(owner.listView, owner.activity, CListView.getListPage(owner.listView),CListView.getContentItems(owner.listView)));
		}else if(actionItem.removable ==1 && actionItem.operateCode == 4) {
			CListView.getContentItems(owner.listView).remove(item);
			CListView.getListView(owner.listView).setAdapter(new ListAdapter2(owner.listView, owner.activity, CListView.getListPage(owner.listView),CListView.getContentItems(owner.listView)));
		}
	}
}
