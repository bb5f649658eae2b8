/*
 * Loads the bitmap for url on the AsyncTask worker thread, then on the UI thread sets it as
 * target's background; failures are logged and leave the background as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * 取一张图片，设为View的背景；取不到时不变。
 */
public final class BackgroundImageTask extends AsyncTask<Object, Void, Bitmap> {
	private final Context context;
	private final View target;
	private final String url;

	public BackgroundImageTask(Context context, View target, String url) {
		this.context = context;
		this.target = target;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		try {
			// The execute() arguments are ignored; the address comes from the constructor.
			return HttpClient.loadBitmap(context, url);
		} catch (Exception e) {
			AppLog.error("BackgroundImageTask", url, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bmp) {
		if (bmp != null) {
			target.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bmp));
		}
	}
}
