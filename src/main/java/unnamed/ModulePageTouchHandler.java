/*
 * TouchCallback that sets whether the activity's mainView accepts touches, based on whether the
 * ModulePageLayout reports a child being touched.
 */
package unnamed;

import android.view.MotionEvent;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

public final class ModulePageTouchHandler implements TouchCallback {
    private ModulePageLayout layout;
    private BaseActivity activity;

    public ModulePageTouchHandler(ModulePageLayout modulePageLayout, BaseActivity baseActivity) {
        this.layout = modulePageLayout;
        this.activity = baseActivity;
    }

    @Override
    public final void handleTouch(MotionEvent motionEvent) {
        // Evaluated on each touch event, so mainView stays untouchable only while the layout
        // reports a child touch and becomes touchable again on the next event without one.
        if (ModulePageLayout.isChildTouching(this.layout)) {
            this.activity.mainView.setTouchable(false);
        } else {
            this.activity.mainView.setTouchable(true);
        }
    }
}
