/*
 * Closes the album's host activity with result code 50000 and an intent that carries no extras, so
 * the caller receives no selected photos.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopAlbumView;

public final class AlbumCancelClickListener implements View.OnClickListener
{
    private WeShopAlbumView albumView;

    public AlbumCancelClickListener(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        // setResult has to run before finish for the code to reach the caller.
        WeShopAlbumView.getHostActivity(this.albumView).setResult(50000, intent);
        WeShopAlbumView.getHostActivity(this.albumView).finish();
    }
}
