/*
 * Shows the detail-load error dialog with the exception's message, a retry button and a close
 * button. Both buttons reach the detail view through this runnable's detailOwner.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

/**
 * 加载出错时弹出错误对话框.
 *
 */
final class LoadErrorRunnable implements Runnable {
	/**
	 * Package-visible so that ErrorRetryListener and ErrorCancelListener can read it.
	 */
	final DetailPageLoadTask detailOwner;
	private Exception error;
	
	LoadErrorRunnable(DetailPageLoadTask owner, Exception exception) {
		detailOwner = owner;
		error = exception;
	}
	
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getBaseActivity(detailOwner.detailView))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(error.getMessage())
				.setPositiveButton(
					R.string.retry,
					new ErrorRetryListener(this))
				.setNegativeButton(
					R.string.close,
					new ErrorCancelListener(this))
				.show();
		} catch (Exception e) {
			// Any failure while building or showing the dialog is printed, not rethrown.
			e.printStackTrace();
		}
	}
}
