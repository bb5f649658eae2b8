/*
 * Runnable that sends the push token to the server when needed and starts the matching background
 * service if it is not running. The PushType string resource selects the mode: for "socket" the
 * token goes to the server's Bind endpoint and TuisongService is started; for "http" only
 * CheckNewService is started. The TSID and haveSend preferences record which token was sent, so
 * the request repeats only when the token changes or was never sent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import com.dangdang.shop.client2496416.CheckNewService;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class PushServiceStarter implements Runnable {
    private Context context;

    public PushServiceStarter(Context context2) {
        this.context = context2;
    }

    @Override
    public final void run() {
        try {
            AppLog.log("mSPUtil.getBoolean(haveSend) = " + main.getPrefs().getBoolean("haveSend"));
            AppLog.log("mSPUtil.getString(TSID) = " + main.getPrefs().getString("TSID"));
            AppLog.log("TSID = " + main.pushToken);
            // Resend when nothing has been sent yet or when the stored TSID differs from the
            // current token.
            if (!main.getPrefs().getBoolean("haveSend") || !main.getPrefs().getString("TSID").equals(main.pushToken)) {
                if (this.context.getString(R.string.PushType).equals("socket")) {
                    AppLog.log("sendToken");
                    String url2 = ServerConfig.getBaseUrl(this.context, "") + "/apns/Bind." + ServerConfig.extension + "?TOKEN=" + main.pushToken + ServerConfig.getCommonParams(this.context);
                    new TokenSender(HttpClient.request(this.context, url2, 0, false, true));
                    // The flags are saved only after the request call returns without throwing; an
                    // exception skips them and reaches the catch block.
                    main.getPrefs().putString("TSID", main.pushToken);
                    main.getPrefs().putBoolean("haveSend", true);
                    AppLog.log("saveToken");
                }
            }
            AppLog.log("startService");
            // Each service is started only if isServiceRunning does not already find it by class
            // name.
            if (this.context.getString(R.string.PushType).equals("http") && !main.isServiceRunning(this.context, "com.dangdang.shop.client2496416.CheckNewService")) {
                this.context.startService(new Intent(this.context, CheckNewService.class));
            }
            if (this.context.getString(R.string.PushType).equals("socket") && !main.isServiceRunning(this.context, "cn.zhui.push.TuisongService")) {
                this.context.startService(new Intent(this.context, TuisongService.class));
            }
            AppLog.log("startServiceOK");
        } catch (Exception e) {
            e.printStackTrace();
            main.getPrefs().putString("TSID", "");
            main.getPrefs().putBoolean("haveSend", false);
        }
    }
}
