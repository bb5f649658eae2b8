/*
 * Shows an alert on the shake view's activity with the prompt title, messagestring8 and a close
 * button. That button's listener does nothing, so the button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CShakeView;

/**
 * @ClassName: ShakeErrorDialogTask.java
 * @Description: 错误提示询问子线程
 * 
 */
public final class ShakeErrorDialogTask implements Runnable {

	/** 集摇视图 */
	private CShakeView shakeView;

	/**
	 * 创建一个摇一摇集Box错误提示询问子线程
	 * 
	 * @param shakeView
	 */
	public ShakeErrorDialogTask(CShakeView shakeView) {

		this.shakeView = shakeView;

	}

	@Override
	public final void run() {

		// Any exception while building or showing the dialog is printed and caught here, so it
		// does not reach the caller of run.
		try {

			final AlertDialog.Builder builder = new AlertDialog.Builder(
					CShakeView.getActivity(this.shakeView));
			builder.setIcon(R.drawable.icon32x32);
			builder.setTitle(R.string.prompt);
			builder.setMessage(R.string.messagestring8);
			builder.setNegativeButton(R.string.close,
					new ShakeErrorDialogClickListener(this));
			builder.show();

		} catch (final Exception ex) {

			ex.printStackTrace();

		}

	}

}
