package unnamed;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/** Starts the UnionPay plugin; 0 = started, else the plugin is missing. */
public final class UnionPayHelper {
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		return UPPayAssistEx.startPay(activity, spId, sysProvider, tn, mode);
	}

	public static void installPlugin(Activity activity) {
		UPPayAssistEx.installUPPayPlugin(activity);
	}
}
