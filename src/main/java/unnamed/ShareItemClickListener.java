/*
 * Handles a tap on a share target: types 1 and 2 first need a companion app to be installed; then
 * a loading dialog is shown and a ShareTask for that position runs on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.MyApplication;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity ac) {
		this.activity = ac;
	}
	
    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
		// The check blocks only when MyApplication.wxApi exists and reports the app as not
		// installed; then a message is shown and no share starts.
		if ((((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 1||((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 2)
				&& MyApplication.wxApi !=null && !MyApplication.wxApi.isWXAppInstalled()) {
			//提示需要先安装微信
			ShareActivity.showMessage(activity, activity, activity.getString(R.string.msg_share_installwx));
			return;
		}
		// The dialog is stored on the activity before the thread starts, because ShareTask
		// dismisses it through the same getter.
		ShareActivity.setHelper(activity, LoadingDialog.show(activity));
		ShareActivity.getHelperOf(activity).show();
		new Thread(new ShareTask(ShareItemClickListener.this, position)).start();
    }
}
