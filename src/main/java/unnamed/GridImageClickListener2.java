/*
 * Moves the grid back to page 1 with the tapped item's id in its request and sets the grid's
 * clear-on-load flag. It then shows the grid's existing progress dialog and starts the load
 * runnable on a new thread.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListGridView;

final class GridImageClickListener2 implements View.OnClickListener
{
	private GridImageAdapter2 adapter;
	private ListItem item;
	
	GridImageClickListener2(GridImageAdapter2 adapter, ListItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view)
	{
		CListGridView.setPage(this.adapter.grid, 1);
		CListGridView.getRequest(this.adapter.grid).itemId = this.item.id;
		CListGridView.setClearOnLoad(this.adapter.grid, true);
		CListGridView.getProgressDialog(this.adapter.grid).show();
	    new Thread(CListGridView.getLoadRunnable(this.adapter.grid)).start();
	}
}
