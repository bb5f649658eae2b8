/*
 * Background task whose background step only logs the finished URL; start passes its arguments on
 * to execute.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/** 网页加载完成后的记录任务：记下加载完成的网址。 */
public final class PageLoadTask extends AsyncTask<Object, Void, Void> {
	private String url;

	public PageLoadTask(Context context, String url, int type) {
		this.url = url;
	}

	public final void start(Object... params) {
		execute(params);
	}

	@Override
	protected final Void doInBackground(Object... params) {
		AppLog.debug("PageLoadTask", "finished:" + url);
		return null;
	}
}
