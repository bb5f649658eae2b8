/*
 * Serializable holder for a chat query string, empty by default.
 */
package unnamed;

import java.io.Serializable;

/**
 * 聊天界面的请求参数（查询串，如 "&ToUID=1&ItemId=0"）。
 */
public final class AppParams implements Serializable {
	private static final long serialVersionUID = 1L;

	public String query = "";
}
