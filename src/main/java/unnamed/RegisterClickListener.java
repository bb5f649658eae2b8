/*
 * Dialog button handler that opens RegActivity with isExtends set to true, then finishes the user
 * info activity so the registration screen replaces it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dangdang.shop.client2496416.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {
    private LogoutClickListener owner;

    RegisterClickListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent();
        i.setClass(owner.view.activity, RegActivity.class);
        i.putExtra("isExtends", true);
        owner.view.activity.startActivity(i);
        owner.view.activity.finish();
    }
}
