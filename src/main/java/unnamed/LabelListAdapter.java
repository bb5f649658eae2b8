/*
 * The grid view's counterpart of GalleryLabelAdapter. Each label's title is coloured by whether
 * its position is the grid's selected label index, and its arrow follows the sort direction. A
 * click on the text selects the label and starts a load through LabelClickListener2. Rows are
 * recycled through a MapLabelViewHolder kept in the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListGridView;

import java.util.ArrayList;

public final class LabelListAdapter extends BaseAdapter 
{
	/**
	 * Package-visible so that LabelClickListener2 can reach the grid.
	 */
	final CListGridView grid;
	private ArrayList labels;
	private LayoutInflater inflater;
	
	public LabelListAdapter(CListGridView view, ArrayList labels)
	{
		this.grid = view;
		this.labels = labels;
		this.inflater = (LayoutInflater)CListGridView.getHostActivity(view).getSystemService("layout_inflater");
	}
	
	@Override
	public final int getCount()
	{
		return labels.size();
	}
	
	@Override
	public final Object getItem(int offset)
	{
		return labels.get(offset);
	}
	
	@Override
	public final long getItemId(int id)
	{
		return id;
	}
	
	@Override
	public final View getView(int id, View oldview, ViewGroup parent)
	{
		View itemview = null;
		ActionItem label = (ActionItem)labels.get(id);
		// A null label returns the old view unchanged, which may be null.
		if(label == null)
		{
			return oldview;
		}
		
		MapLabelViewHolder viewholder;
		// Any recycled view that carries a tag is taken to hold a MapLabelViewHolder.
		if(oldview == null || oldview.getTag() == null)
		{
			viewholder = new MapLabelViewHolder(this);
			itemview = this.inflater.inflate(R.layout.labelitem, null);
			
			viewholder.text = (TextView)itemview.findViewById(R.id.text);
			viewholder.arrow = (ImageView)itemview.findViewById(R.id.arrow);
			
			itemview.setTag(viewholder);
		}
		else
		{
			itemview = oldview;
			viewholder = (MapLabelViewHolder)itemview.getTag();
		}
		
		if(CListGridView.getSelectedLabelIndex(grid) == id)
		{
			viewholder.text.setTextColor(grid.getResources().getColor(R.color.CustomListColor3));
		}
		else
		{
			viewholder.text.setTextColor(grid.getResources().getColor(R.color.CustomListColor2));
		}
		
		// A direction of 10 shows the up arrow and 11 the down arrow. Other values set no image,
		// so a recycled row keeps its earlier arrow.
		if(label.sortDirection == 10)
		{
			viewholder.arrow.setImageResource(R.drawable.arrow_label_up);
		}
		else if(label.sortDirection == 11)
		{
			viewholder.arrow.setImageResource(R.drawable.arrow_label_down);
		}
		
		viewholder.text.setText(label.title);
		// A new listener on the text view alone is made on each bind, so it carries the label now
		// shown.
		viewholder.text.setOnClickListener(new LabelClickListener2(this, label));
		
		return itemview;
	}
}
