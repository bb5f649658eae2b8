/*
 * Returns the album's selected photos to the host activity's caller under the key SelectedPics
 * with result code 50000, then finishes that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopAlbumView;

public final class AlbumConfirmClickListener implements View.OnClickListener
{
    private WeShopAlbumView albumView;

    public AlbumConfirmClickListener(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        // Stored as a parcelable array list, so every element of getSelectedPhotos' list must be
        // Parcelable.
        intent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPhotos(this.albumView));
        WeShopAlbumView.getHostActivity(this.albumView).setResult(50000, intent);
        WeShopAlbumView.getHostActivity(this.albumView).finish();
    }
}
