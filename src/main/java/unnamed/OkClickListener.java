/*
 * Dialog button handler that sets the main activity's result to RESULT_OK and then calls finishAll
 * on MyApplication's shared instance.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.MyApplication;
import com.dangdang.shop.client2496416.main;

public final class OkClickListener implements DialogInterface.OnClickListener {
    private main activity;

    public OkClickListener(final main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAll();
    }
}
