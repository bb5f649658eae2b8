/*
 * Inflates the same module_text layout as PlainTextModuleView and exposes its FrameTextView
 * through the public text field, which callers fill afterwards.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.FrameTextView;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

public final class PlainTextModuleView2 extends LinearLayout {
    public FrameTextView text;

    public PlainTextModuleView2(ModulePageLayout modulePageLayout, Context context) {

        super(context);

        inflate(context, R.layout.module_text, this);
        text = (FrameTextView) findViewById(R.id.moduleimage_text);
    }

}
