/*
 * Launches the action of one related goods item when its row is tapped, using the adapter's
 * activity as the context.
 */
package unnamed;

import android.view.View;

final class GoodsItemClickListener
implements View.OnClickListener {
    private GoodsAdapter adapter;
    private GoodsItem item;

    GoodsItemClickListener(GoodsAdapter goodsAdapter, GoodsItem goodsItem) {
        this.adapter = goodsAdapter;
        this.item = goodsItem;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(this.adapter.activity, this.item.action, null);
    }
}
