/*
 * Close button of the item preview: it slides the preview panel up by one screen height over 500
 * ms and sets it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

final class HidePreviewClickListener implements View.OnClickListener
{
	HidePreviewClickListener(ImagePreviewClickListener l)
	{
		this.owner = l;
	}

	public final void onClick(View v)
	{
		// Ends at minus the screen height, e.g. -1280 px on a 1280 px tall screen, so the panel
		// moves out through the top edge.
		TranslateAnimation aa = new TranslateAnimation(0.0f, 0.0f, 0.0f, -1 * owner.adapter.context.screenHeight);
		aa.setDuration(500);
		WeShopMessageHistroyListView.getPreviewPanel(owner.adapter.listView).startAnimation(aa);
		WeShopMessageHistroyListView.getPreviewPanel(owner.adapter.listView).setVisibility(View.GONE);
	}

	private ImagePreviewClickListener owner;
}
