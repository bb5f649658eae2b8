/*
 * Calls the delete service off the UI thread, then hands the outcome back through the detail
 * view's handler.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class DeleteRunnable implements Runnable {
	final DeleteClickListener parent;
	
	DeleteRunnable(DeleteClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		try{
			StatusInfo status = AppLog.deleteComment(WeShopDetailPageView.getActivity(this.parent.owner.detailView), this.parent.item.commentId);
			
			// A failure posts an error dialog and a success posts the fade-out that later removes
			// the row. An exception is only printed, so the user sees nothing.
			if(!status.success){
				WeShopDetailPageView.getHandler(this.parent.owner.detailView).post(new DeleteResultRunnable(this, status));
			}else{
				WeShopDetailPageView.getHandler(this.parent.owner.detailView).post(new FadeOutRunnable3(this));
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
}
