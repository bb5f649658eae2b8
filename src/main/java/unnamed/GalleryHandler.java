/*
 * A handler for the gallery that ignores its constructor argument and passes every message
 * unchanged to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dangdang.shop.client2496416.view.CListGalleryView;

public final class GalleryHandler extends Handler
{
	public GalleryHandler(CListGalleryView gallery)
	{
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
	}
}
