/*
 * Launches an item's action when its grid image is tapped. A null or empty action list does
 * nothing; otherwise the first entry flagged isDefault is used, and entry 0 is the fallback. For
 * flags [false, true, true], index 1 is launched.
 */
package unnamed;

import android.view.View;

final class GridImageClickListener3 implements View.OnClickListener {
  private ContentItem item;
  private GridAdapter3 adapter;

  GridImageClickListener3(GridAdapter3 paramGridAdapter, ContentItem paramContentItem) {
    adapter = paramGridAdapter;
    item = paramContentItem;
  }

  public final void onClick(View paramView) {
    if ((item.actionItems == null) || (item.actionItems.size() <= 0)) return;
    ActionItem localActionItem = (ActionItem) item.actionItems.get(0);

    for (int i = 0; i < item.actionItems.size(); i++) {
      if (((ActionItem) item.actionItems.get(i)).isDefault) {
        localActionItem = (ActionItem) item.actionItems.get(i);
        break;
      }
    }

    if (localActionItem != null) ActionLauncher.launch(adapter.activity, localActionItem, null);
  }
}
