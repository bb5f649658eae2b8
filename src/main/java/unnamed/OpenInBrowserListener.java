/*
 * Opens the page at the top of the content view's history in an external viewer through an
 * ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 在浏览器中打开菜单项单击事件响应.
 *
 */
public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public OpenInBrowserListener(ContentShowView view) {
		contentView = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		// The top entry is read with peek, not removed, and cast to SelectableItem; its text is
		// used as the URL, and an empty text skips the launch.
		String webUrl = ((SelectableItem) contentView.historyback.peek()).text;
		if (!webUrl.equals("")) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(webUrl));
			contentView.context.startActivity(intent);
		}
		return false;
	}
}
