/*
 * Changes the password on a worker thread started by ChangePasswordClickListener. It reads both
 * fields, posts them as a form to UserPswEdit, and reports back through the activity's handler
 * with SuccessToastRunnable or ErrorToastRunnable. On success it clears the stored password in the
 * login preferences and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dangdang.shop.client2496416.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {

    final ChangePasswordClickListener clickListener;

    PasswordChangeTask(ChangePasswordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        try {
            String oldPwd = clickListener.oldPasswordField.getText().toString();
            String newPwd = clickListener.newPasswordField.getText().toString();
            ChangePasswordActivity activity = clickListener.layout.activity;
            String host = ServerConfig.getBaseUrl(activity, "");
            // Only the common parameters go in the query. Each password is URL-encoded for the
            // form, so a&b is sent as a%26b and cannot add a field.
            String url = host + "/passport/UserPswEdit." + ServerConfig.extension
                    + "?" + ServerConfig.getCommonParams(activity);
            // the passwords go in the posted form, not in the address
            PasswordChangeResult result = new PasswordChangeResult(HttpClient.upload(activity, url,
                    "OldPassWord=" + URLEncoder.encode(oldPwd) + "&NewPassWord=" + URLEncoder.encode(newPwd),
                    new FormFile[0], null, null, null));
            String message = result.statusInfo.message;
            // The server's message is toasted whether or not the change succeeded.
            ChangePasswordActivity.getHandler(clickListener.layout.activity)
                    .post(new SuccessToastRunnable(this, message));
            if (result.statusInfo.success) {
                Activity parent = clickListener.layout.activity;
                // Mode 0 is MODE_PRIVATE. The saved password is replaced with an empty string, and
                // commit writes it before the activity finishes.
                SharedPreferences prefs = parent.getSharedPreferences("login", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("password", "");
                editor.commit();
                clickListener.layout.activity.finish();
            }
        } catch (Exception ex) {
            ChangePasswordActivity.getHandler(clickListener.layout.activity)
                    .post(new ErrorToastRunnable(this, ex));
        }
    }
}
