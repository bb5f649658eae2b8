/*
 * Opens the item preview for a chat message's attached item. It searches the view's item list for
 * the entry whose itemId matches the message. It then fills the preview image, title and price,
 * and slides the panel down from above the screen. ArrowRotateAnimationListener turns the arrow
 * during the slide, and HidePreviewClickListener is set on the close button to slide the panel
 * back.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

final class ImagePreviewClickListener implements View.OnClickListener
{
	ImagePreviewClickListener(ChatAdapter adapter, MessageItem msg)
	{
		this.adapter = adapter;
		this.message = msg;
	}

	public final void onClick(View v)
	{
		// With no item list there is nothing to show; with no matching item the loop ends and the
		// panel is left as it is.
		if (WeShopMessageHistroyListView.getItemList(adapter.listView) == null)
		{
			return;
		}
		for (Object obj : WeShopMessageHistroyListView.getItemList(adapter.listView))
		{
			ItemInfo item = (ItemInfo) obj;
			if (item.itemId == message.itemId)
			{
				// 找到这个item，显示预览
				int width = 3 * adapter.context.screenWidth / 5;
				WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().width = width;
				WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().height = width;
				WeShopMessageHistroyListView.getPreviewImage(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
				adapter.context.imageCache.loadImage(adapter.context, AppLog.buildImageUrl(adapter.context, item.imageUrl, width, width), WeShopMessageHistroyListView.getPreviewImage(adapter.listView), adapter.context.leftIcon,
						width, width, null, 0);
				WeShopMessageHistroyListView.getPreviewTitle(adapter.listView).setText(item.title);
				WeShopMessageHistroyListView.getPreviewPrice(adapter.listView).setText(item.price.getDisplayText());
				WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).setVisibility(View.VISIBLE);
				TranslateAnimation a = new TranslateAnimation(0.0f, 0.0f, -1 * adapter.context.screenHeight, 0.0f);
				a.setAnimationListener(new ArrowRotateAnimationListener(this));
				a.setDuration(500);
				WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).startAnimation(a);
				WeShopMessageHistroyListView.getPreviewClose(adapter.listView).setOnClickListener(new HidePreviewClickListener(this));
				return;
			}
		}
	}

	private MessageItem message;
	final ChatAdapter adapter;
}
