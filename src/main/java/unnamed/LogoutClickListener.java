/*
 * Click handler for the logout text on the user info view, choosing a dialog by whether a login
 * string exists. When signed in it asks to confirm the logout through ConfirmLogoutListener or to
 * cancel. When not, it offers login, a registration screen and automatic registration, each
 * handled by a listener that reaches the activity through this object.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
    /**
     * Package-visible so the dialog listeners can reach view.activity through their owner
     * reference.
     */
    final UserInfoView view;
    private String loginStr;

    LogoutClickListener(UserInfoView view, UserInfoActivity activity,
                        String loginStr) {
        this.view = view;

        this.loginStr = loginStr;
    }

    @Override
    public final void onClick(View arg0) {
        // An empty loginStr means no user is signed in; the value is fixed when this listener is
        // built and is not read again.
        if (!loginStr.equals("")) {
            new AlertDialog.Builder(view.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
                .setMessage(R.string.warnstring8).setPositiveButton(R.string.ensure,
            new ConfirmLogoutListener(this)).setNegativeButton(R.string.cancel,
            new CancelDialogListener2(this)).show();
        } else {
            new AlertDialog.Builder(view.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
                .setMessage(view.activity.getString(R.string.FirstStr)).setPositiveButton(R.string.login,
            new LoginClickListener2(this)).setNeutralButton(R.string.unautoreg,
            new RegisterClickListener(this)).setNegativeButton(R.string.autoreg,
            new AutoRegisterListener(this)).show();
        }
    }
}
