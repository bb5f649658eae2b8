/*
 * Launches one of the tapped content item's actions with the grid's activity. Nothing happens when
 * the item has no actions.
 */
package unnamed;

import android.view.View;

final class GridItemClickListener implements View.OnClickListener
{
	private GridItemAdapter adapter;
	private ContentItem item;
	
	GridItemClickListener(GridItemAdapter adapter, ContentItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view)
	{
		if (this.item.actionItems != null && this.item.actionItems.size() > 0)
		{
			// Launch the first selected action, or the first action if none is selected
			ActionItem action = (ActionItem) this.item.actionItems.get(0);
			// The scan stops at the first action marked isDefault. For actions A, B (default) and
			// C (default), B is launched.
			for (int i = 0; i < this.item.actionItems.size(); i++)
			{
				if (((ActionItem) this.item.actionItems.get(i)).isDefault)
				{
					action = (ActionItem) this.item.actionItems.get(i);
					break;
				}
			}
			// The action is null only when the list holds null at the chosen slot.
			if (action != null)
			{
				ActionLauncher.launch(this.adapter.activity, action, null);
			}
		}
	}

}
