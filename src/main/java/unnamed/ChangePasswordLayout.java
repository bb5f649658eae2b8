/*
 * Builds the change-password screen. It inflates R.layout.cpwd into itself, finds the old and new
 * password fields and the confirm view, attaches a ChangePasswordClickListener to the confirm
 * view, and sets the title from R.string.changepassword.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.ChangePasswordActivity;
import com.dangdang.shop.client2496416.R;

public final class ChangePasswordLayout extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Inflation has to come first, because the findViewById lookups below only search inside
        // this layout.
        this.inflate(context, R.layout.cpwd, this);
        EditText oldPwd = (EditText) this.findViewById(R.id.oldpwd);
        EditText newPwd = (EditText) this.findViewById(R.id.newpwd);
        TextView confirm = (TextView) this.findViewById(R.id.mpwdconfirm);
        confirm.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPwd, newPwd));
        activity.showTitleAndList(getResources().getString(R.string.changepassword), null);
    }
}
