/*
 * Runnable that sets main's launch text to the loadicon string followed by the title in double
 * quotes and an ellipsis, e.g. title Home gives loadicon text then "Home"....
 */
package unnamed;

import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class MainLoadingTextTask implements Runnable {
    private main activity;
    private String title;

    public MainLoadingTextTask(main mainVar, String str) {
        this.activity = mainVar;
        this.title = str;
    }

    @Override
    public final void run() {
        ((TextView) this.activity.findViewById(R.id.launchtxt)).setText(this.activity.getString(R.string.loadicon) + "\"" + this.title + "\"...");
    }
}
