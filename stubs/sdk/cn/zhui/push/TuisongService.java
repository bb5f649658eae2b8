// Stand-in for the push SDK service (cn.zhui.push.TuisongService): keeps a socket to the push server named by the
// string resource PushServer ("host:port"), says hello with the app's push token (a type-1 frame), and hands every
// frame (short type, short length, body) to the app's PushMessage; a message frame becomes a notification that opens
// AlarmAlert, a redirect frame moves the connection.
package cn.zhui.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dangdang.shop.client2496416.AlarmAlert;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

import java.util.Vector;

import unnamed.NotifyData;
import unnamed.PushConnection;
import unnamed.PushMessage;

public class TuisongService extends Service implements Runnable {
	public static Vector messageQueue = new Vector();
	private volatile boolean running;
	private volatile PushConnection conn;
	private Thread thread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (thread == null) {
			running = true;
			thread = new Thread(this, "TuisongService");
			thread.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		running = false;
		if (conn != null) {
			conn.close();
		}
		super.onDestroy();
	}

	public void run() {
		String[] server = getString(R.string.PushServer).split(":");
		String host = server[0];
		int port = Integer.parseInt(server[1]);
		while (running) {
			try {
				conn = new PushConnection(host, port);
				conn.send((short) 1, main.pushToken == null ? new byte[0] : main.pushToken.getBytes("UTF-8"));
				while (running) {
					short type = conn.in.readShort();
					short length = conn.in.readShort();
					PushMessage m = new PushMessage(conn, conn.in, type, length);
					if (type == 1 && m.redirect == 1) {
						host = m.redirectIp;
						port = m.redirectPort;
						break;
					}
					if (m.message != null) {
						notify(m.message);
					}
				}
				conn.close();
			} catch (Exception e) {
				if (conn != null) {
					conn.close();
				}
				try {
					Thread.sleep(5000);
				} catch (InterruptedException ie) {
					return;
				}
			}
		}
	}

	private void notify(NotifyData d) {
		Intent i = new Intent(this, AlarmAlert.class);
		i.putExtra("SCID", d.scid);
		i.putExtra("SoftID", d.softId);
		i.putExtra("NewLastID", d.newLastId);
		i.putExtra("NewContent", d.newContent);
		i.putExtra("ZhuiType", d.zhuiType);
		i.putExtra("ZhuiID", d.zhuiId);
		PendingIntent pi = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification n = new Notification(R.drawable.icon32x32, getString(R.string.app_name), System.currentTimeMillis());
		n.defaults |= Notification.DEFAULT_SOUND;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		n.setLatestEventInfo(this, getString(R.string.new_) + getString(R.string.app_name) + getString(R.string.message),
				d.newContent, pi);
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, n);
	}
}
