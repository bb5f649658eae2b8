/*
 * Action callback that asks the content view's context to show the HTML info stored on that view
 * when the action fires.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ContentShowView;

public final class ContentShowCallbackImpl
implements ActionCallback {
    private ContentShowView contentView;

    public ContentShowCallbackImpl(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override
    public final void onAction() {
        this.contentView.context.showHtmlInfo(this.contentView.contentshowInfo);
    }
}
