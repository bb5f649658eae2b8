/*
 * Builds the change-username screen. It inflates R.layout.cname into itself, finds the two fields
 * and the confirm view, wires a ChangeUsernameClickListener to the confirm view, and sets the
 * title from R.string.changeusername.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.ChangeUsernameActivity;
import com.dangdang.shop.client2496416.R;

public final class ChangeUsernameLayout extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;
        this.inflate(context, R.layout.cname, this);
        // The field taken from R.id.cpwd is the one whose text UsernameChangeTask sends as the
        // PassWord form value.
        EditText oldName = (EditText) this.findViewById(R.id.cpwd);
        EditText newName = (EditText) this.findViewById(R.id.newname);
        TextView confirm = (TextView) this.findViewById(R.id.mnameconfirm);
        confirm.setOnClickListener(new ChangeUsernameClickListener(this, activity, oldName, newName));
        activity.showTitleAndList(getResources().getString(R.string.changeusername), null);
    }
}
