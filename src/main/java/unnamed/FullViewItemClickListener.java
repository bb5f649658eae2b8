/*
 * Handles a choice in the full list view's status dialog. An index below the action count launches
 * that action. The index just after the actions reruns the fetch on a new thread, unless the
 * status disables retry.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListFullView;

public final class FullViewItemClickListener implements DialogInterface.OnClickListener 
{

	private CharSequence items []; 
	private StatusInfo result;
	private CListFullView view;
	
	public FullViewItemClickListener(CListFullView listview, StatusInfo info, CharSequence items[])
	{
		view = listview;
		result = info;
		this.items = items;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		 // Example: with three actions, 0 to 2 launch an action, 3 retries, and any higher index
		 // does nothing.
		 if(which < result.actions.size())
	        {
	            ActionLauncher.launch(CListFullView.getContext(view), (ActionItem)result.actions.get(which), null);
	            return;
	        } else
	        if(which == result.actions.size() && !result.noRetry)
	        {
	            Thread t = new Thread(CListFullView.getFetchTask(view));
	            t.start();
	            return;
	        } else
	        {
	            return;
	        }
	}

}
