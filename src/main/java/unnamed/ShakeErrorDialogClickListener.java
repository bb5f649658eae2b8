package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the shake error dialog.
 */
final class ShakeErrorDialogClickListener implements
		DialogInterface.OnClickListener {

	/**
	 * 创建警告窗口按钮动作
	 * 
	 * @param task
	 *            错误提示任务
	 */
	ShakeErrorDialogClickListener(ShakeErrorDialogTask task) {

	}

	/**
	 * 当前按钮动作没有内容
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

	}

}
