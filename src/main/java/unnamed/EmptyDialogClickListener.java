/*
 * Close-button listener for web alert dialogs; its click adds no action, and its constructor
 * ignores the client passed in.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 网页警告对话框关闭按钮单击事件响应
 *
 */
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	EmptyDialogClickListener(FileChooserChromeClient2 chromeClient) { }

	@Override
	public final void onClick(DialogInterface dialog, int choice) {
		// do nothing
	}
}
