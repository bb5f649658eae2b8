/*
 * Submits a form and shows the result, using one Runnable for two phases. The first run happens on
 * a worker thread. It builds the ActionSend URL and sends either a plain request or a multipart
 * upload of the image read from imageUri. It stores the reply or the exception, then posts itself
 * to the view's handler. The second run dismisses the progress dialog, then either toasts the
 * error or launches any target and shows the status.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import android.net.Uri;
import android.widget.Toast;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.ActionView;

/**
 * Sends a form (worker thread) with its picture, if any, then shows the reply on the UI thread:
 * the server's status, and its next action when it names one.
 */
public final class ActionSubmitRunnable implements Runnable {
	private final ActionView view;
	private final ActionItem item;
	private final String params;
	private final Uri imageUri;
	private ActionData reply;
	private Exception error;

	public ActionSubmitRunnable(ActionView view, ActionItem item, String params, Uri imageUri) {
		this.view = view;
		this.item = item;
		this.params = params;
		this.imageUri = imageUri;
	}

	@Override
	public final void run() {
		BaseActivity activity = ActionView.getActivity(view);
		// The phase is chosen by whether a result is stored. Once reply or error is set, any
		// further run skips the request and only shows the result.
		if (reply == null && error == null) {
			try {
				String url = ServerConfig.getBaseUrl(activity, item.server) + "/action/ActionSend." + ServerConfig.extension
						+ "?ActionID=" + item.actionId + "&ZID=" + item.zid + "&SourceID=" + item.sourceId + params
						+ item.appendString + ServerConfig.getCommonParams(activity);
				if (imageUri == null) {
					reply = new ActionData(HttpClient.request(activity, url, 0, false, false));
				} else {
					InputStream in = activity.getContentResolver().openInputStream(imageUri);
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] chunk = new byte[4096];
					// The loop copies chunks until read returns 0 or -1, so the whole image is
					// held in memory before the upload.
					for (int n; (n = in.read(chunk)) > 0;) {
						buf.write(chunk, 0, n);
					}
					in.close();
					byte[] data = buf.toByteArray();
					reply = new ActionData(HttpClient.upload(activity, url, "", new FormFile[] { new FormFile("image.jpg", data,
							"Image", "image/jpeg") }, null, null, null));
				}
			} catch (Exception e) {
				// Any exception in building, reading or sending is kept for the UI phase instead
				// of being thrown on the worker thread.
				error = e;
			}
			view.handler.post(this);
			return;
		}
		ActionView.getProgressDialog(view).dismiss();
		if (error != null) {
			Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		// The target is launched only on success when the reply names one. The status is shown in
		// both cases.
		if (reply.status.success && reply.target != null) {
			ActionLauncher.launch(activity, reply.target, null);
		}
		view.showStatus(reply.status);
	}
}
