/*
 * Handles a choice in the gallery's status dialog. An index below the action count launches that
 * action with the stored context. The index equal to the count reruns the gallery fetch on a new
 * thread unless the status disables retry, and higher indexes do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListGalleryView;

public final class GalleryItemClickListener3 implements DialogInterface.OnClickListener
{

	private CharSequence items[];
	private StatusInfo result;
	private CListGalleryView view;
	private Context context;
	public GalleryItemClickListener3(CListGalleryView listview, StatusInfo info,  
			Context context, CharSequence items[]) 
	{
		this.view = listview;
        result = info;
        this.context = context;
        this.items = items;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// Example: with two actions, 0 and 1 launch an action and 2 retries.
		if(which < result.actions.size())
        {
            ActionLauncher.launch(context, (ActionItem)result.actions.get(which), null);
            return;
        } 
		else if(which == result.actions.size() && !result.noRetry)
        {
            Thread t = new Thread(CListGalleryView.getFetchTask(view));
            t.start();
            return;
        }
		else
		{
		}
		
	}

}
