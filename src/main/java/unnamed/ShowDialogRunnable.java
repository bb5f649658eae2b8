/*
 * Creates and shows a new dialog from the stored builder each time it runs; the content view
 * argument is not kept.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 对话框显示动作.
 *
 */
public final class ShowDialogRunnable implements Runnable {
	private AlertDialog.Builder dialogBuilder;

	public ShowDialogRunnable(ContentShowView view, AlertDialog.Builder dialog) {
		dialogBuilder = dialog;
	}

	@Override
	public final void run() {
		dialogBuilder.create().show();
	}
}
