/*
 * Shows a row of ActionItem labels for a CListGridImgTxtView, reusing rows through a
 * LabelViewHolder stored as the view tag. Each bind colors the selected label and sets a sort
 * arrow. It also attaches a LabelClickListener that selects that label and reloads the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class LabelAdapter extends BaseAdapter
{
  final CListGridImgTxtView gridView;
  private LayoutInflater inflater;
  /**
   * Label items, indexed by position.
   */
  private ArrayList items;

  public LabelAdapter(CListGridImgTxtView paramCListGridImgTxtView, ArrayList paramArrayList)
  {
    this.gridView = paramCListGridImgTxtView;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)CListGridImgTxtView.getActivity(paramCListGridImgTxtView).getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);

    // A null item gets the recycled view back as it is, which may be null.
    if (localActionItem == null)
      return paramView;

    LabelViewHolder holder;
    // Only a view that carries a tag is reused, and that tag is cast to LabelViewHolder.
    if ((paramView != null) && (paramView.getTag() != null))
      holder = (LabelViewHolder)paramView.getTag();
    else {
        holder = new LabelViewHolder(this);
        paramView = this.inflater.inflate(R.layout.labelitem, null);
        holder.text = ((TextView)paramView.findViewById(R.id.text));
        holder.arrow = ((ImageView)paramView.findViewById(R.id.arrow));
        paramView.setTag(holder);
      }

      // the selected label is highlighted
      if (CListGridImgTxtView.getSelectedLabel(this.gridView) == paramInt)
        holder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor3));
      else {
    	holder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor2));
      }
      // Direction 10 shows the up arrow and 11 the down arrow; any other value leaves the arrow
      // image unchanged.
      if (localActionItem.sortDirection == 10)
    	holder.arrow.setImageResource(R.drawable.arrow_label_up);
      else if (localActionItem.sortDirection == 11)
    	holder.arrow.setImageResource(R.drawable.arrow_label_down);

      holder.text.setText(localActionItem.title);

      // The listener goes on the text view only. A new one is attached on each bind, so a recycled
      // row acts for its current item.
      holder.text.setOnClickListener(new LabelClickListener(this, localActionItem));

      return paramView;
  }
}
