/*
 * Dialog button handler that opens LoginActivity with the isExtends extra set to true, then
 * finishes the user info activity it was launched from.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dangdang.shop.client2496416.LoginActivity;

final class LoginClickListener2 implements DialogInterface.OnClickListener {
    private LogoutClickListener owner;

    LoginClickListener2(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent();
        i.setClass(owner.view.activity, LoginActivity.class);
        i.putExtra("isExtends", true);
        owner.view.activity.startActivity(i);
        // Finishing right after the launch takes the current screen off the back stack.
        owner.view.activity.finish();
    }
}
