/*
 * Starts a phone-and-code login. It first hides the keyboard from the code field, then runs
 * LoginRunnable2 on a new thread, which posts its result back to the login view's handler.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopLoginView;

public final class LoginClickListener4 implements View.OnClickListener {
	final WeShopLoginView view;
	
	public LoginClickListener4(WeShopLoginView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View paramView) {
		WeShopLoginView.getInputManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
		new Thread(new LoginRunnable2(this)).start();
	}
	
}
