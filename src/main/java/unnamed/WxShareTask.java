/*
 * Runs off the main thread because the thumbnail is downloaded. doInBackground loads the share
 * image, scales it to 100 by 100, JPEG-encodes it at quality 85 into the message's thumbData, then
 * sends the request through MyApplication.wxApi. The constructor's fields are the only input;
 * params are ignored and the result is null on every path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.dangdang.shop.client2496416.MyApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat, to a chat or to Moments, with the share image as its thumbnail.
 */
public final class WxShareTask extends AsyncTask {
	private String shareTitle;
	private String url;
	private String imageUrl;
	/**
	 * Sent as the message description, while shareTitle becomes the message title.
	 */
	private String title;
	private boolean toTimeline;

	public WxShareTask(String shareTitle, String url, String imageUrl, String title, boolean toTimeline) {
		this.shareTitle = shareTitle;
		this.url = url;
		this.imageUrl = imageUrl;
		this.title = title;
		this.toTimeline = toTimeline;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// Without a registered API object nothing is built or sent.
		if (MyApplication.wxApi == null)
			return null;
		WXWebpageObject page = new WXWebpageObject();
		page.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(page);
		msg.title = shareTitle;
		msg.description = title;
		try {
			Bitmap thumb = Bitmap.createScaledBitmap(HttpClient.loadBitmap(MyApplication.instance, imageUrl), 100, 100, true);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
			msg.thumbData = out.toByteArray();
		} catch (Exception e) {
			AppLog.log("WxShareTask", "no thumbnail: " + e.getMessage());
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The timestamp suffix gives each send its own transaction id.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		MyApplication.wxApi.sendReq(req);
		return null;
	}
}
