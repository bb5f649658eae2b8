/*
 * Builds a gallery module without the arrow overlay and registers it with the page layout. It
 * appends a slot to the layout's touch-state and first-position lists, then attaches listeners
 * that keep the touch flag and the at-first-item flag for that slot current.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;
import com.dangdang.shop.client2496416.component.MyGallery;

public final class SimpleGalleryView extends LinearLayout {

    public MyGallery gallery;
    boolean enabled = true;
    private RelativeLayout arrowLayout;
    final ModulePageLayout layout;
    int index;

    public SimpleGalleryView(ModulePageLayout _layout, Context context) {
        super(context);
        this.layout = _layout;
        inflate(context, R.layout.module_gallery, this);
        gallery = (MyGallery) findViewById(R.id.modulegallery_gallery);
        arrowLayout = ((RelativeLayout) findViewById(R.id.arrowlayout));
        arrowLayout.setVisibility(View.GONE);
        gallery.setSpacing(-1);
        // Both lists grow together, so index, computed as the new size minus one, addresses the
        // same slot in each. The fourth gallery gets index 3.
        ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
        ModulePageLayout.getFirstPositionStates(layout).add(Boolean.valueOf(true));
        index = -1 + ModulePageLayout.getTouchStates(this.layout).size();
        // Listeners are attached after index is set, because they read owner.index when events
        // arrive.
        gallery.setOnTouchListener(new GalleryTouchListener(this, _layout));
        gallery
                .setOnItemSelectedListener(new GallerySelectionListener(this, _layout));
    }

}
