/*
 * Opens the region picker: a click shows the view's progress dialog and starts
 * AddressRegionLoadTask on a new thread to load the region list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

/**
 * 省市区选择按钮点击事件
 *
 */
public final class AddressAddClickListener implements View.OnClickListener{
	final WeShopReceiverAddressAddView view ;
	
	public AddressAddClickListener(WeShopReceiverAddressAddView view) {
		this.view = view ;
	}

	@Override
	public final void onClick(View click) {
		view.progressDialog.show();
		// The task dismisses this dialog both after a normal run and in its catch block.
		new Thread(new AddressRegionLoadTask(this)).start();
	}

}
