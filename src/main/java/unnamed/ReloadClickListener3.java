/*
 * Handles the reload button of the network error dialog: it reaches the content view through the
 * owning runnable and starts that view's loadContent on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 对话框中单击重新加载按钮时触发的动作
 *
 */
final class ReloadClickListener3 implements DialogInterface.OnClickListener {
	private NetworkErrorDialogRunnable detailOwner;
	
	ReloadClickListener3(NetworkErrorDialogRunnable owner) {
		detailOwner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 重新加载页面
		new Thread(detailOwner.owner.view.loadContent).start();
	}
}
