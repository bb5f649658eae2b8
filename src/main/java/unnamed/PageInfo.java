/*
 * Paging info of a list reply. A null object keeps the defaults (one page, index 1 and an empty
 * time), and each key present overrides its own default separately.
 */
package unnamed;

import java.io.Serializable;

/**
 * 列表回复的分页信息（"PageInfo"）；为null时只有一页。
 */
public final class PageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int pageCount = 1;
	public String currentTime = "";
	public int index = 1;

	public PageInfo(JsonObjectReader ob) throws JsonException {
		if (ob != null && ob.has("PageCount")) {
			pageCount = ob.getInt("PageCount");
		}
		if (ob != null && ob.has("PageIndex")) {
			index = ob.getInt("PageIndex");
		}
		if (ob != null && ob.has("CurrentTime")) {
			currentTime = ob.getString("CurrentTime");
		}
	}
}
