/*
 * Holds the views of one comment list row so they are looked up once and reused; the constructor
 * takes the list view but keeps nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.component.LayoutImageView;
import com.dangdang.shop.client2496416.view.WeShopCommentListView;

public final class CommentItemHolder {

    TextView nameText;
    TextView contentText;
    TextView replyText;
    TextView dateText;
    ImageView thumbImage;
    ImageView badgeImage;
    ImageView avatarImage;
    LayoutImageView photoLayout;

    CommentItemHolder(WeShopCommentListView listView) {
    }
}
