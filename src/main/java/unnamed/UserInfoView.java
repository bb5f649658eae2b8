/*
 * Builds the user info screen from stored login data: it inflates the layout, sets the title,
 * shows the saved user name and password, and wires the logout text to a LogoutClickListener. With
 * no stored login string that text shows a registration prompt.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity userinfoactivity, Context context) {
        super(context);
        this.activity = userinfoactivity;

        inflate(context, R.layout.cuser, this);
        activity.showTitleAndList(getResources().getString(R.string.userinfo),
                                  null);
        SharedPreferences settings = activity.getSharedPreferences("login", 0);
        String username = settings.getString("username", "");

        String userpsw = settings.getString("password", "");

        TextView tv = (TextView) findViewById(R.id.cusertxt);
        // Label and value are joined with a full-width colon.
        tv.setText(activity.getString(R.string.currentuser) + "：" + username);

        TextView pwt = (TextView) findViewById(R.id.cpswtxt);
        // An empty stored password shows a placeholder string, as happens after registering
        // through RegisterTask.
        String myPswStr = "".equals(userpsw) ? activity.getString(R.string.messagestring7) : userpsw;
        pwt.setText(activity.getString(R.string.currentpassword) + "：" + myPswStr);

        TextView logout = (TextView) findViewById(R.id.userlogout);
        SharedPreferences settings2 = activity.getSharedPreferences("login", 0);
        String loginstr = settings2.getString("loginstr", "");
        if (loginstr.equals("")) {
            logout.setText(getResources().getString(R.string.reg));
        }
        // The login string read here goes to the listener, which uses it to pick the signed-in or
        // signed-out dialog.
        logout.setOnClickListener(new LogoutClickListener(this, activity, loginstr));
    }
}
