/*
 * Runs off the UI thread to fetch the region list with AppLog.loadCityList and act on it. A failed
 * status posts ShowRegionMessage with the returned message. A success with data opens the picker
 * at level 0 under request code 60234, and CityPickResultListener reads that request code when the
 * result is 10000. A success without data posts RegionFailureRunnable. Error dialogs go back
 * through the view's handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

final class AddressRegionLoadTask implements Runnable {
	final AddressAddClickListener listener ;
	
	AddressRegionLoadTask(AddressAddClickListener listener) {
		this.listener = listener ;
	}

	@Override
	public final void run() {
		try{
			CityListInfo cityListInfo = AppLog.loadCityList(WeShopReceiverAddressAddView.getActivity(listener.view), 1);
			if(!cityListInfo.status.success){
				WeShopReceiverAddressAddView.getHandler(listener.view).post(new ShowRegionMessage(this, cityListInfo));
			}
			else{
				if(cityListInfo.hasData){
		    		Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(listener.view), BaseActivity.class);
			        Bundle bundle = new Bundle();
			        bundle.putSerializable("cityListInfo", cityListInfo);
			        bundle.putInt("level", 0);
			        intent.putExtras(bundle);
			        
			        ActionItem actionItem = new ActionItem();
			        actionItem.type = 200005;
			        intent.putExtra("ActionItem", actionItem);
			        WeShopReceiverAddressAddView.getActivity(listener.view).startActivityForResult(intent, 60234);
		    	}
				else{
					WeShopReceiverAddressAddView.getHandler(listener.view).post(new RegionFailureRunnable(this));
				}
			}
			// Together with the catch block, this closes the dialog shown by
			// AddressAddClickListener whether or not the load throws.
			listener.view.progressDialog.dismiss();
		}
		catch(final Exception e){
			listener.view.progressDialog.dismiss();
			e.printStackTrace();
			// e is final so the anonymous Runnable can capture it; its message is shown in an
			// error dialog on the handler's thread.
			WeShopReceiverAddressAddView.getHandler(listener.view).post(new Runnable() { public void run() { WeShopReceiverAddressAddView.showErrorDialog(listener.view, WeShopReceiverAddressAddView.getActivity(listener.view), e.getMessage()); } });
		}
	}
}
