/*
 * Tracks touch activity on a SimpleGalleryView's gallery. It writes true into the layout's shared
 * touch-state list at the gallery's index while a finger is down or moving, and false once the
 * gesture ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {


    private SimpleGalleryView owner;

    GalleryTouchListener(SimpleGalleryView simpleGalleryView, ModulePageLayout _layout) {
        owner = simpleGalleryView;
        
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // 0 and 2 are ACTION_DOWN and ACTION_MOVE, 1 and 3 are ACTION_UP and ACTION_CANCEL. Other
        // actions leave the flag as is.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
            ModulePageLayout.getTouchStates(owner.layout).set(owner.index, true);
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            ModulePageLayout.getTouchStates(owner.layout).set(owner.index, false);
        // Returning false leaves the event unconsumed, so the gallery's own scrolling and click
        // handling still runs.
        return false;
    }
}
