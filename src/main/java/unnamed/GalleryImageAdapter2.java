/*
 * List adapter that shows one full-width gallery image for each string in items, loaded through
 * the activity's image cache at a fixed aspect ratio. Rows reuse recycled views by keeping their
 * ImageView in the row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

import java.util.List;

public final class GalleryImageAdapter2 extends BaseAdapter {

    private WeShopDetailPageView pageView;
    private LayoutInflater inflater;
    private List<String> items;

    public GalleryImageAdapter2(final WeShopDetailPageView pageView, final List<String> items) {
        this.pageView = pageView;
        this.items = items;

        // One inflater is created from the page view's activity and shared by all rows.
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ImageView image;

        // A new row stores its ImageView as the tag, so a recycled row can get it back without
        // calling findViewById.
        if (convertView == null) {
            view = inflater.inflate(com.dangdang.shop.client2496416.R.layout.moduleitem_gallery, null);
            image = (ImageView) view.findViewById(com.dangdang.shop.client2496416.R.id.image);
            view.setTag(image);
        } else {
            view = convertView;
            image = (ImageView) convertView.getTag();
        }

        // The size is set on every call because a recycled row keeps whatever size it had before.
        // The height is screenWidth × 739 / 1000, so a width of 1080 gives 798 after integer
        // division.
        image.getLayoutParams().width = WeShopDetailPageView.getActivity(pageView).screenWidth;
        image.getLayoutParams().height = WeShopDetailPageView.getActivity(pageView).screenWidth * 739 / 1000;
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image URL is built with the same width and height as the view, and CENTER_CROP then
        // fills the view with it.
        WeShopDetailPageView.getActivity(pageView).imageCache.loadImage(WeShopDetailPageView.getActivity(pageView),
                                                                   AppLog.buildImageUrl(WeShopDetailPageView.getActivity(pageView),
                                                                                      items.get(position),
                                                                                      WeShopDetailPageView.getActivity(pageView).screenWidth,
                                                                                      WeShopDetailPageView.getActivity(pageView).screenWidth * 739 / 1000),
                                                                   image,
                                                                   WeShopDetailPageView.getActivity(pageView).leftIcon,
                                                                   0,
                                                                   0,
                                                                   null,
                                                                   0);

        return view;
    }
}
