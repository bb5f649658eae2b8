/*
 * Abstract adapter whose getView only forwards to getItemView. The constructor keeps none of its
 * arguments, and subclasses still supply getCount, getItem and getItemId.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dangdang.shop.client2496416.BaseActivity;

import java.util.List;

/**
 * 列表适配器的基类：子类用 getItemView 生成每一行。
 */
public abstract class ListAdapterBase extends BaseAdapter {

	public ListAdapterBase(BaseActivity activity, ListPage listPage, List items) {
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
