/*
 * On click, passes a content item's full action list to ActionLauncher.showActions, with the
 * adapter's activity and a null third argument.
 */
package unnamed;

import android.view.View;

final class ItemLinkClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	private ContentItem item;

    ItemLinkClickListener(WeiboListAdapter adapter, ContentItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	ActionLauncher.showActions(adapter.activity, item.actionItems, null);
	}
}
