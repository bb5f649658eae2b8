/*
 * Builds a styled text cell from a ModuleConfig. It narrows the cell for multi-column display
 * types, applies the frame style for the selected or unselected state, then sets color, a fixed
 * size, padding and alignment.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.FrameTextView;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

public final class TextModuleView extends LinearLayout {
    public FrameTextView text;

    public TextModuleView(ModulePageLayout modulePageLayout, Context context, ModuleConfig config, boolean selected) {
        super(context);
        inflate(context, R.layout.module_text, this);
        text = (FrameTextView) findViewById(R.id.moduleimage_text);
        // Only grid-like configs, with columns set and displayType above 1, get a fixed width. For
        // example, content width 720 and 2 columns give (720 - 20) / 2 - 3 = 347.
        if ((config.columnCount > 0) && (config.displayType > 1)) {
            text.getLayoutParams().width = (ModulePageLayout.getContentWidth(
                    modulePageLayout) - 20) / config.columnCount - 3;
            if (config.displayType == 3)
                text.setSingleLine(true);
        }
        // State 1 is passed for selected and 2 for unselected, together with the layout's frame
        // style.
        text.applyStyle(config, selected ? 1 : 2, ModulePageLayout
                .getFrameStyle(modulePageLayout));
        // Color is applied after applyStyle, so these config colors take effect last.
        if(selected){
            text.setTextColor(config.selectedTextColor);
        }else{
            text.setTextColor(config.textColor);
        }
        text.setTextSize(15.0F);
        text.setPadding(10, 10, 10, 10);
        // textAlign 0 and unknown values keep the layout's gravity. 1 centers, 2 left-aligns and 3
        // right-aligns, each vertically centered.
        switch (config.textAlign) {
        default:
        case 0:
            break;
        case 1:
            text.setGravity(Gravity.CENTER);
            break;
        case 2:
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            break;
        case 3:
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
    }

}
