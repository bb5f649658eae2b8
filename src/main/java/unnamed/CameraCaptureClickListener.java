/*
 * Starts the device camera from the album's camera tile, writing into a fixed file under the app's
 * external files folder. The path is stored on the album view so AlbumPhotoSaveTask can read the
 * result back. Request code 50001 ties the result to AlbumActivityResultListener. Once 9 photos
 * are counted, capturing is refused with the limit animation. When external storage is not
 * mounted, a dialog reports the storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureClickListener
        implements View.OnClickListener
{
    private AlbumAdapter2 owner;

    CameraCaptureClickListener(AlbumAdapter2 paramAlbumAdapter)
    {
        this.owner = paramAlbumAdapter;
    }

    public final void onClick(View paramView)
    {
        // Same cap as tapping an album photo: a list size of 10 means 9 counted photos.
        if (WeShopAlbumView.getSelectedPhotos(this.owner.view).size() >= 9+1){
            WeShopAlbumView.getLimitHintView(this.owner.view).startAnimation(WeShopAlbumView.getLimitAnimation(this.owner.view));
            return;
        }

        String str = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state falls through to
        // the dialog.
        if (str.equals("mounted")) {

            // Every capture reuses camera.jpg, so each new photo overwrites the previous one
            // before it is saved to the media store.
            WeShopAlbumView.setCameraPhotoPath(owner.view,Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getHostActivity(this.owner.view).getPackageName() + "/files/camera.jpg");//把绝对路径赋值给它
            File localFile = new File(WeShopAlbumView.getCameraPhotoPath(owner.view));

            try{
                if (!localFile.exists()) {          //如果文件不存在
                    localFile.getParentFile().mkdirs();           //生成文件夹
                    localFile.createNewFile();                                                          //生成文件

                }
            }
            catch (IOException localIOException){
                // A failure to create the file is only logged; the camera is still launched with
                // that URI.
                AppLog.error("ZhuiDebug", "Could not create file.", localIOException);
            }

            AppLog.debug("ZhuiDebug", WeShopAlbumView.getCameraPhotoPath(owner.view));                                     //写入调试日志   查看路径是否正确

            Uri localUri = Uri.fromFile(localFile);														//把文件生成一个URI


            Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");						//新建一个意图  ——》android.media.action.IMAGE_CAPTURE是一个用来打开摄像头的动作
            // "output" is the MediaStore.EXTRA_OUTPUT key, which asks the camera app to write the
            // full image to this file.
            localIntent.putExtra("output", localUri);                                                            //把我们生成的文件给这个动作
            WeShopAlbumView.getHostActivity(this.owner.view).startActivityForResult(localIntent, 50001);

            return;
        }

        AlertDialog localAlertDialog = new AlertDialog.Builder(WeShopAlbumView.getHostActivity(this.owner.view)).setMessage(
                WeShopAlbumView.getHostActivity(this.owner.view).getString(R.string.warnstring2) + str
        ).setCancelable(true).create();
        localAlertDialog.show();
    }
}
