/*
 * Checks the add-address form and, when every check passes, copies the fields into the view's
 * shared ReceiverInfo and starts AddressSaveTask on a new thread to send it. Checks run in a fixed
 * order: region ids, street address, name, mobile, postcode. The first failure stops with a short
 * toast, so only one prompt shows per click. Each field is written into ReceiverInfo as soon as it
 * passes, so a later failure leaves the earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener{
	final WeShopReceiverAddressAddView view ;
	
	public AddressSaveClickListener(WeShopReceiverAddressAddView view) {
		this.view = view ;
	}

	@Override
	public final void onClick(View click) {
		// Any region level still at 0 blocks the save. CityPickResultListener sets only the levels
		// present in the picked list, so a pick that stops at the city level leaves districtId as
		// it was.
		if(WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).cityId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).districtId == 0){
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt1, Toast.LENGTH_SHORT).show();
		}
		else if(WeShopReceiverAddressAddView.getAddressEdit(view).getText().length() == 0){
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt2, Toast.LENGTH_SHORT).show();
		}
		else{
			WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressEdit(view).getText().toString();
			if(WeShopReceiverAddressAddView.getNameEdit(view).getText().length() == 0){
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt3, Toast.LENGTH_SHORT).show();
			}
			else{
				WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getNameEdit(view).getText().toString();
				if(WeShopReceiverAddressAddView.getMobileEdit(view).getText().length() == 0){
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt4, Toast.LENGTH_SHORT).show();
		   		}
				else{
					WeShopReceiverAddressAddView.getReceiverInfo(view).mobile = WeShopReceiverAddressAddView.getMobileEdit(view).getText().toString();
					if(WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().length() == 0){
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt5, Toast.LENGTH_SHORT).show();
			   		}
					else{
						WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().toString();
						// Joins the three shown region names and the street address with single
						// spaces; e.g. province A, city B, district C and street "No. 5" give "A B
						// C No. 5". ReceiverResultListener later shows this string on the order
						// screen.
						WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(view).getText() + " " + WeShopReceiverAddressAddView.getCityView(view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(view).address;
						WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(view);
						view.progressDialog.show();
						// The progress dialog shown here is dismissed by AddressSaveTask, both
						// when it finishes and when it throws.
						new Thread(new AddressSaveTask(this)).start();
					}
				}
			}
		}
	}
}
