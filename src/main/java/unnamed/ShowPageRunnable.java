/*
 * Shows a failed fetch's status on the grid view's activity. LoadDataTask posts it to the view's
 * handler, so it runs on that handler's thread.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowPageRunnable implements Runnable {
  private LoadDataTask parent;
  private StatusInfo data;
  private String text;

  ShowPageRunnable(LoadDataTask parent, StatusInfo data, String text) {
    this.parent = parent;
    this.data = data;
    this.text = text;
  }

  public final void run() {
    parent.view.showStatus(CListGridImgTxtView.getActivity(parent.view), data);
    ArrayList items = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", text);
    items.add(map);
  }
}
