/*
 * Callback that reloads the current page of the content web view when fired.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ContentShowView;

public final class ReloadCallbackImpl
implements Callback {
    private ContentShowView contentView;

    public ReloadCallbackImpl(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override
    public final void onCallback() {
        this.contentView.webView.reload();
    }
}
