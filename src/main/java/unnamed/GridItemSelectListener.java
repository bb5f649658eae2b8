/*
 * Highlights the selected grid item in listcolor_press and paints the previously selected one
 * back. Between calls it remembers that view and the color to restore it to.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListGridView;

public final class GridItemSelectListener
  implements AdapterView.OnItemSelectedListener
{
  /**
   * The last highlighted view, null until the first selection.
   */
  private View selectedView;
  private CListGridView gridView;
  /**
   * Set to listcolor1 at each selection before selectedView is set, so the initial 0 is never
   * applied.
   */
  private int selectedColor;

  public GridItemSelectListener(CListGridView paramCListGridView)
  {
    this.gridView = paramCListGridView;
    this.selectedColor = 0;
    this.selectedView = null;
  }

  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    try
    {
      // restore the previously selected item before highlighting the new one
      if (this.selectedView != null)
      {
        this.selectedView.setBackgroundColor(this.selectedColor);
      }

      // The color is stored before the view, so selectedView is never set without a restore color.
      this.selectedColor = this.gridView.getResources().getColor(R.color.listcolor1);
      this.selectedView = paramView;
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor_press));
    } catch (Exception localException) {
    }
  }

  public final void onNothingSelected(AdapterView paramAdapterView)
  {
    if (this.selectedView != null)
      this.selectedView.setBackgroundColor(this.selectedColor);
  }
}
