/*
 * Holds the child views of one weibo row so a recycled row needs no new findViewById lookups.
 * WeiboListAdapter2 fills every field right after creating it and stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class WeiboItemViewHolder {
    ImageView avatar;
    TextView name;
    TextView content;
    ImageView picture;
    RelativeLayout reTweetLayout;
    TextView reTweetName;
    TextView reTweetContent;
    ImageView reTweetPicture;
    TextView commentCount;
    TextView forwardCount;
    TextView createTime;
    
    WeiboItemViewHolder(WeiboListAdapter2 adapter, byte marker) {
        this(adapter);
    }

    private WeiboItemViewHolder(WeiboListAdapter2 adapter) {
    }
}
