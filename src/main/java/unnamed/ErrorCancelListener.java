/*
 * Handles the "close" button of the detail-load error dialog: it finishes the detail view's base
 * activity, which it reaches through the error runnable's owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

/**
 * 详细信息取得失败对话框中单击"关闭"按钮时需触发的动作.
 *
 */
final class ErrorCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable errorHolder;
	
	ErrorCancelListener(LoadErrorRunnable errorRunnable) {
		errorHolder = errorRunnable;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getBaseActivity(errorHolder.detailOwner.detailView).finish();
	}
}
