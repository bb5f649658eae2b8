/*
 * Runs on the detail view's handler after a failed delete and shows the server's status message in
 * an error dialog, leaving the comment in the list.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class DeleteResultRunnable implements Runnable{
	private DeleteRunnable parent;
	private StatusInfo result;
	
	DeleteResultRunnable(DeleteRunnable parent, StatusInfo result){
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showErrorDialog(this.parent.parent.owner.detailView, WeShopDetailPageView.getActivity(this.parent.parent.owner.detailView), this.result.message);
	}
	
}
