/*
 * Selects the tapped label on the grid view and then starts a load, so the load uses the new
 * label.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListGridView;

final class LabelClickListener2 implements View.OnClickListener
{
	private LabelListAdapter adapter;
	private ActionItem label;
	
	LabelClickListener2(LabelListAdapter adapter, ActionItem label)
	{
		this.adapter = adapter;
		this.label = label;
	}
	
	@Override
	public final void onClick(View view)
	{
		CListGridView.setSelectedLabel(this.adapter.grid, label);
        CListGridView.startLoad(adapter.grid);
	}
}
