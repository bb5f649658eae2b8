/*
 * New-content notice that is built either empty, to be filled field by field, or from a JSON
 * object. NewLastID is read as a long and defaults to 0.
 */
package unnamed;

/** 新内容通知：SCID、软件编号、最新编号、内容、追加类型与编号（轮询或推送得到）。 */
public class NotifyData {
	public int scid, softId, zhuiType, zhuiId;
	public long newLastId;
	public String newContent = "";

	public NotifyData() {
	}

	public NotifyData(JsonObjectReader ob) throws JsonException {
		scid = ContentObject.num(ob, "SCID");
		softId = ContentObject.num(ob, "SoftID");
		newLastId = ob.has("NewLastID") ? ob.getLong("NewLastID") : 0;
		newContent = ContentObject.str(ob, "NewContent");
		zhuiType = ContentObject.num(ob, "ZhuiType");
		zhuiId = ContentObject.num(ob, "ZhuiID");
	}
}
