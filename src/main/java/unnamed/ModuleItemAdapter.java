/*
 * Feeds module items to a list-style widget as image cells with an optional title. The constructor
 * fixes one cell size for all items from the page's content width, the column count and an aspect
 * ratio chosen by displayType. getView inflates moduleitem_gallery once per recycled view, caches
 * its widgets in a ViewHolder2, then binds each item's image URL and title.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemAdapter extends BaseAdapter {
    private ArrayList<ModuleItem> items;// 数据源集合
    private int type = 0;// moduletype
    private Context context;
    private LayoutInflater inflater;
    private int itemWidth;// 每个item的宽度
    private ModulePageLayout layout;// 父布局
    private int itemHeight;// 每个item的高度
    private ModuleConfig style;

    public ModuleItemAdapter(ModulePageLayout _layout, Context context,
            ArrayList<ModuleItem> items, int type, ModuleConfig style) {
        super();
        this.layout = _layout;
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.style = style;

        // Cells share the content width evenly by column. For example, 720 across 3 columns gives
        // 240. A column count of 0 or less uses the full width.
        if (style.columnCount > 0) {
            this.itemWidth = ModulePageLayout.getContentWidth(layout) / style.columnCount;
        } else {
            this.itemWidth = ModulePageLayout.getContentWidth(layout);
        }
        // Maps displayType to a height. With a width of 240: types 0 and 5 give 240000 / 1618 =
        // 148, type 1 gives 240, types 2 and default give 180, type 3 gives 120, type 4 gives 135,
        // type 6 gives 40 and type 7 gives 80.
        switch (style.displayType) {
        case 0:
        case 5:
            this.itemHeight = (this.itemWidth * 1000 / 1618);
            break;
        case 1:
            this.itemHeight = itemWidth;
            break;
        case 2:
            this.itemHeight = (this.itemWidth * 3 / 4);
            break;
        case 3:
            this.itemHeight = (this.itemWidth / 2);
            break;
        case 4:
            this.itemHeight = (this.itemWidth * 9 / 16);
            break;

        case 6:
            this.itemHeight = (this.itemWidth / 6);
            break;
        case 7:
            this.itemHeight = (this.itemWidth / 3);
            break;
        default:
            this.itemHeight = (this.itemWidth * 3 / 4);
            break;
        }
        this.type = type;
    }

    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so ids are only stable while the list is unchanged.
        return position;
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = null;
        View view = null;
        ModuleItem item = this.items.get(position);
        // Sizing and text visibility are set only when a view is first inflated. Recycled views
        // keep that setup, which is valid because itemWidth, itemHeight, type and style are fixed
        // per adapter.
        if (convertView == null) {
            holder = new ViewHolder2(this);
            view = this.inflater.inflate(R.layout.moduleitem_gallery, null);
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.image.getLayoutParams().width = this.itemWidth;
            holder.image.getLayoutParams().height = this.itemHeight;
            holder.text = ((TextView) view.findViewById(R.id.text));
            // Types 0, 1 and 3 show a title at cell width unless hideText is set. Type 2 always
            // hides the title, and other types leave the layout's visibility as inflated.
            switch (this.type) {
            case 0:
            case 1:
            case 3:
                if (this.style.hideText) {
                    holder.text.setVisibility(View.GONE);
                    break;
                }
                holder.text.setVisibility(View.VISIBLE);
                holder.text.getLayoutParams().width = this.itemWidth;
                break;
            case 2:
                holder.text.setVisibility(View.GONE);
                break;
            default:
                break;
            }

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder2) view.getTag();
        }

        String image = null;

        // For a type 2 link whose item has no image URL of its own, the image comes from the
        // linked content: its image object's url when that object exists, otherwise its imageUrl.
        if ((item.link.type == 2) && (item.link.content != null) && (item.imageUrl.equals(""))) {
            if (item.link.content.image != null) {
                if (!(item.link.content.image.url.equals("")))
                    image = item.link.content.image.url;
                else
                    image = "";
            } else {
                if (!(item.link.content.imageUrl.equals("")))
                    image = item.link.content.imageUrl;
                else
                    image = "";
            }
        } else {
            image = item.imageUrl;
        }

        // An empty URL clears the drawable, so a recycled view never keeps the previous item's
        // picture. Otherwise the loader gets a URL sized to the cell.
        if (!(image.equals("")))
            ModulePageLayout.getImageLoader(this.layout).loadImage(this.context,
                    AppLog.buildImageUrl(this.context, image,
                            this.itemWidth, this.itemHeight), holder.image,
                    ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);
        else
            holder.image.setImageDrawable(null);

        // Types above 1 other than 3, or hideText, skip the title.
        if (((this.type > 1) && (this.type != 3)) || (this.style.hideText)) {
            return view;
        }

        // Titles are rendered as HTML, and an empty title hides the text view.
        if (!(item.title.equals(""))) {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(Html.fromHtml(item.title));
        } else
            holder.text.setVisibility(View.GONE);
        return view;
    }

}
