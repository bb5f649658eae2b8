/*
 * Runs on the login view's handler when the code request is rejected and shows the server's status
 * message to the user.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
	private SendCodeRunnable owner;
	private StatusInfo result;
	
	SendCodeResultRunnable(SendCodeRunnable owner, StatusInfo result){
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopLoginView.showMessage(this.owner.owner.view, WeShopLoginView.getActivity(this.owner.owner.view), this.result.message);
	}

	
}
