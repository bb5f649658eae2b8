/*
 * Inflates R.layout.subtabbar_item into this LinearLayout. It exposes the selection indicator and
 * the name text as public fields, so other code can update the tab's state and label.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

public final class SubTabBarItem extends LinearLayout {
    public View selectIndicator;
    public TextView nameView;

    public SubTabBarItem(BaseActivity activity, Context context) {
        super(context);
        this.inflate(context, R.layout.subtabbar_item, this);
        this.selectIndicator = (View) this.findViewById(R.id.tabselect);
        this.nameView = (TextView) this.findViewById(R.id.tabname);
    }
}
