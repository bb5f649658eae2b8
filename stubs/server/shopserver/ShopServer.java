// Stands in for the app's shop server: a local HTTP server (JDK httpserver + org.json) that answers every request
// from in-memory state seeded from seed.json beside it. Tests and the start call start() once and reset() between tests.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopServer {
	public static final int PORT = 8642;

	public interface Route {
		Object handle(Req q) throws Exception;
	}

	private static final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
	private static HttpServer server;
	private static JSONObject seed;
	private static final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		if (routes.isEmpty()) {
			reset();
			registerAll();
		}
		try {
			// each Robolectric sandbox has its own copy of this class: the copy that starts asks the one of this JVM holding the port to let go
			HttpServer s = null;
			for (int i = 0; s == null; i++) {
				try {
					s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
				} catch (java.net.BindException e) {
					if (i == 50) {
						throw e;
					}
					if (i == 0) {
						try {
							String stop = "http://127.0.0.1:" + PORT + "/shopserver/stop?vm=" + ProcessHandle.current().pid();
							new java.net.URL(stop).openConnection(java.net.Proxy.NO_PROXY).getInputStream().close();
						} catch (java.io.IOException ignored) {
						}
					}
					Thread.sleep(100);
				}
			}
			s.createContext("/", ShopServer::serve);
			s.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "shopserver");
				t.setDaemon(true);
				return t;
			}));
			// the dispatcher thread takes the daemon state of the thread that starts it: keep it from holding the JVM
			Thread t = new Thread(s::start);
			t.setDaemon(true);
			t.start();
			t.join();
			server = s;
		} catch (Exception e) {
			throw new IllegalStateException("shop server can't start on port " + PORT, e);
		}
	}

	private static void registerAll() {
		route("/shopserver/stop", q -> status(true, ""));
		HomeApi.register();
		ContentApi.register();
		OrderApi.register();
		AccountApi.register();
		SystemApi.register();
		PassportApi.register();
		// the two fixed hosts of the app (ImageSaveTask, PhotoUploadTask), reached through the proxy setting
		route("/utility/ImageShow", q -> {
			String u = q.param("U");
			String name = u.substring(u.lastIndexOf('/') + 1);
			return image(URLDecoder.decode(name.endsWith(".png") ? name.substring(0, name.length() - 4) : name, "UTF-8"));
		});
		route("/api/PicUpload", q -> {
			JSONArray pics = new JSONArray();
			for (byte[] data : q.files().values()) {
				String id = "pic" + (uploads.size() + 1);
				uploads.put(id, data);
				pics.put(new JSONObject().put("Path", id).put("Url", imageUrl(id)));
			}
			if (pics.length() == 0) {
				return fail("没有上传的图片");
			}
			return new JSONObject().put("Pics", pics);
		});
	}

	public static synchronized void reset() {
		try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver/seed.json")) {
			seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException("shopserver/seed.json not readable from the class path", e);
		}
		uploads.clear();
		HomeApi.reset();
		ContentApi.reset();
		OrderApi.reset();
		AccountApi.reset();
		SystemApi.reset();
		PassportApi.reset();
	}

	public static void route(String path, Route r) {
		routes.put(key(path), r);
	}

	// the route registered so far for a path, or null (to chain a route of another area)
	static Route routeOf(String path) {
		return routes.get(key(path));
	}

	public static synchronized JSONObject seed() {
		return seed;
	}

	public static JSONObject status(boolean ok, String message) {
		try {
			return new JSONObject().put("Success", ok).put("Message", message == null ? "" : message)
					.put("ActionItems", new JSONArray()).put("NoRetry", false);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public static JSONObject fail(String msg) {
		try {
			return new JSONObject().put("StatusInfo", status(false, msg));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	// a request that needs a login: the failure offers the shop's login screen
	public static JSONObject loginFirst() {
		JSONObject r = fail("请先登录");
		try {
			r.getJSONObject("StatusInfo").getJSONArray("ActionItems").put(new JSONObject().put("Title", "登录").put("Type", 200001));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return r;
	}

	public static String imageUrl(String name) {
		try {
			return "http://127.0.0.1:" + PORT + "/img/" + URLEncoder.encode(name, "UTF-8") + ".png";
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	// page `page` (1-based) of `size` records of a list
	public static JSONArray page(JSONArray all, int page, int size) {
		JSONArray out = new JSONArray();
		for (int i = Math.max(page - 1, 0) * size; i < all.length() && out.length() < size; i++) {
			out.put(all.opt(i));
		}
		return out;
	}

	// the "PageInfo" object of a list reply (keys as PageInfo.java reads them)
	public static JSONObject pageInfo(JSONArray all, int size) {
		try {
			return new JSONObject().put("PageCount", (all.length() + size - 1) / size);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String key(String path) {
		String p = path.toLowerCase();
		int dot = p.lastIndexOf('.');
		if (dot > p.lastIndexOf('/') && (p.endsWith(".aspx") || p.endsWith(".ashx"))) {
			p = p.substring(0, dot);
		}
		return p;
	}

	private static void serve(HttpExchange ex) {
		String path = ex.getRequestURI().getPath();
		int code = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			Object reply;
			if (path.startsWith("/img/") && path.endsWith(".png")) {
				String raw = ex.getRequestURI().getRawPath();
				reply = image(URLDecoder.decode(raw.substring(5, raw.length() - 4), "UTF-8"));
			} else {
				Route r = routes.get(key(path));
				Req q = new Req(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
						ex.getRequestBody().readAllBytes());
				if (r == null) {
					System.err.println("shopserver: no route for " + path);
					code = 404;
					reply = fail("no route " + path);
				} else {
					synchronized (ShopServer.class) {
						reply = r.handle(q);
					}
				}
			}
			if (reply instanceof byte[]) {
				body = (byte[]) reply;
				type = body.length > 3 && body[1] == 'P' && body[2] == 'N' && body[3] == 'G' ? "image/png"
						: body.length > 1 && body[0] == (byte) 0xff && body[1] == (byte) 0xd8 ? "image/jpeg"
						: body.length > 0 && body[0] == '<' ? "text/html; charset=utf-8" : "application/octet-stream";
			} else {
				JSONObject o = reply == null ? new JSONObject() : (JSONObject) reply;
				if (!o.has("StatusInfo")) {
					o.put("StatusInfo", status(true, ""));
				}
				body = o.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			System.err.println("shopserver: " + path);
			e.printStackTrace();
			code = 500;
			body = fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
		}
		try {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(code, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
		if (path.equals("/shopserver/stop") && ("vm=" + ProcessHandle.current().pid()).equals(ex.getRequestURI().getQuery())) {
			release();
		}
	}

	private static synchronized void release() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	// an uploaded picture, else a 16x16 PNG of one colour taken from the name
	private static byte[] image(String name) throws Exception {
		byte[] up = uploads.get(name);
		if (up != null) {
			return up;
		}
		int rgb = name.hashCode() & 0xffffff;
		int w = 16;
		byte[] raw = new byte[w * (1 + w * 3)];
		for (int y = 0, i = 0; y < w; y++) {
			raw[i++] = 0;
			for (int x = 0; x < w; x++) {
				raw[i++] = (byte) (rgb >> 16);
				raw[i++] = (byte) (rgb >> 8);
				raw[i++] = (byte) rgb;
			}
		}
		Deflater d = new Deflater();
		d.setInput(raw);
		d.finish();
		byte[] buf = new byte[raw.length + 64];
		byte[] z = java.util.Arrays.copyOf(buf, d.deflate(buf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", z);
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(new byte[] { (byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length });
		out.write(t);
		out.write(data);
		CRC32 c = new CRC32();
		c.update(t);
		c.update(data);
		long v = c.getValue();
		out.write(new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v });
	}

	public static final class Req {
		public final String path;
		private final Map<String, String> params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		private final Map<String, byte[]> files = new TreeMap<String, byte[]>(String.CASE_INSENSITIVE_ORDER);

		Req(String path, String query, String contentType, byte[] body) throws Exception {
			this.path = path;
			form(query);
			if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
				multipart(contentType, body);
			} else if (body.length > 0) {
				form(new String(body, StandardCharsets.UTF_8));
			}
		}

		public String param(String name) {
			return params.get(name);
		}

		public String user() {
			return PassportApi.user(param("LoginStr"));
		}

		public Map<String, byte[]> files() {
			return files;
		}

		private void form(String s) throws Exception {
			if (s == null) {
				return;
			}
			for (String pair : s.split("&")) {
				if (pair.isEmpty()) {
					continue;
				}
				int eq = pair.indexOf('=');
				String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}

		private void multipart(String contentType, byte[] body) {
			String b = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
			byte[] sep = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
			int at = indexOf(body, sep, 0);
			while (at >= 0) {
				int start = at + sep.length + 2;
				int next = indexOf(body, sep, start);
				if (next < 0 || start >= body.length) {
					break;
				}
				int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
				String name = attr(head, "name");
				String file = attr(head, "filename");
				if (file != null) {
					files.put(name == null ? file : name, data);
				} else if (name != null) {
					params.put(name, new String(data, StandardCharsets.UTF_8));
				}
				at = next;
			}
		}

		private static String attr(String head, String a) {
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
			return m.find() ? m.group(1) : null;
		}

		private static int indexOf(byte[] in, byte[] what, int from) {
			outer: for (int i = from; i <= in.length - what.length; i++) {
				for (int j = 0; j < what.length; j++) {
					if (in[i + j] != what[j]) {
						continue outer;
					}
				}
				return i;
			}
			return -1;
		}
	}
}
