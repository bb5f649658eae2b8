/*
 * Opens the action chooser with all of a row's actions when its ">>" button is tapped.
 */
package unnamed;

import android.view.View;

final class ListMoreClickListener implements View.OnClickListener {
	private ListAdapter adapter;
	private ListItem item;

	ListMoreClickListener(ListAdapter adapter2,ListItem listItem) {
		adapter=adapter2;
		item = listItem;
	}

  public final void onClick(View paramView) {
	  ActionLauncher.showActions(adapter.activity, item.actions, null);
  }
}
