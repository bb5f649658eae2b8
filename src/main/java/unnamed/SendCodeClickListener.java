/*
 * Checks the phone field before requesting a login code. An empty field shows one error toast, any
 * length other than 11 shows another, and otherwise the request thread starts.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	final WeShopLoginView view;
	
	public SendCodeClickListener(WeShopLoginView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View paramView) {
		if(WeShopLoginView.getPhoneInput(this.view).getText().length() == 0){
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.shoperror3, Toast.LENGTH_LONG).show();
		}else if(WeShopLoginView.getPhoneInput(this.view).getText().length() != 11){
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.shoperror4, Toast.LENGTH_LONG).show();
		}else{
			new Thread(new SendCodeRunnable(this)).start();
			// The countdown task, given 60, starts together with the request rather than after it
			// succeeds, so it runs even when the request fails.
			new CountdownTask(this.view).execute(new Integer[]{60});
		}
	}
	
}
