/*
 * Content entry built from a JSON object: text and image fields, a nested content object and a
 * list of action items, each falling back to a default when its key is missing.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentItem
        implements Serializable {
    private static final long serialVersionUID = 6909972257064156650L;

    public String title = "";
    public String addDate = "";
    public String summary = "";
    public String imgUrl = "";
    public String img = "";
    public String iconUrl = "";
    public String smallImageUrl = "";

    public ContentObject cObject = null;
    public ArrayList actionItems = new ArrayList();

    /**
     * The no-argument form leaves every string empty, cObject null and actionItems an empty list.
     */
    public ContentItem() {
    }

    public ContentItem(JsonObjectReader ob) throws JsonException {
        String id = ob.has("ID")?ob.getString("ID"):"";
        this.title = ob.has("Title")?ob.getString("Title"):"";
        this.addDate = ob.has("AddDate")?ob.getString("AddDate"):"";
        String contentSourceName = ob.has("SourceName")?ob.getString("SourceName"):"";
        this.summary = ob.has("Summary")?ob.getString("Summary"):"";
        this.imgUrl = ob.has("ImgUrl")?ob.getString("ImgUrl"):"";
        this.img = ob.has("IMG")?ob.getString("IMG"):"";
        this.iconUrl = ob.has("IconUrl")?ob.getString("IconUrl"):"";
        this.smallImageUrl = ob.has("SmallImageUrl")?ob.getString("SmallImageUrl"):"";

        int zid = ob.has("ZID")?ob.getInt("ZID"):-1;
        String zname = ob.has("ZName")?ob.getString("ZName"):"";

        // A ContentObject is always created, given null when CObject is absent, so cObject is
        // never null after this constructor.
        this.cObject = new ContentObject(ob.has("CObject")?ob.getJsonObject("CObject"):null);
        // Each element of ActionItems becomes one ActionItem, kept in array order; without the key
        // the list stays empty.
        if (ob.has("ActionItems")) {
            JsonArray jsonArray = ob.getJsonArray("ActionItems");
            int len = jsonArray.values.size();
            for (int i = 0; i < len; i++) {
                ActionItem ai = new ActionItem(jsonArray.getJsonObject(i));
                this.actionItems.add(ai);
            }
        }
    }
}
