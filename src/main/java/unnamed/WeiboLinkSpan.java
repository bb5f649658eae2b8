/*
 * Clickable text span that launches its ActionItem through ActionLauncher with the view's
 * activity, and is drawn without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

public final class WeiboLinkSpan extends ClickableSpan {
    private WeiboDetailPageView view;
    private ActionItem actionItem;

    public WeiboLinkSpan(WeiboDetailPageView view, ActionItem actionItem) {
        this.view = view;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(WeiboDetailPageView.activityOf(this.view), this.actionItem, null);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        // Sets an opaque colour from the given RGB components, replacing the link colour that
        // super applied.
        textPaint.setARGB(255, 61, 174, 254);
    }
}
