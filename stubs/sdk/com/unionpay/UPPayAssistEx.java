// Stand-in for the UnionPay plugin entry (com.unionpay.UPPayAssistEx): startPay opens the plugin screen for a result
// (extra "pay_result"); a billing service, so the screen answers "cancel"; only test code may set paid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
	public static boolean paid = false;

	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		Intent i = new Intent(activity, PayActivity.class);
		i.putExtra("tn", tn);
		i.putExtra("mode", mode);
		activity.startActivityForResult(i, 10);
		return 0;
	}

	public static boolean installUPPayPlugin(Context context) {
		return true;
	}
}
