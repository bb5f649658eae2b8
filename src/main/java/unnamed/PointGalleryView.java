/*
 * Builds an auto-scrolling gallery with a page-dot indicator and registers it with the page
 * layout. The view gets its own slot in the layout's touch-state and first-position lists, and its
 * touch listener updates that slot. AutoScrollRunnable reads index and gallery from this view,
 * flips forward at the ends and resets the touch flag before each step.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;
import com.dangdang.shop.client2496416.component.MyGallery;
import com.dangdang.shop.client2496416.component.PointPageView;

public final class PointGalleryView extends LinearLayout {

    public MyGallery gallery;
    public PointPageView pointView;
    /**
     * Direction flag shared with AutoScrollRunnable. When true the runnable scrolls to the
     * previous item, and it toggles the flag at position 0 or the last item.
     */
    boolean forward = true;
    private RelativeLayout arrowLayout;
    int index;
    final ModulePageLayout layout;

    public PointGalleryView(ModulePageLayout pagelayout, Context context) {
        super(context);
        this.layout = pagelayout;
        inflate(context, R.layout.module_gallery, this);
        gallery = ((MyGallery) findViewById(R.id.modulegallery_gallery));
        arrowLayout = ((RelativeLayout) findViewById(R.id.arrowlayout));
        pointView = (PointPageView) findViewById(R.id.arrow_point);
        pointView.setVisibility(View.VISIBLE);
        arrowLayout.setVisibility(View.GONE);
        // A negative spacing makes neighbouring gallery items overlap by one pixel instead of
        // leaving a gap.
        gallery.setSpacing(-1);
        // Appends one entry to each shared list before computing index, so this view owns the last
        // slot. For example, the third gallery registered gets index 3 - 1 = 2.
        ModulePageLayout.getTouchStates(pagelayout).add(Boolean.valueOf(false));
        ModulePageLayout.getFirstPositionStates(pagelayout).add(Boolean.valueOf(true));
        index = -1 + ModulePageLayout.getTouchStates(this.layout).size();
        gallery.setOnTouchListener(new PointGalleryTouchListener(this,
                pagelayout));
    }

    /**
     * Forwards to the dot indicator only; the gallery's selection is left unchanged.
     */
    public final void setPageIndex(int index) {
        pointView.setPageIndex(index);
    }

}
