/*
 * Runs on the login view's handler after a successful login and shows the server's status message,
 * the same display used for failures.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable{
	private LoginRunnable2 owner;
	private LoginInfo result;
	
	LoginSuccessRunnable(LoginRunnable2 owner, LoginInfo result){
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopLoginView.showMessage(this.owner.owner.view, WeShopLoginView.getActivity(this.owner.owner.view), this.result.status.message);
	}
	
}
