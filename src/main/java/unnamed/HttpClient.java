/*
 * Blocking HTTP helpers built on HttpURLConnection. request, download and loadBitmap all fetch
 * bytes through get, while upload writes a multipart body itself. Both paths end in read, which
 * accepts only status 200, collects the body and disconnects. request keeps a process-wide
 * in-memory cache of response text keyed by URL. Every call blocks until the transfer ends.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

/**
 * 访问服务器：GET请求返回JSON回复，下载文件和图片，上传文件。出错时抛出异常。
 */
public final class HttpClient {
	/**
	 * Maps a URL to {expiry time in ms, response text}. Entries are replaced on refetch but never
	 * removed. Access is guarded by synchronizing on the map itself.
	 */
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	/** GET url，回复解析为JSON；useCache时回复在cacheSeconds秒内从缓存读取。 */
	public static JsonObjectReader request(Context ctx, String url, int cacheSeconds, boolean useCache, boolean fresh) throws Exception {
		String body = null;
		if (useCache && cacheSeconds > 0) {
			synchronized (cache) {
				Object[] c = cache.get(url);
				// An entry counts only while its expiry is still in the future; an expired one
				// falls through to a fresh fetch.
				if (c != null && (Long) c[0] > System.currentTimeMillis()) {
					body = (String) c[1];
				}
			}
		}
		if (body == null) {
			// The body is always decoded as UTF-8, whatever charset the server declares.
			body = new String(get(url), "UTF-8");
			if (useCache && cacheSeconds > 0) {
				synchronized (cache) {
					// Expiry is now plus cacheSeconds in milliseconds, e.g. 60 seconds stores now
					// + 60000; multiplying by 1000L keeps the product in long and avoids int
					// overflow.
					cache.put(url, new Object[] { System.currentTimeMillis() + cacheSeconds * 1000L, body });
				}
			}
		}
		return new JsonObjectReader(body);
	}

	/** 下载到savePath，返回保存的路径。 */
	public static String download(Context ctx, String url, String savePath) throws Exception {
		if (savePath == null) {
			// A null path fails before any network traffic.
			throw new IOException("no save path");
		}
		byte[] data = get(url);
		// The whole file is held in memory first, then written; an existing file at savePath is
		// overwritten.
		FileOutputStream out = new FileOutputStream(savePath);
		try {
			out.write(data);
		} finally {
			out.close();
		}
		return savePath;
	}

	public static Bitmap loadBitmap(Context ctx, String url) throws Exception {
		byte[] data = get(url);
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		// BitmapFactory gives null for bytes it can't decode; that becomes an IOException, so
		// callers have a single failure path.
		if (bmp == null) {
			throw new IOException("not an image: " + url);
		}
		return bmp;
	}

	/** multipart/form-data上传，params是表单字段（a=1&b=2），写入时更新item的进度并刷新列表。 */
	public static JsonObjectReader upload(Context ctx, String url, String params, FormFile[] files, Handler handler,
			EvaluationAdapter adapter, SelectedPhoto item) throws Exception {
		// The boundary comes from the current time; it separates the parts and must not appear
		// inside them.
		String boundary = "----shop" + System.currentTimeMillis();
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		for (String pair : params.split("&")) {
			int i = pair.indexOf('=');
			// Only pairs with a non-empty name before '=' are sent; values are URL-decoded, names
			// are sent as given.
			if (i > 0) {
				head.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.substring(0, i)
						+ "\"\r\n\r\n" + URLDecoder.decode(pair.substring(i + 1), "UTF-8") + "\r\n").getBytes("UTF-8"));
			}
		}
		long total = head.size();
		byte[][] parts = new byte[files.length][];
		for (int i = 0; i < files.length; i++) {
			FormFile f = files[i];
			parts[i] = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.formFieldName + "\"; filename=\""
					+ f.fileName + "\"\r\nContent-Type: " + f.contentType + "\r\n\r\n").getBytes("UTF-8");
			// total must equal the exact bytes written, because fixed-length mode rejects a
			// mismatch; the +2 counts the CRLF after each file's data.
			total += parts[i].length + (f.data == null ? 0 : f.data.length) + 2;
		}
		byte[] end = ("--" + boundary + "--\r\n").getBytes("UTF-8");
		total += end.length;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		// Fixed-length mode streams the body instead of buffering it in the connection and sends
		// total as Content-Length.
		conn.setFixedLengthStreamingMode(total);
		OutputStream out = null;
		boolean sent = false;
		try {
			out = conn.getOutputStream();
			head.writeTo(out);
			long written = head.size();
			for (int i = 0; i < files.length; i++) {
				out.write(parts[i]);
				written += parts[i].length;
				byte[] data = files[i].data;
				for (int off = 0; data != null && off < data.length; off += 4096) {
					int n = Math.min(4096, data.length - off);
					out.write(data, off, n);
					written += n;
					if (item != null) {
						// Progress is bytes written times 99 over total, e.g. 4346 of 10000 gives
						// 43. It stays under 99 here because the closing CRLF and end marker
						// follow the last update.
						item.progress = (int) (written * 99 / total);
						// A refresh is posted for every 4096-byte chunk, so handler and adapter
						// must be non-null whenever item is.
						handler.post(new AdapterRefreshRunnable(adapter));
					}
				}
				out.write("\r\n".getBytes());
			}
			out.write(end);
			out.close();
			sent = true;
		} finally {
			// sent marks a complete body. On any failure before it, the stream is closed quietly
			// and the connection dropped. On success, read handles the response and disconnects.
			if (!sent) {
				if (out != null) {
					try {
						out.close();
					} catch (IOException ignored) {
					}
				}
				conn.disconnect();
			}
		}
		return new JsonObjectReader(new String(read(conn), "UTF-8"));
	}

	private static byte[] get(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		return read(conn);
	}

	private static byte[] read(HttpURLConnection conn) throws IOException {
		try {
			int code = conn.getResponseCode();
			// Any status other than 200 fails, other 2xx codes included, with the code and URL in
			// the message.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " " + conn.getURL());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toByteArray();
		} finally {
			// Disconnect runs on success and failure alike.
			conn.disconnect();
		}
	}
}
