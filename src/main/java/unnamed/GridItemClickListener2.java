/*
 * Launches an action when a whole shop cell is tapped, choosing it like the image listener. A null
 * or empty list does nothing; otherwise the first isDefault entry wins. With no flag set, entry 0
 * is launched.
 */
package unnamed;

import android.view.View;

final class GridItemClickListener2
  implements View.OnClickListener
{
  private ContentItem item;
  private GridAdapter3 adapter;

  GridItemClickListener2(GridAdapter3 paramGridAdapter, ContentItem paramContentItem)
  {
    adapter = paramGridAdapter;
    item = paramContentItem; 
  }

  public final void onClick(View paramView)
  {
    if ((item.actionItems == null) || (item.actionItems.size() <= 0)) {
      return;
    }

    ActionItem ai = (ActionItem)item.actionItems.get(0);
    for (int i = 0; i < item.actionItems.size(); i++) {
      if (((ActionItem)item.actionItems.get(i)).isDefault) {
        ai = (ActionItem)item.actionItems.get(i);
        break;
      }
    }
    if (ai != null)
      ActionLauncher.launch(adapter.activity, ai, null);
  }
}
