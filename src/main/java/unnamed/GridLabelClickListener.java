/*
 * Handles a choice in a dialog list made of the status info's actions followed by one extra entry.
 * A choice inside the actions launches that action. The extra entry starts the grid's load
 * runnable on a new thread unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListGridView;

public final class GridLabelClickListener implements DialogInterface.OnClickListener
{
	private CListGridView grid;
	private StatusInfo model;
	private Context context;
	private CharSequence[] labels;
	
	public GridLabelClickListener(CListGridView view, StatusInfo info, Context context, CharSequence[] sequences)
	{
		this.grid = view;
		this.model = info;
		this.context = context;
		this.labels = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// With 3 actions, choices 0 to 2 launch an action, choice 3 may load, and any higher index
		// does nothing.
		if (which < model.actions.size())
		{
			ActionLauncher.launch(context, (ActionItem) model.actions.get(which), null);
		}
		else if (which == model.actions.size())
		{
			// The entry after the actions loads more data unless loading has finished
			if (!model.noRetry)
			{
				new Thread(CListGridView.getLoadRunnable(grid)).start();
			}
		}
	}
}
