/*
 * Marks a PointGalleryView's slot in the layout's shared touch-state list true on ACTION_DOWN or
 * ACTION_MOVE and false on ACTION_UP. ACTION_CANCEL and other actions leave the flag unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

final class PointGalleryTouchListener implements View.OnTouchListener {

    private PointGalleryView owner;

    PointGalleryTouchListener(PointGalleryView pointGalleryView,
            ModulePageLayout _layout) {
        owner = pointGalleryView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
            ModulePageLayout.getTouchStates(owner.layout).set(owner.index, true);
        else if (event.getAction() == MotionEvent.ACTION_UP)
            ModulePageLayout.getTouchStates(owner.layout).set(owner.index, false);
        // Returning false keeps the gallery's own gesture handling active.
        return false;
    }

}
