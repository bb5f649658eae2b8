/*
 * Handles the cancel button of the go-back button's quit prompt by setting RESULT_CANCELED on the
 * hosting activity, which keeps running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class MenuCancelExitListener implements
		DialogInterface.OnClickListener {

	/*
	 * 调用类
	 */
	private MenuBackExitClickListener owner;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	MenuCancelExitListener(MenuBackExitClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		// 取消
		this.owner.owner.host.activity.setResult(Activity.RESULT_CANCELED);
	}
}
