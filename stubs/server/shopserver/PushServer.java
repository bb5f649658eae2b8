// Stands in for the push server the app's TuisongService keeps a socket to (port 8643 on loopback). Frames both ways:
// short type, short length, body. The app says hello with its token (type 1); the server answers a touch frame
// (type 1: status, ip, port, no redirect), then sends each notice as a type-3 frame (UTF-8 JSON in NotifyData's keys).
package shopserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PushServer {
	public static final int PORT = 8643;
	private static ServerSocket server;
	// notices sent so far (a client that connects later gets them all)
	private static final List<JSONObject> notices = new ArrayList<JSONObject>();
	private static final List<DataOutputStream> clients = new ArrayList<DataOutputStream>();

	static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			// another copy of this class (a Robolectric sandbox, another JVM) holding the port is asked to let go (frame type 9)
			ServerSocket s = null;
			for (int i = 0; s == null; i++) {
				try {
					s = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
				} catch (java.net.BindException e) {
					if (i == 50) {
						throw e;
					}
					if (i == 0) {
						try (Socket c = new Socket(InetAddress.getLoopbackAddress(), PORT)) {
							new DataOutputStream(c.getOutputStream()).writeInt(9 << 16);
						} catch (Exception ignored) {
						}
					}
					Thread.sleep(100);
				}
			}
			server = s;
			ServerSocket listening = s;
			Thread t = new Thread(() -> accept(listening), "pushserver");
			t.setDaemon(true);
			t.start();
		} catch (Exception e) {
			System.err.println("pushserver: can't start on port " + PORT + ": " + e);
		}
	}

	static synchronized void reset() {
		notices.clear();
	}

	// a notice of the newest article (what the content check would report), sent to every client
	public static synchronized void pushNewest() throws Exception {
		JSONArray arts = ShopServer.seed().getJSONArray("Articles");
		JSONObject a = arts.getJSONObject(0);
		for (int i = 1; i < arts.length(); i++) {
			if (arts.getJSONObject(i).getLong("ID") > a.getLong("ID")) {
				a = arts.getJSONObject(i);
			}
		}
		JSONObject n = new JSONObject().put("NewLastID", a.getLong("ID")).put("NewContent", a.getString("Title"))
				.put("ZhuiType", 2).put("ZhuiID", a.getInt("ID"));
		notices.add(n);
		for (DataOutputStream out : new ArrayList<DataOutputStream>(clients)) {
			send(out, n);
		}
	}

	private static synchronized void stop() throws Exception {
		if (server != null) {
			server.close();
			server = null;
		}
	}

	private static void accept(ServerSocket s) {
		while (!s.isClosed()) {
			try {
				Socket c = s.accept();
				Thread t = new Thread(() -> serve(c), "pushclient");
				t.setDaemon(true);
				t.start();
			} catch (Exception e) {
				return;
			}
		}
	}

	private static void serve(Socket c) {
		DataOutputStream out = null;
		try {
			DataInputStream in = new DataInputStream(c.getInputStream());
			out = new DataOutputStream(c.getOutputStream());
			short type = in.readShort();
			in.readFully(new byte[in.readShort()]);
			if (type == 9) {
				stop();
			}
			if (type != 1) {
				return;
			}
			synchronized (PushServer.class) {
				out.writeShort(1);
				out.writeShort(8);
				out.writeByte(0);
				out.write(new byte[] { 127, 0, 0, 1 });
				out.writeShort(PORT);
				out.writeByte(0);
				out.flush();
				for (JSONObject n : notices) {
					send(out, n);
				}
				clients.add(out);
			}
			while (in.read() >= 0) {
			}
		} catch (Exception e) {
			// the client went away
		} finally {
			synchronized (PushServer.class) {
				clients.remove(out);
			}
			try {
				c.close();
			} catch (Exception e) {
			}
		}
	}

	private static void send(DataOutputStream out, JSONObject n) {
		try {
			byte[] b = n.toString().getBytes(StandardCharsets.UTF_8);
			out.writeShort(3);
			out.writeShort(b.length);
			out.write(b);
			out.flush();
		} catch (Exception e) {
			clients.remove(out);
		}
	}
}
