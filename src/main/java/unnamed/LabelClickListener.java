/*
 * Handles a label tap: it records the tapped ActionItem as the selected label of the adapter's
 * view, then reloads that view, in that order.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

 final class LabelClickListener
   implements View.OnClickListener
 {
   private ActionItem item;
   private LabelAdapter adapter;
 
   LabelClickListener(LabelAdapter paramLabelAdapter, ActionItem paramActionItem)
   {
     this.adapter = paramLabelAdapter;
     this.item = paramActionItem;
   }
 
   public final void onClick(View paramView)
   {
     CListGridImgTxtView.selectLabel(this.adapter.gridView, this.item);
     CListGridImgTxtView.reload(this.adapter.gridView);
   }
 }
