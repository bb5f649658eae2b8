/*
 * Fetches the child cities of a tapped row on the thread CityItemClickListener starts. If there is
 * data, it opens the next level in a new BaseActivity with the earlier choices and the tapped city
 * placed ahead of the children. No data, a failed status or an exception each show a dialog on the
 * UI thread, and the progress dialog is dismissed in each of these cases.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
    private CityItemClickListener itemClick;
    CityLoadTask(CityItemClickListener cityListAdapter) {
        this.itemClick = cityListAdapter;
    }

    @Override
    public final void run() {
        try {
            // The request uses the code of the tapped CityItem, which is read through the
            // listener's adapter and position.
            CityListInfo cityListInfo = AppLog.loadCityList(WeShopSelectCityView.getActivity(this.itemClick.adapter.view), ((CityItem) itemClick.adapter.cities.get(itemClick.position)).code);
            if (cityListInfo.status.success) {
                if (cityListInfo.hasData) {
                	WeShopSelectCityView.getPreCities(this.itemClick.adapter.view).add(this.itemClick.adapter.cities.get(itemClick.position));
                	Intent localIntent = new Intent(WeShopSelectCityView.getActivity(this.itemClick.adapter.view), BaseActivity.class);
                	Bundle localBundle = new Bundle();
                	// The chosen cities are listed first on the next level.
                	cityListInfo.cities.addAll(0, WeShopSelectCityView.getPreCities(this.itemClick.adapter.view));
                	localBundle.putSerializable("cityListInfo", cityListInfo);
                	// The next screen starts one level deeper: level 1 here opens level 2, where a
                	// tap returns the result instead of loading more cities.
                	localBundle.putInt("level", WeShopSelectCityView.getLevel(this.itemClick.adapter.view) + 1);
                	// A clone is passed, so the removal below does not change the list already put
                	// in the bundle.
                	ArrayList localArrayList = (ArrayList)WeShopSelectCityView.getPreCities(this.itemClick.adapter.view).clone();
                	localBundle.putParcelableArrayList("preCity", localArrayList);
                	// This removes the city added above. For example, with preCities [A] and B
                	// tapped, the next list is [A, B, children…] and preCity is [A, B], while [A]
                	// stays here, so going back finds this screen unchanged.
                	WeShopSelectCityView.getPreCities(this.itemClick.adapter.view).remove(-1 + WeShopSelectCityView.getPreCities(this.itemClick.adapter.view).size());
                	localIntent.putExtras(localBundle);
                	ActionItem actionItem = new ActionItem();
                	actionItem.type = 200005;
                	localIntent.putExtra("ActionItem", actionItem);
                	// Request code 60234 is the code CityResultListener checks, so a 10000 or
                	// 10001 from the next level comes back through it.
                	WeShopSelectCityView.getActivity(this.itemClick.adapter.view).startActivityForResult(localIntent, 60234);
                }
                else{
                	// A success with no children shows the fixed shoperror6 message.
                	WeShopSelectCityView.getActivity(this.itemClick.adapter.view).runOnUiThread(new Runnable() { public void run() { new AlertDialog.Builder(WeShopSelectCityView.getActivity(itemClick.adapter.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.shoperror6).setNeutralButton(R.string.close, new CityEmptyDismissListener(CityLoadTask.this)).show(); } });
                }
            } else {
            	// A failed status shows the status message.
            	WeShopSelectCityView.getActivity(this.itemClick.adapter.view).runOnUiThread(new Runnable() { public void run() { new AlertDialog.Builder(WeShopSelectCityView.getActivity(itemClick.adapter.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(cityListInfo.status.message).setNeutralButton(R.string.close, new CityLoadErrorDismissListener(CityLoadTask.this)).show(); } });
            }
            WeShopSelectCityView.getProgressDialog(this.itemClick.adapter.view).dismiss();
        }
        catch (Exception localException) {
        	// The dialog is dismissed first, then the exception's message is shown in a dialog on
        	// the UI thread.
        	WeShopSelectCityView.getProgressDialog(this.itemClick.adapter.view).dismiss();
        	localException.printStackTrace();
        	final String errorMessage = localException.getMessage();
        	WeShopSelectCityView.getActivity(this.itemClick.adapter.view).runOnUiThread(new Runnable() { public void run() { new AlertDialog.Builder(WeShopSelectCityView.getActivity(itemClick.adapter.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(errorMessage).setNeutralButton(R.string.close, new CityLoadErrorDismissListener(CityLoadTask.this)).show(); } });
        }
    }
}
