/*
 * Gives a city row press feedback without consuming the touch. ACTION_DOWN paints the pressed
 * colour and a move keeps it. Any other action restores the background that
 * CityListAdapter.getView gives the same position at the current level.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;
    CityItemTouchListener(CityListAdapter cityListAdapter, int i) {
        this.adapter = cityListAdapter;
        this.position = i;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor_press));
        }
        else if (paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            // Restore the row's normal background once the press ends.
            switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
                default:
                	paramView.setBackgroundResource(R.color.listcolor1);break;
                case 1:
                    if (this.position == 0) {paramView.setBackgroundResource(R.color.listcolor2);
                    }else {paramView.setBackgroundResource(R.color.listcolor1); }
                    break;
            	case 2:
            	if (this.position == 0) {
            		paramView.setBackgroundResource(R.color.listcolor2);
            	}
            	else if (this.position == 1) {
            		// Replacing the leading #ff with #7f sets the alpha to 0x7f, so for example
            		// #ff112233 becomes #7f112233; this only works if the string starts with #ff.
            		paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.listcolor2).replace("#ff", "#7f")));
            	} else {paramView.setBackgroundResource(R.color.listcolor1);
            	}
            	}
            	}
        // Returning false leaves the event unconsumed, so the row's click listener still receives
        // the tap.
        return false;
    }
}
