/*
 * Opens one album when its cover is clicked: the host activity's main view is emptied, and a new
 * full-size album view takes its place. That view is initialised with the album at the stored
 * index and the cover view's holder.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.view.WeShopAlbumCoverView;
import com.dangdang.shop.client2496416.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener
{
    private AlbumCoverAdapter owner;
    /**
     * Position in owner.albums; an index past the list's end makes get throw on click.
     */
    private int index;

    AlbumItemClickListener(AlbumCoverAdapter owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view)
    {
        this.owner.activity.mainView.removeAllViews();
        // MATCH_PARENT in both directions so the album view fills mainView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumView albumView = new WeShopAlbumView(this.owner.activity);
        albumView.setLayoutParams(params);
        albumView.init(this.owner.activity, (AlbumCover)this.owner.albums.get(this.index), WeShopAlbumCoverView.getCoverHolder(this.owner.coverView));
        this.owner.activity.mainView.addView(albumView);
    }
}
