/*
 * One share target: an icon resource, a display name and a type number that ShareTask sends as
 * sharetype.
 */
package unnamed;

import com.dangdang.shop.client2496416.ShareActivity;

public final class ShareItem {
    Integer icon;
    String name;
    int type;

    public ShareItem(ShareActivity shareActivity, Integer icon, String name,
                     int type) {

        this.icon = icon;
        this.name = name;
        this.type = type;
    }
}
