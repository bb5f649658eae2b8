/*
 * Loads the next page when the list's ShopSearchItem row is tapped. It clears the refresh flag,
 * hides the row's title and summary, advances the page, then starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListView;

final class ReloadClickListener2
  implements View.OnClickListener
{
  private ListAdapter adapter;

  ReloadClickListener2(ListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View paramView)
  {
    CListView.setRefresh(adapter.listView, false);
    paramView.findViewById(R.id.title).setVisibility(View.GONE);
    paramView.findViewById(R.id.summary).setVisibility(View.GONE);
    CListView.nextPage(adapter.listView);
    new Thread(CListView.getLoadTask(adapter.listView)).start();
  }
}
