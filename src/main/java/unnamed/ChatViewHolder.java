/*
 * Holds the child views of one chat bubble row, so ChatAdapter finds them once and reuses them
 * through the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

public final class ChatViewHolder
{
	ChatViewHolder(WeShopMessageHistroyListView histroyListView)
	{
	}

	ImageView imageView;
	TextView messageView;
	TextView timeView;
	ImageView attachView;
}
