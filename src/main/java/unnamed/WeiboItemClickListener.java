/*
 * Row click in the weibo list: launches the captured item's action through ActionLauncher, with
 * the adapter's activity as context.
 */
package unnamed;

import android.view.View;

final class WeiboItemClickListener implements View.OnClickListener {
    private WeiboListAdapter2 adapter;
    private WeiboItem item;

    WeiboItemClickListener(WeiboListAdapter2 adapter, WeiboItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
