/*
 * Callback action that shows the web view's original title, OrgTitle, again through
 * showTitleAndList, passing null as the second argument.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.InnerWebView;

/**
 * 以原始标题重新显示标题的动作.
 * 
 */
public final class ShareTitleAction implements ActionCallback {
	private InnerWebView webView;

	public ShareTitleAction(InnerWebView view) {
		webView = view;
	}

	@Override
	public final void onAction() {
		webView.context.showTitleAndList(webView.OrgTitle, null);
	}
}
