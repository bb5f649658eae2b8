/*
 * Checks for a newer app version. It requests the server's Update page with the common parameters,
 * parses the reply into UpdateInfo and posts the outcome to handler2. A successful reply leads to
 * an update dialog, any other reply to a toast of its status message, and any exception to an
 * error toast. This runnable itself touches no views.
 */
package unnamed;

import com.dangdang.shop.client2496416.OptionListActivity;
import com.dangdang.shop.client2496416.R;

final class UpdateCheckRunnable implements Runnable {

	ThreadStartClickListener owner;

	UpdateCheckRunnable(ThreadStartClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			OptionListActivity host = this.owner.adapter.activity;
			// The URL is the base URL, "/utility/Update.", the configured extension, "?" and the
			// common query parameters.
			String url = ServerConfig.getBaseUrl(host, "") + "/utility/Update." + ServerConfig.extension + "?"
					+ ServerConfig.getCommonParams(host);

			UpdateInfo result = new UpdateInfo(HttpClient.request(host, url, 0, true, true));

			if (result.status.success) {
				// The dialog text lists the current version, the new version and the update
				// description, one per line.
				final String updateinfo = this.owner.adapter.activity.getString(R.string.currentversion) + "："
						+ this.owner.adapter.activity.getString(R.string.softversionshow) + "\n"
						+ this.owner.adapter.activity.getString(R.string.newversion) + "：" + result.version + "\n"
						+ this.owner.adapter.activity.getString(R.string.updateinfo) + "：" + result.description;

				final String downloadUrl = result.downloadUrl;

				this.owner.adapter.activity.handler2.post(new UpdateDialogRunnable(this, updateinfo, downloadUrl));
			} else {
				this.owner.adapter.activity.handler2.post(new ShowUpdateResultRunnable(this, result));
			}
		} catch (Exception e) {
			// Any failure, from the request or from parsing, ends here and is shown as a toast of
			// its message.
			this.owner.adapter.activity.handler2.post(new ShowErrorToastRunnable(this, e));
		}
	}

}
