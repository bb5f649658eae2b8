/*
 * Lists the related goods of a product page. Each row shows an image and a name and launches that
 * item's action when tapped. Rows reuse their child views through a holder kept in the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class GoodsAdapter
extends BaseAdapter {
    BaseActivity activity;
    private ArrayList items;
    private LayoutInflater inflater;

    public GoodsAdapter(CommodityDetailPageView commodityDetailPageView, BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
        // The list is taken from the page view when the adapter is built, and its size and order
        // drive getCount and getView.
        this.items = CommodityDetailPageView.getRelatedGoods(commodityDetailPageView);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int n) {
        return this.items.get(n);
    }

    public final long getItemId(int n) {
        // Every row reports id 0.
        return 0;
    }

    public final View getView(int n, View view, ViewGroup viewGroup) {
        GoodsViewHolder holder;
        GoodsItem item = (GoodsItem)this.items.get(n);
        // A null entry returns the recycled view unchanged, which is null when nothing was
        // recycled.
        if (item == null) {
            return view;
        }
        // A recycled view without a holder tag is replaced by a freshly inflated row.
        if (view == null || view.getTag() == null) {
            holder = new GoodsViewHolder(this, (byte)0);
            view = this.inflater.inflate(R.layout.detail_shop_goodsitem, null);
            holder.icon = (ImageView)view.findViewById(R.id.goodsicon);
            holder.text = (TextView)view.findViewById(R.id.goodstext);
            view.setTag(holder);
        } else {
            holder = (GoodsViewHolder)view.getTag();
        }
        if (!item.imageUrl.equals("")) {
            // Thumbnails are requested at 96 dp converted to pixels for this screen.
            int size = DensityUtil.dip2px(this.activity, 96.0f);
            this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.imageUrl, size, size), holder.icon, this.activity.leftIcon, 0, 0, null, 0);
        } else {
            // An empty image URL or name clears the old content, so a reused row does not show
            // another item's data.
            holder.icon.setImageDrawable(null);
        }
        if (!item.name.equals("")) {
            holder.text.setText(item.name);
        } else {
            holder.text.setText("");
        }
        // A new listener on every bind ties the row to its current item.
        view.setOnClickListener(new GoodsItemClickListener(this, item));
        return view;
    }
}
