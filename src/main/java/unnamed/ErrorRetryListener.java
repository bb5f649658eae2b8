/*
 * Handles the "retry" button of the detail-load error dialog: it shows the detail view's progress
 * dialog, then runs the view's load task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

/**
 * 详细信息取得失败对话框中单击"重试"按钮时触发动作.
 *
 */
final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable errorHolder;
	
	ErrorRetryListener(LoadErrorRunnable errorRunnable) {
		errorHolder = errorRunnable;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 显示加载提示
		CommodityDetailPageView.getProgressDialog(errorHolder.detailOwner.detailView).show();
		// 重新加载页面
		new Thread(
			CommodityDetailPageView.getLoadTask(errorHolder.detailOwner.detailView))
		.start();
	}
}
