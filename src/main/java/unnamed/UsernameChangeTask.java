/*
 * Changes the username on a worker thread started by ChangeUsernameClickListener. The new name
 * travels URL-encoded in the query to UserNameEdit, while the first field's text is posted as the
 * PassWord form value. The reply is parsed as a LoginResult and its message is posted to the
 * activity's handler. On success, the new login string and name are stored before the activity
 * finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dangdang.shop.client2496416.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask implements Runnable {

    final ChangeUsernameClickListener clickListener;

    UsernameChangeTask(ChangeUsernameClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        try {
            String oldName = clickListener.oldNameField.getText().toString();
            String newName = clickListener.newNameField.getText().toString();
            ChangeUsernameActivity activity = clickListener.layout.activity;
            String host = ServerConfig.getBaseUrl(activity, "");
            String url = host + "/passport/UserNameEdit." + ServerConfig.extension
                    + "?NewUserName=" + URLEncoder.encode(newName)
                    + ServerConfig.getCommonParams(activity);
            // the password goes in the posted form, not in the address
            LoginResult loginResponse = new LoginResult(HttpClient.upload(activity, url,
                    "PassWord=" + URLEncoder.encode(oldName), new FormFile[0], null, null, null));
            String message = loginResponse.status.message;
            // This toast is posted for every reply, successful or not.
            ChangeUsernameActivity.getHandler(clickListener.layout.activity)
                    .post(new UsernameSuccessToastRunnable(this, message));
            if (loginResponse.status.success) {
                // The in-memory login string is updated first. commit then persists it with the
                // new name in the login preferences, so both places hold the same value when the
                // activity finishes.
                ServerConfig.loginStr = loginResponse.loginStr;
                Activity parent = clickListener.layout.activity;
                SharedPreferences prefs = parent.getSharedPreferences("login", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("loginstr", loginResponse.loginStr);
                editor.putString("username", newName);
                editor.commit();
                clickListener.layout.activity.finish();
            }
        } catch (Exception ex) {
            ChangeUsernameActivity.getHandler(clickListener.layout.activity)
                    .post(new UsernameErrorToastRunnable(this, ex));
        }
    }
}
