/*
 * Handles a tap on one city row by comparing the row position with the current level. Tapping row
 * 0 or 1 among the earlier choices closes this screen. At levels 0 and 1, a new choice starts
 * CityLoadTask on a new thread to fetch the next level. At level 2 or above, the choice is
 * appended to preCities and returned with result code 10000.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    final int position;
    CityItemClickListener(CityListAdapter cityListAdapter, int i) {
        this.adapter = cityListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View paramView) {
        WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
        // Rows below the current level are earlier choices; tapping one goes back.
        if (this.position < WeShopSelectCityView.getLevel(this.adapter.view)) {
            if (this.position == 1) {
                WeShopSelectCityView.getActivity(this.adapter.view).finish();
            }
            else if (this.position == 0) {
                // At level 2, this also sets 10001, which CityResultListener answers by finishing
                // its own activity, so two screens close; at level 1 only this screen closes.
                if (WeShopSelectCityView.getLevel(this.adapter.view) == 2) {
                    WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
                }
                WeShopSelectCityView.getActivity(this.adapter.view).finish();
            }
        }
        else if (WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
            new Thread(new CityLoadTask(this)).start();
        } else {
        	// The final choice joins the shared list, so the result carries every pick made on the
        	// way: picks A, then B, then C give [A, B, C].
        	WeShopSelectCityView.getPreCities(this.adapter.view).add(this.adapter.cities.get(this.position));
        	Intent localIntent = new Intent();
        	Bundle localBundle = new Bundle();
        	localBundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.view));
        	localIntent.putExtras(localBundle);
        	WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, localIntent);
        	WeShopSelectCityView.getActivity(this.adapter.view).finish();
        }
        WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
    }
}
