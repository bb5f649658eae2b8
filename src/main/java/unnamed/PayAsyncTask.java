/*
 * Fetches payment details on a background thread and stores the parsed PayResponse on the
 * activity, then on the UI thread starts the flow for the pay type. Type 1 goes through
 * PayPluginLauncher and swaps in a paying progress dialog once it launches; type 2 calls
 * UnionPayHelper and offers plugin installation when that fails. An unsuccessful request only
 * dismisses the progress dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dangdang.shop.client2496416.PaylistActivity;
import com.dangdang.shop.client2496416.R;

public final class PayAsyncTask extends AsyncTask {
	final PaylistActivity activity;
	private ActionItem payInfo;
	private Context context;
	private int payType;

	public PayAsyncTask(PaylistActivity activity, ActionItem payInfo, Context context, int payType) {
		this.activity = activity;
		this.payInfo = payInfo;
		this.context = context;
		this.payType = payType;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return executePayment();
	}
	
	@Override
	protected final void onPostExecute(Object obj) {
		Boolean result = (Boolean)obj;
		// executePayment never returns null, so this unboxing cannot throw.
		if (result == true) {
			try {
				switch (payType) {
					case 1 : 
						PayPluginLauncher pHelper = new PayPluginLauncher();
						boolean launched =  pHelper.pay(PaylistActivity.getPayTask(activity).orderInfo, 
								PaylistActivity.getHandler(activity), 1, activity);
						if (launched) {
							activity.dismissProgressDialog();
							PaylistActivity.setProgressDialog(activity, AppLog.showProgress(activity, 
		            			null, activity.getString(R.string.paying), false));
						}
						break;
					case 2 : 
						activity.dismissProgressDialog();
						String tn = PaylistActivity.getPayTask(activity).orderInfo;
						int res  = UnionPayHelper.startPay(activity, null, null, tn, "00");
						// 提示安装银联支付插件
						if (res != 0) {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);  
							builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).  
			                setMessage(R.string.msg_install_unionpay).setPositiveButton (R.string.button_ok,   
			                new UnionPayRetryListener(this)).setNegativeButton(R.string.button_cancel,  
			                new UnionPayCancelListener(this));  
							builder.create().show(); 
						}
						break;
				}
			} catch (Exception e) {
				// Any exception while launching either flow becomes a short remote-call-failed
				// toast.
				Toast.makeText(activity, R.string.remote_call_failed, Toast. LENGTH_SHORT).show();
			}	
		} else {
			activity.dismissProgressDialog();
		}
		super.onPostExecute(result);
	}
	
	private Boolean executePayment() {
		boolean result = false;
		String url = "";
		try {
			// extraParams is appended right after the ZID value with no separator added, and the
			// common parameters come last.
			url = ServerConfig.getBaseUrl(context, payInfo.server) + "/pay/PayGet." + ServerConfig.extension + 
				"?ActionID=" + payInfo.actionId
				+ "&SourceID=" + payInfo.sourceId
				+ "&ZID=" + payInfo.zid + payInfo.extraParams
				+ "&PayType=" +  payType
				+ "&UIControl=" + payInfo.uiControl
				+ ServerConfig.getCommonParams(context); 
			// The fourth argument is true when cacheTime is zero or more: 0 gives true, -1 gives
			// false.
			PayResponse response = new PayResponse(HttpClient.request(context, url, payInfo.cacheTime, payInfo.cacheTime >= 0, false));
			PaylistActivity.setPayTask(activity, response);
			// The result is the stored response's success flag; any exception above leaves it
			// false.
			result = PaylistActivity.getPayTask(activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
