/*
 * Launches one of the item's actions on click: the first action flagged as default, or else the
 * first in the list. With several actions it also passes an InnerItem wrapping the item; with
 * exactly one it passes none. Items without actions ignore clicks.
 */
package unnamed;

import android.view.View;

/**
 * 点击响应函数，处理ModuleItem
 * 
 *
 */
 final class ModuleItemClickListener implements View.OnClickListener{
	private ModuleItemAdapter2 adapter;
	private ModuleItem item;
	
	ModuleItemClickListener(ModuleItemAdapter2 adapter, ModuleItem i)
	{
		this.adapter = adapter;
		this.item = i;
	}
	public final void onClick(View v) {
		if(item.actions != null && item.actions.size() > 0)
		{
			ActionItem ai = (ActionItem)item.actions.get(0);
			for (int i=0; i<item.actions.size(); i++){
				if (((ActionItem)item.actions.get(i)).isDefault){
					ai = (ActionItem)item.actions.get(i);
					break;
				}
			}
			
			if (item.actions.size() > 1)
			{
				InnerItem aie = new InnerItem(true, null, this.item);
				ActionLauncher.launch(adapter.context, ai, aie);
			}
			else if(item.actions.size() == 1 && ai != null)
			{
				ActionLauncher.launch(adapter.context, ai, (InnerItem) null);
			}
		}
	}	
}
