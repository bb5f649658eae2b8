/*
 * Supplies the image viewer's menu bar, one ActionItem per cell, and reuses each cell's views
 * through a MenuItemHolder kept in its tag. Type 100 becomes a home button and type 105 a save
 * button, each with its own click listener. Cells of any other type are left as inflated or as
 * last bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.ImageViewerActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

public final class MenuBarAdapter extends BaseAdapter
{
	private ArrayList items;
	/** 扩展对象 */
	private LayoutInflater inflater;
	/**
	 * Package visible; MenuHomeClickListener starts the home activity from this context.
	 */
	Context context;
	/**
	 * Package visible; MenuSaveClickListener passes it to the save task.
	 */
	final ImageViewerActivity activity;
	
	/**
	 * 初始化菜单
	 * @param activity
	 * @param context
	 * @param items
	 */
	public MenuBarAdapter(ImageViewerActivity activity, Context context, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		
		
		
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		
	}
	
	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		
		View view;
		MenuItemHolder holder;
		// A recycled view is reused only when its tag is a MenuItemHolder; otherwise a fresh view
		// and holder are built.
		if (convertView != null
				&& convertView.getTag() != null
				&& convertView.getTag() instanceof MenuItemHolder)
		{
			view = convertView;
			holder = (MenuItemHolder) convertView.getTag();
		}

		else
		{
			holder = new MenuItemHolder(this);
			// Inflated without a parent, so the row's root layout parameters are not resolved
			// against the list.
			view = this.inflater.inflate(R.layout.menubar_item, null);

			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.name = (TextView) view.findViewById(R.id.name);
			
			view.setTag(holder);
		}
		
		ActionItem item = (ActionItem) this.items.get(position);
		
		
		switch (item.type)
        {
            case 100:
                 holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_home));
                 holder.name.setText(activity.getResources().getString(R.string.backhome));
                 // Each bind sets a new listener, replacing the one a recycled view carried.
                 view.setOnClickListener(new MenuHomeClickListener(this));
                 break;
            case 105:
                 holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_save));
                 holder.name.setText(activity.getResources().getString(R.string.downloadimage));
                 view.setOnClickListener(new MenuSaveClickListener(this));
                 break;
        }
		return view;
	}
	
	

}
