/*
 * Copies the regions chosen in the picker into the add-address view. The preCity list holds
 * province, city and district in that order, and each entry present sets both the shown name and
 * the matching id in the receiver info.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

/**
 * 地址选择结果处理事件
 *
 */
public final class CityPickResultListener implements ActivityResultListener{
	private WeShopReceiverAddressAddView view ;
	
	public CityPickResultListener(WeShopReceiverAddressAddView view) {
		this.view = view ;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the picker reply is handled: request code 60234, as AddressRegionLoadTask uses,
		// with result 10000. Other results leave the fields unchanged.
		if(requestCode == 60234 && resultCode == 10000){
			WeShopReceiverAddressAddView.setCityList(view, data.getParcelableArrayListExtra("preCity"));
			// A null or empty list changes nothing. A list of size 2 sets province and city but
			// leaves the district text and districtId as they were, and AddressSaveClickListener
			// rejects the save if districtId is 0.
			if(WeShopReceiverAddressAddView.getCityList(view) != null && WeShopReceiverAddressAddView.getCityList(view).size() > 0){
				WeShopReceiverAddressAddView.getProvinceView(view).setText(((CityItem) WeShopReceiverAddressAddView.getCityList(view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((CityItem) WeShopReceiverAddressAddView.getCityList(view).get(0)).id;
				if(WeShopReceiverAddressAddView.getCityList(view).size() > 1){
					WeShopReceiverAddressAddView.getCityView(view).setText(((CityItem) WeShopReceiverAddressAddView.getCityList(view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityItem) WeShopReceiverAddressAddView.getCityList(view).get(1)).id;
					if(WeShopReceiverAddressAddView.getCityList(view).size() > 2){
						WeShopReceiverAddressAddView.getDistrictView(view).setText(((CityItem) WeShopReceiverAddressAddView.getCityList(view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((CityItem) WeShopReceiverAddressAddView.getCityList(view).get(2)).id;
					}
				}
			}
		}
	}
}
