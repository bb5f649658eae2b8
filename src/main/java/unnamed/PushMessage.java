/*
 * Parses one server message from the push connection's data stream into fields. Types other than 3
 * and 4 start with a status byte, a four-byte IP and a two-byte port. Type 1 may then add a
 * redirect address. Type 2 reads queued items and merges them into TuisongService.messageQueue.
 * Types 3 and 4 read length bytes of UTF-8 JSON into a NotifyData. Other types read only the
 * header. An IOException is printed, and the fields read so far keep their values.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class PushMessage {
	/*
	 * 返回的状态码
	 */
	private byte status;
	/*
	 * IP地址
	 */
	public String ip = "";
	/*
	 * 端口号
	 */
	private int port;
	/*
	 * 是否需要跳转
	 */
	public byte redirect;
	/*
	 * 重定向的IP地址
	 */
	public String redirectIp;
	/*
	 * 重定向的端口号
	 */
	public int redirectPort;
	/*
	 * 消息数量
	 */
	private byte msgNum;
	/*
	 * 回传数据
	 */
	private String data;
	/*
	 * 消息
	 */
	public NotifyData message;
	/*
	 * 消息记录
	 */
	private Vector messages = new Vector();

	/*
	 * 构造方法
	 * 
	 * @param s 推送连接
	 * 
	 * @param input 从服务器发过来的数据流
	 * 
	 * @param type 命令类型
	 * 
	 * @param length 长度
	 */
	public PushMessage(PushConnection s, DataInputStream input, short type, short length) {
		int temp;
		try {
			// 3、4类型的消息不带状态和地址
			if (type != 3 && type != 4) {
				status = input.readByte();
				AppLog.log("TuisongService", "status = " + status);
				int[] ipBytes = new int[4];
				for (int i = 0; i < ipBytes.length; i++) {
					temp = input.readByte();
					// Masking turns a signed byte into 0 to 255; for example -64 becomes 192, the
					// value then passed to formatIp.
					ipBytes[i] = temp & 0xFF;
				}
				ip = AppLog.formatIp(ipBytes);
				AppLog.log("TuisongService", "ip = " + ip);
				port = input.readShort();
				// readShort is signed, so the mask maps it to 0 to 65535; bytes 0xFF 0xFF read as
				// -1 and become 65535.
				port = port & 0xFFFF;
				AppLog.log("TuisongService", "port = " + port);

			}
			switch (type) {
			case 1:
				AppLog.log("TuisongService", "----------------MSG_SYS_TOUCH---------------");
				redirect = input.readByte();
				AppLog.log("TuisongService", "redirect = " + redirect);
				// Only a redirect value of exactly 1 is followed by a redirect IP and port;
				// otherwise those fields keep their defaults.
				if (redirect == 1) {
					int[] redirectIpBytes = new int[4];
					for (int i = 0; i < redirectIpBytes.length; i++) {
						temp = input.readByte();
						redirectIpBytes[i] = temp & 0xFF;
					}
					redirectIp = AppLog.formatIp(redirectIpBytes);
					AppLog.log("TuisongService", "redirectIP = " + redirectIp);
					redirectPort = input.readShort();
					redirectPort = redirectPort & 0xFFFF;
					AppLog.log("TuisongService", "redirectPort = " + redirectPort);
				}

				break;
			case 2:
				AppLog.log("TuisongService", "----------------MSG_SYS_KEEPALIVE---------------");
				msgNum = input.readByte();
				AppLog.log("TuisongService", "msgNum = " + msgNum);
				// msgNum is a signed byte, so a value above 127 reads as negative and the loop
				// reads no items.
				for (int i = 0; i < msgNum; i++) {
					messages.add(new AppLog(input));
					// Is exist?
					boolean isExist = false;
					for (int j = 0; j < TuisongService.messageQueue.size(); j++) {
						// messages belongs to this object and starts empty, so element i is always
						// the item just read in this pass.
						if (((AppLog) messages.elementAt(i)).id == ((AppLog) TuisongService.messageQueue.elementAt(j)).id) {
							((AppLog) TuisongService.messageQueue.elementAt(j)).seenCount++;
							isExist = true;

							// An item already in the queue has its seenCount raised on each repeat
							// and is removed once the count passes 5; a new id is appended
							// instead.
							if (((AppLog) TuisongService.messageQueue.elementAt(j)).seenCount > 5) {
								TuisongService.messageQueue.remove(j);
							}
							break;
						}
					}
					if (!isExist) {
						TuisongService.messageQueue.add(messages.elementAt(i));
					}
				}
				break;
			case 3:
			case 4:
				AppLog.log("TuisongService", "----------------MSG_MSG_RECEIVE|MSG_MSG_GET---------------");
				// For these types the header length gives the exact number of payload bytes to
				// read.
				byte[] msg = new byte[length];
				for (int i = 0; i < msg.length; i++) {
					msg[i] = input.readByte();
				}
				data = new String(msg, "UTF-8");
				AppLog.log("TuisongService", "data = " + data);

				try {
					// A JsonException leaves message null after the stack trace is printed.
					message = new NotifyData(new JsonObjectReader(data));
				} catch (JsonException e) {

					e.printStackTrace();
				}
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
