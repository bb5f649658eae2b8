/*
 * Reacts to the camera returning, but only when the result is RESULT_OK and the request code is
 * 50001, the code CameraCaptureClickListener starts the camera with. It then shows the album
 * view's progress dialog and posts AlbumPhotoSaveTask to the view's handler, which dismisses the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dangdang.shop.client2496416.view.WeShopAlbumView;

public final class AlbumActivityResultListener
        implements ActivityResultListener
{
    final WeShopAlbumView view;

    public AlbumActivityResultListener(WeShopAlbumView paramWeShopAlbumView)
    {
        this.view = paramWeShopAlbumView;
    }

    @Override
    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        if ((paramInt2 == Activity.RESULT_OK) && (paramInt1 == 50001))
        {
            WeShopAlbumView.getProgressDialog(this.view).show();
            WeShopAlbumView.getHandler(this.view).post(new AlbumPhotoSaveTask(this));
        }
    }
}
