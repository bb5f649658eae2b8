/*
 * Adapter that fills a grid of share targets, each cell showing a ShareItem's icon resource and
 * name. Recycled cell views keep a ShareGridViewHolder in their tag, so the child views are looked
 * up once per inflated view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.ShareActivity;

import java.util.List;

public final class ShareGridAdapter extends BaseAdapter {
    private ShareActivity activity;
    private Context context;
    private LayoutInflater inflater;
    private List items;

    /**
     * The list is kept by reference, not copied, so the adapter reads whatever the caller's list
     * holds.
     */
    public ShareGridAdapter(ShareActivity activity, Context context, List list) {
        this.activity = activity;
        this.context = context;
        this.items = list;
        inflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int id) {
        return items.get(id);
    }

    /**
     * Item IDs are the positions themselves.
     */
    public final long getItemId(int id) {
        return id;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        ShareGridViewHolder holder;
        // A null view means nothing can be recycled, so a new cell is inflated and its child views
        // found once.
        if (view == null) {
            holder = new ShareGridViewHolder(activity);
            view = inflater.inflate(R.layout.share_griditem, null);
            holder.picture = (ImageView) view.findViewById(R.id.imgSharePic);
            holder.nameView = (TextView) view.findViewById(R.id.txtShareName);
            view.setTag(holder);
        } else {
            holder = (ShareGridViewHolder) view.getTag();
        }

        // ShareItem.icon is an Integer, unboxed here to a drawable resource ID.
        holder.picture.setImageResource(((ShareItem) items.get(position)).icon);
        holder.nameView.setText(((ShareItem) items.get(position)).name);
        return view;
    }
}
