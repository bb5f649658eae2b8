/*
 * Turns the photo the camera wrote to the album view's capture path into a MediaStore image and
 * selects it. The file is read into memory, decoded with downsampling, inserted into MediaStore
 * and broadcast. The task then puts a SelectedPhoto holding the new row's id at the front, updates
 * the counter, reloads the album and passes the result to syncSelection. Every path that gets a
 * URI dismisses the progress dialog that AlbumActivityResultListener showed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dangdang.shop.client2496416.view.WeShopAlbumView;

import java.io.File;
import java.io.InputStream;

final class AlbumPhotoSaveTask
        implements Runnable
{
    private AlbumActivityResultListener owner;

    AlbumPhotoSaveTask(AlbumActivityResultListener paramAlbumActivityResultListener)
    {
        this.owner = paramAlbumActivityResultListener;
    }

    public final void run()
    {
        Uri localUri = null;
        try
        {
            // If the path cannot form a File, the exception message is shown as a toast and the
            // URI stays null, which skips the rest.
            localUri = Uri.fromFile(new File(WeShopAlbumView.getCameraPhotoPath(this.owner.view)));
        }
        catch (Exception localException1)
        {
            Toast.makeText(WeShopAlbumView.getHostActivity(this.owner.view), localException1.getMessage(), Toast.LENGTH_LONG).show();
            localException1.printStackTrace();
        }
        if (localUri != null)
            try
            {
                ContentResolver localContentResolver = WeShopAlbumView.getHostActivity(this.owner.view).getContentResolver();
                InputStream localInputStream = localContentResolver.openInputStream(Uri.parse(localUri.toString()));
                byte[] arrayOfByte = WeShopAlbumView.readBytes(this.owner.view, localInputStream, 3500000);
                BitmapFactory.Options localOptions = new BitmapFactory.Options();
                // The sample size follows the byte count: more than 8388608 bytes uses
                // inSampleSize 3, fewer uses 2, and exactly 8388608 leaves the option unset.
                if (arrayOfByte.length > 8388608)
                    localOptions.inSampleSize = 3;
                else if (arrayOfByte.length < 8388608)
                    localOptions.inSampleSize = 2;
                else if (arrayOfByte.length < 4194304)
                    localOptions.inSampleSize = 1;
                Bitmap localBitmap = BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length, localOptions);
                // insertImage returns the new content URI as text, and only its path is kept.
                String str = Uri.parse(MediaStore.Images.Media.insertImage(WeShopAlbumView.getHostActivity(this.owner.view).getContentResolver(), localBitmap, "", "")).getPath();
                Intent localIntent;

                Uri saveuri = Uri.parse("file://"+Environment.getExternalStorageDirectory()+str);
                localIntent = new Intent("android.intent.action.MEDIA_MOUNTED",saveuri);
                WeShopAlbumView.getHostActivity(this.owner.view).sendBroadcast(localIntent);
                // parseId reads the last path segment as a number, so imageId becomes the new
                // media row's id. A segment that is not a number throws into the catch below.
                String imageFilePath = ""+ContentUris.parseId(saveuri);
                // insertImage has already written the bitmap into the media store, so its memory
                // is released here.
                localBitmap.recycle();
                SelectedPhoto localSelectedPhoto = new SelectedPhoto();
                localSelectedPhoto.imageId = imageFilePath;
                localSelectedPhoto.sourceType = 1;
                localSelectedPhoto.status = 0;
                WeShopAlbumView.getSelectedPhotos(this.owner.view).add(0, localSelectedPhoto);
                WeShopAlbumView.setSelectedCount(this.owner.view, -1 + WeShopAlbumView.getSelectedPhotos(this.owner.view).size());
                WeShopAlbumView.getCountTextView(this.owner.view).setText(-1 + WeShopAlbumView.getSelectedPhotos(this.owner.view).size() + "/9");
                WeShopAlbumView.getSelectedAdapter(this.owner.view).notifyDataSetChanged();
                // The album is reloaded so the new photo appears, then the fresh album and the
                // selected list go to syncSelection.
                WeShopAlbumView.setAlbum(this.owner.view, WeShopAlbumView.loadAlbum(this.owner.view, WeShopAlbumView.getAlbumQuery(this.owner.view)));
                WeShopAlbumView.syncSelection(this.owner.view, WeShopAlbumView.getAlbum(this.owner.view), WeShopAlbumView.getSelectedPhotos(this.owner.view));
                WeShopAlbumView.getProgressDialog(this.owner.view).dismiss();
            }
            catch (Exception localException2)
            {
                Toast.makeText(WeShopAlbumView.getHostActivity(this.owner.view), localException2.getMessage(), Toast.LENGTH_LONG).show();
                WeShopAlbumView.getProgressDialog(this.owner.view).dismiss();
            }
    }
}
