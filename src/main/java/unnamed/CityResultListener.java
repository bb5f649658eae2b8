/*
 * Handles results for request code 60234 from the next city level. Result 10000 is forwarded with
 * its intent and this activity finishes. Result 10001 finishes it without setting a result. Any
 * other combination is ignored.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.view.WeShopSelectCityView;

public final class CityResultListener implements ActivityResultListener {
    private WeShopSelectCityView view;
    public CityResultListener(WeShopSelectCityView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        if ((paramInt1 == 60234) && (paramInt2 == 10000)) {
            WeShopSelectCityView.getActivity(this.view).setResult(10000, paramIntent);
            WeShopSelectCityView.getActivity(this.view).finish();
        }
        else if ((paramInt1 == 60234) && (paramInt2 == 10001)) {
            WeShopSelectCityView.getActivity(this.view).finish();
        }
    }
}
