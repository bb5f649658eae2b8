/*
 * Switches from the album view to a list of album covers. The host activity's main view is emptied
 * and a new cover view, built with the currently selected photos, is added. The album view's mode
 * is then set to 1 and the title bar shows the album-selection string.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopAlbumCoverView;
import com.dangdang.shop.client2496416.view.WeShopAlbumView;

public final class AlbumOpenClickListener implements View.OnClickListener
{
    private WeShopAlbumView albumView;

    public AlbumOpenClickListener(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    @Override
    public final void onClick(View view)
    {
        // Clearing first leaves the new cover view as mainView's only child.
        WeShopAlbumView.getHostActivity(this.albumView).mainView.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(WeShopAlbumView.getHostActivity(this.albumView));
        coverView.setLayoutParams(params);
        // The current selection is handed to the cover view at construction, so it goes with the
        // switch.
        coverView.init(WeShopAlbumView.getHostActivity(this.albumView), WeShopAlbumView.getSelectedPhotos(this.albumView));
        WeShopAlbumView.getHostActivity(this.albumView).mainView.addView(coverView);
        WeShopAlbumView.setMode(this.albumView, 1);
        WeShopAlbumView.getHostActivity(this.albumView).showTitleAndList(WeShopAlbumView.getHostActivity(this.albumView).getString(R.string.selectalbum), null);
    }
}
