/*
 * Gives a module list row pressed feedback: on a down event the row takes the pressed color, and
 * on any event other than down or move it is restyled the way ModuleListAdapter.getView styles it,
 * including the alternating colors of styles 8 and 9 from the stored position. It returns false,
 * so the event is not consumed and the row's own click handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

final class ItemTouchListener implements View.OnTouchListener {
    private int position;
	private ModuleListAdapter adapter;

	ItemTouchListener(ModuleListAdapter adapter, int paramInt) {
		this.adapter = adapter;
        this.position = paramInt;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
        	paramView.setBackgroundColor(paramView.getResources().getColor(R.color.navitempressColor));
        else if (paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE) {
	        // Style 0 keeps whatever applyItemStyle sets; any other style is first reset to the
	        // unpressed color.
	        if (this.adapter.config.itemStyle != 0)
	        	paramView.setBackgroundColor(paramView.getResources().getColor(R.color.navitemunpressColor));
	
	        ModulePageLayout.applyItemStyle(this.adapter.layout, paramView, this.adapter.config.itemStyle);
	        // Only styles 8 and 9 add a row color here; position 3, for example, is odd and takes
	        // oddRowColor or altOddRowColor.
	        if (this.adapter.config.itemStyle > 7) {
	            if (this.adapter.config.itemStyle == 8) {
	                if (this.position % 2 == 0) {
	                	paramView.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.layout).evenRowColor);
	                } else {
	                	paramView.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.layout).oddRowColor);
	                }
	            } else if (this.adapter.config.itemStyle == 9)
	                if (this.position % 2 == 0) {
	                	paramView.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.layout).altEvenRowColor);
	                } else {
	                	paramView.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.layout).altOddRowColor);
	                }
	        }
        }
        return false;
    }
}
