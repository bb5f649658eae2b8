/*
 * Processes what=1 messages whose obj is a result string: extracts the resultStatus value,
 * verifies the signature against the stored pay task's signInfo, then either finishes the activity
 * with the action's uiControl code or shows a prompt dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dangdang.shop.client2496416.PaylistActivity;
import com.dangdang.shop.client2496416.R;

public final class PayResultHandler  extends Handler {
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			String strRet = (String)msg.obj;
			switch (msg.what) {
				case 1: 
					activity.dismissProgressDialog();
					try {
						String keyValue = "resultStatus=";
						int index =  strRet.indexOf(keyValue);
						int nextIndex = strRet.indexOf("}",index + keyValue.length());
						// Takes the text after resultStatus= through the next closing brace,
						// braces included, so resultStatus={9000}; yields {9000}.
						String resultStatus = strRet.substring(index + keyValue.length(), nextIndex + 1);
						PayResultParser resultParser = new PayResultParser(strRet);
						// The signature check runs first, so a failed check wins even over a
						// {9000} status.
						boolean signFailed = resultParser.checkSign(PaylistActivity.getPayTask(activity).signInfo) == 1;
						if (signFailed) {
							AppLog.showDialog(activity, activity.getString(R.string.prompt), 
				    				activity.getResources().getString(R.string.check_sign_failed), 
				    				android.R.drawable.ic_dialog_alert);
						} else if (resultStatus.equals("{9000}")) {
				    		activity.setResult(activity.actionItem.uiControl);
				    		activity.finish();
				    	} else {
				    		// Strips the braces to form a resource name, so {1234} looks up
				    		// alpay_error_1234; a missing resource makes getString throw, and the
				    		// catch below shows the raw result text instead.
				    		AppLog.showDialog(activity, activity.getString(R.string.prompt), 
				    				activity.getString(activity.getResources().
				    					getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), 
				    							"string", activity.getPackageName())), R.drawable.infoicon);
				    	}
					} catch (Exception e) {
						e.printStackTrace();
						AppLog.showDialog(activity, activity.getString(R.string.prompt), strRet, R.drawable.infoicon);
					}
					break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
