/*
 * Launches a product action from a row. For removing actions it then drops the row's category from
 * the view's goods items and installs a new list adapter over the shortened list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListFullView;

final class RemoveItemClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
    private ActionItem product;
    private ContentItem category;

    RemoveItemClickListener(WeiboListAdapter adapter, ActionItem product, ContentItem category){
    	this.adapter = adapter;
        this.product = product;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
    	ActionLauncher.launch(adapter.activity, this.product, null);
		// Removal is checked after the launch call. Example: type 402 always removes the row;
		// removable 1 with operateCode 4 removes it; removable 1 with operateCode 3 keeps it.
		if (this.product.type == 402 || (this.product.removable == 1&&this.product.operateCode==4)) {
			CListFullView.getGoodsItems(adapter.listView).remove(this.category);
			CListFullView.getListView(adapter.listView).setAdapter(new WeiboListAdapter(adapter.listView, adapter.activity, CListFullView.getListPage(adapter.listView), CListFullView.getGoodsItems(adapter.listView)));
		}
	}
}
