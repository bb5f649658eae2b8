/*
 * Saves an image into the public Downloads directory in the background. The constructor picks the
 * file name and tells the user the save is starting. When external storage is not mounted it shows
 * an error instead and leaves savePath null. doInBackground downloads the original image to that
 * path, and onPostExecute shows the download's result string only on success.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.dangdang.shop.client2496416.R;

import java.io.File;
import java.net.URLEncoder;

public final class ImageSaveTask extends AsyncTask
{
	private Context context;
	private String url;
	private String savePath;
	private String result;
	/** 是否下载成功 */
	private boolean succeeded = false;
	
	public ImageSaveTask(Context context, String url)
	{
		this.context = context;
		this.url = url;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
			File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			downloadDir.mkdirs();
			this.savePath = new File(downloadDir, DensityUtil.getFileName(url)).getAbsolutePath();
			Toast.makeText(context, context.getString(R.string.ready2save), Toast.LENGTH_LONG).show();
        }
        else
        {
        	Toast.makeText(context, context.getString(R.string.errorstring8), Toast.LENGTH_LONG).show();
        }
		
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			// The image URL is percent-encoded as UTF-8 so it travels as a single query value,
			// followed by the common parameters.
			this.result = HttpClient.download(this.context, "http://img.builder.example/utility/ImageShow.ashx?ShowOrg=1&U=" + URLEncoder.encode(this.url, "UTF-8") + ServerConfig.getCommonParams(this.context), this.savePath);
			// Set only when download returns without an exception; a failure leaves it false, and
			// no toast is shown.
			this.succeeded = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return this.succeeded;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if (this.succeeded)
		{
			Toast.makeText(this.context, this.context.getString(R.string.messagestring3) + "：" + this.result, Toast.LENGTH_LONG).show();
		}
		super.onPostExecute(result);
	}

	

	
}
