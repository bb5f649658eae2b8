/*
 * Starts the camera app so that it writes a photo to a fixed file in the app's external storage
 * folder, or warns when storage is not mounted. The result comes back to the activity under
 * request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener implements View.OnClickListener {
	private ActionView actionView;
	
	public CameraCaptureListener(ActionView actionView){
		this.actionView = actionView;
	}
	
	
	public void onClick(View view) {
		String status = Environment.getExternalStorageState();
		if(status.equals(Environment.MEDIA_MOUNTED)){
			// The file path is the storage root plus Android/data/<package>/files/camera.jpg, so
			// each package gets its own file. Each capture writes over the previous photo.
			String imageCacheFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separatorChar
				+"Android/data/"+ActionView.getActivity(actionView).getPackageName()+"/files/"+"camera.jpg";
			File file = new File(imageCacheFilePath);
			try {
				// The parent folders and an empty file are created only when the file is missing.
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				// A failure to create the file is logged, and the camera is still launched.
				AppLog.error("ZhuiDebug", "Could not create file.", e);
			}
			
			AppLog.debug("ZhuiDebug", imageCacheFilePath);
			 // The camera writes the photo into this file
			Uri outputPhotoFileUri = Uri.fromFile(file);        
			Intent newIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			newIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputPhotoFileUri);
			// Request code 1 marks this result as a camera capture when it comes back.
			ActionView.getActivity(actionView).startActivityForResult(newIntent,1);
		}
		else{
			// The reported storage state string is appended to the warning text.
			new AlertDialog.Builder(ActionView.getActivity(actionView))
						   .setMessage(ActionView.getActivity(actionView).getString(R.string.warnstring2)+status)
						   .setCancelable(true)
						   .create()
						   .show();
		}
	}
}
