/*
 * Inflates the module_image layout into a LinearLayout and exposes its FrameImageView through the
 * public image field, which callers set and style afterwards.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.FrameImageView;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

public final class ImageModuleView extends LinearLayout {

    public FrameImageView image;

    public ImageModuleView(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        inflate(context, R.layout.module_image, this);
        image = (FrameImageView) findViewById(R.id.moduleimage_image);
    }

}
