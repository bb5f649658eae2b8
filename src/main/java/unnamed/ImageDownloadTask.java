/*
 * The background step returns a bitmap from the app's private file cache, or downloads, scales and
 * saves one, and returns null on any error. The UI step then shows it, marks the activity loaded
 * and counts down the plugin latch.
 */
package unnamed;

import java.io.FileOutputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.PhoneGap;

/**
 * 网页模式启动时的广告图片：先读文件缓存，没有则下载并缩放为屏宽的60%存入缓存；
 * 取到后显示并标记已加载，无论成败都放行启动线程。
 */
public final class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
	private final PhoneGap activity;
	private final Context context;
	private final ImageView view;

	public ImageDownloadTask(PhoneGap activity, Context context, ImageView view, int duration) {
		this.activity = activity;
		this.context = context;
		this.view = view;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			// The cache file name is derived from the URL by DensityUtil.hash, so each URL maps to
			// one file in the app's private storage.
			String name = "ZHUI_ICONCACHE_" + DensityUtil.hash(urls[0]) + ".png";
			if (activity.getFileStreamPath(name).exists()) {
				return BitmapFactory.decodeFile(activity.getFileStreamPath(name).getAbsolutePath());
			}
			Bitmap b = HttpClient.loadBitmap(context, urls[0]);
			// Width is 60% of the display width and height keeps the ratio, e.g. a 1080 display
			// gives 648, and an 800 by 400 image becomes 648 by 324.
			int w = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
			b = Bitmap.createScaledBitmap(b, w, b.getHeight() * w / b.getWidth(), true);
			FileOutputStream out = activity.openFileOutput(name, Context.MODE_PRIVATE);
			try {
				// PNG is lossless, so the quality argument has no effect.
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			return b;
		} catch (Exception e) {
			AppLog.error("ImageDownloadTask", urls[0], e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bmp) {
		// A null from decodeFile, such as for a damaged cache file, skips both the display and the
		// loaded mark.
		if (bmp != null) {
			view.setImageBitmap(bmp);
			PhoneGap.markLoaded(activity, true);
		}
		PhoneGap.getPluginLatch().countDown();
	}
}
