package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Socket to the push server. Frames both ways are a short type, a short length and the body.
 */
public final class PushConnection {
	private Socket socket;
	public DataInputStream in;
	private DataOutputStream out;

	public PushConnection(String host, int port) throws IOException {
		socket = new Socket(host, port);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
	}

	public final synchronized void send(short type, byte[] body) throws IOException {
		out.writeShort(type);
		out.writeShort(body.length);
		out.write(body);
		out.flush();
	}

	public final void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
