/*
 * Starts a fresh thread running PasswordChangeTask on every click of the confirm button. That task
 * reads both password fields and the layout's activity through the fields kept here, so each click
 * sends its own request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dangdang.shop.client2496416.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {

    final ChangePasswordLayout layout;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordLayout layout,
                                ChangePasswordActivity activity,
                                EditText oldPasswordField,
                                EditText newPasswordField) {
        this.layout = layout;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new PasswordChangeTask(this)).start();
    }
}
