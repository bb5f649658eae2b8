/*
 * Shows a form status after loading, then marks the view loaded so stored results can proceed.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ActionView;

final class SuccessRunnable implements Runnable{
	private FetchRunnable owner;
	private StatusInfo result;
	
	SuccessRunnable(FetchRunnable owner, StatusInfo result) {
		this.owner = owner;
		this.result = result;
	}

	public void run() {
		owner.actionView.showStatus(result);
		ActionView.setLoaded(owner.actionView,true);
	}
}
