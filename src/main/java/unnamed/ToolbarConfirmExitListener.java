/*
 * Handles the confirm button of the quit prompt opened by the toolbar touch listener: it sets
 * RESULT_OK, closes all tracked activities, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.MyApplication;

final class ToolbarConfirmExitListener implements
		DialogInterface.OnClickListener {

	/*
	 * 调用类
	 */
	private ToolbarTouchListener owner;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	ToolbarConfirmExitListener(ToolbarTouchListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		// 确定
		this.owner.owner.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		// The process exits here, after the result is set and the activities are finished.
		System.exit(0);
	}
}
