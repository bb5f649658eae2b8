/*
 * Grid adapter over a list of maps. For each row it reuses or inflates the layout, then for each
 * index i finds view ID columns[i] and fills it from the row's value under keys[i]. Text views get
 * the value's text. Image views accept a resource ID, a Bitmap, a Drawable or an image address
 * fetched through this adapter's own ImageCache. Filtering goes through a MapListFilter bound to
 * this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 按键把 Map 行的值绑定到布局里的视图（文字或图片），可按词首过滤。
 */
public class GridAdapter extends BaseAdapter implements Filterable {
	/**
	 * Rows shown, each a Map; held by reference to the list passed in.
	 */
	List items;
	ArrayList originalItems;
	String[] keys;
	int[] columns;
	private int layout;
	private LayoutInflater inflater;
	private ImageCache imageLoader;

	public GridAdapter(Context context, List<? extends Map<String, ?>> data, int layout, String[] from, int[] to) {
		this.items = data;
		this.layout = layout;
		this.keys = from;
		this.columns = to;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageCache(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The row ID is just the position, so IDs do not stay attached to rows when the data changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		Map row = (Map) items.get(position);
		// Loops over columns, so keys must have at least as many entries as columns.
		for (int i = 0; i < columns.length; i++) {
			View v = view.findViewById(columns[i]);
			Object value = row.get(keys[i]);
			// A null value sets the text to an empty string instead of showing "null".
			if (v instanceof TextView) {
				((TextView) v).setText(value == null ? "" : value.toString());
			} else if (v instanceof ImageView) {
				if (value instanceof Integer) {
					((ImageView) v).setImageResource((Integer) value);
				} else if (value instanceof Bitmap) {
					((ImageView) v).setImageBitmap((Bitmap) value);
				} else if (value instanceof Drawable) {
					((ImageView) v).setImageDrawable((Drawable) value);
				} else if (value instanceof String) {
					// A string is treated as an image address. It goes through
					// AppLog.buildImageUrl with 0, 0 and loads with no placeholder, no scaling and
					// mode 0, which means a network fetch.
					imageLoader.loadImage(v.getContext(), AppLog.buildImageUrl(v.getContext(), (String) value, 0, 0), (ImageView) v, null, 0, 0, null, 0);
				}
			}
		}
		return view;
	}

	public Filter getFilter() {
		return new MapListFilter(this, (byte) 0);
	}
}
