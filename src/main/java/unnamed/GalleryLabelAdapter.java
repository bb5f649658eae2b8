/*
 * Builds the gallery view's row of sort labels. Each row shows the label title, coloured by
 * whether its position is the gallery's selected label index, and an arrow for its sort direction.
 * Tapping the text selects the label and refreshes the gallery through GalleryLabelClickListener.
 * Rows are recycled through a LabelHolder kept in the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryLabelAdapter extends BaseAdapter 
{
	final CListGalleryView gallery;
	private ArrayList labels;
	private LayoutInflater inflater;
	
	public GalleryLabelAdapter(CListGalleryView view, ArrayList labels)
	{
		this.gallery = view;
		this.labels = labels;
		this.inflater = (LayoutInflater) CListGalleryView.getActivity(view).getSystemService("layout_inflater");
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
		View itemview = oldview;
		ActionItem label = (ActionItem)labels.get(id);
		// A null label returns the recycled view as it was given, which may be null.
		if(label == null)
		{
			return itemview;
		}
		
		LabelHolder viewholder;
		// Any recycled view that carries a tag is taken to hold a LabelHolder.
		if(oldview == null || oldview.getTag() == null)
		{
			viewholder = new LabelHolder(this);
			itemview = this.inflater.inflate(R.layout.labelitem, null);
			
			viewholder.text = (TextView)itemview.findViewById(R.id.text);
			viewholder.arrow = (ImageView)itemview.findViewById(R.id.arrow);
			
			itemview.setTag(viewholder);
		}
		else
		{
			viewholder = (LabelHolder)oldview.getTag();
		}
		
		// The selected label is matched by position, not by object.
		if(CListGalleryView.getSelectedLabelIndex(gallery) == id)
		{
			viewholder.text.setTextColor(gallery.getResources().getColor(R.color.CustomListColor3));
		}
		else
		{
			viewholder.text.setTextColor(gallery.getResources().getColor(R.color.CustomListColor2));
		}
		
		// A direction of 10 shows the up arrow and 11 the down arrow. Any other value sets no
		// image, so a recycled row keeps the arrow it showed before.
		if(label.sortDirection == 10)
		{
			viewholder.arrow.setImageResource(R.drawable.arrow_label_up);
		}
		else if(label.sortDirection == 11)
		{
			viewholder.arrow.setImageResource(R.drawable.arrow_label_down);
		}
		
		viewholder.text.setText(label.title);
		// The listener sits on the text view only, so taps elsewhere in the row do nothing.
		viewholder.text.setOnClickListener(new GalleryLabelClickListener(this, label));
		
		return itemview;
	}
}
