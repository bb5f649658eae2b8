/*
 * Restarts loading of the CListGridImgTxtView for the clicked ListItem. It resets the page index
 * to 1, puts the item's id on the request and sets clearOnLoad, then shows the progress dialog and
 * runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

 final class GridImageClickListener
   implements View.OnClickListener
 {
   private ListItem item;
   private GridImageAdapter adapter;
 
   GridImageClickListener(GridImageAdapter paramGridAdapter3, ListItem paramListItem)
   {
     this.adapter = paramGridAdapter3;
     this.item = paramListItem;
   }
 
   public final void onClick(View paramView)
   {
     CListGridImgTxtView.setPageIndex(this.adapter.gridView, 1);
     CListGridImgTxtView.getRequest(this.adapter.gridView).itemId = this.item.id;
     CListGridImgTxtView.setClearOnLoad(this.adapter.gridView, true);
     CListGridImgTxtView.getProgressDialog(this.adapter.gridView).show();
     new Thread(CListGridImgTxtView.getLoadTask(this.adapter.gridView)).start();
   }
 }
