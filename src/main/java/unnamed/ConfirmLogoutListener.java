/*
 * Logs the user out when the confirm button of the logout dialog is pressed: it empties the
 * in-memory and stored login data, resets two values in the default preferences and closes the
 * user info screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ConfirmLogoutListener implements DialogInterface.OnClickListener {

    private LogoutClickListener owner;

    ConfirmLogoutListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // ServerConfig.loginStr is the in-memory copy and is emptied along with the stored one.
        ServerConfig.loginStr = "";
        SharedPreferences settings1 = owner.view.activity.getSharedPreferences("login", 0);
        SharedPreferences.Editor editor1 = settings1.edit();
        editor1.putString("loginstr","");
        editor1.putString("username","");
        editor1.putString("password","");
        editor1.commit();

        // Reports the logout to the starting activity through the first user-defined result code.
        owner.view.activity.setResult(Activity.RESULT_FIRST_USER);

		SharedPreferences shpf = owner.view.activity.getBaseContext().getSharedPreferences("com.dangdang.shop.client2496416_preferences", Context.MODE_PRIVATE);
		PreferenceStore store = new PreferenceStore(shpf);
		String TSID = "";
		// TSID becomes an empty string and haveSend false in the default preferences file.
		store.putString("TSID", TSID);
		store.putBoolean("haveSend", false);
        owner.view.activity.finish();
    }
}
