/*
 * Feeds the evaluation screen's photo grid from a list of SelectedPhoto items. An item with
 * sourceType 3 renders the add tile, whose click opens the picker. Any other item renders a
 * thumbnail with an upload progress overlay and, after a failed upload, a retry icon that starts a
 * new PhotoUploadTask for that position. The upload task and UploadFailRunnable change each item's
 * progress and failed fields, then call notifyDataSetChanged so that getView redraws the overlay.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter extends BaseAdapter {
    final WeShopEvaluationView view;
    private LayoutInflater inflater;
    
    /**
     * The constructor replaces this with the caller's list, so items the owning view adds or
     * changes show up after notifyDataSetChanged.
     */
    private ArrayList items = new ArrayList();
    
    @Override
	public final Object getItem(int position) {
        return getItemAt(position);
    }
    
    public EvaluationAdapter(WeShopEvaluationView view, ArrayList items){
    	this.view = view;
        this.items = items;
        inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view)); 
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }
    
    public final ArrayList getItems(){
    	return this.items;
    }

    public final SelectedPhoto getItemAt(int index) {
        return (SelectedPhoto)items.get(index);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when items before it are removed.
        return position;
    }
    
    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        SelectedPhoto item = (SelectedPhoto)items.get(index);
        if (item == null) {
            return view;
        }
        
    	if(item.sourceType == 3){
    		// The add tile is inflated fresh on every call and never tagged. When such a view is
    		// later recycled into a photo row, it fails the tag check below and is replaced.
    		final View uploadView = inflater.inflate(R.layout.shop_evaluation_item_add, null);
    		final ImageView addView = (ImageView)uploadView.findViewById(R.id.add);
            addView.setImageResource(R.drawable.icon_addupload);
            addView.setOnClickListener(new AddPhotoClickListener(this));
   
            view = uploadView;
            
        }else{
        	ViewHolder4 holder;
        	
        	// Only a view tagged with a ViewHolder4 is reused; anything else is inflated again, so
        	// findViewById runs once per row view.
        	if(null != view && null != view.getTag() && view.getTag() instanceof ViewHolder4){
        		holder = (ViewHolder4)view.getTag();
        	}else{
        		holder = new ViewHolder4();
        	
        		view = inflater.inflate(R.layout.shop_evaluation_item, null);
        		
                holder.avatar = (ImageView)view.findViewById(R.id.avatar);
                holder.progress = (TextView)view.findViewById(R.id.progress);
                holder.mask = view.findViewById(R.id.mock);
                holder.failIcon = (ImageView)view.findViewById(R.id.failicon);
                
                view.setTag(holder);
        	}
        	
            if(item.sourceType == 1){
                WeShopEvaluationView.getActivity(this.view).imageCache.loadImage(WeShopEvaluationView.getActivity(this.view), item.imageId + "", holder.avatar, null, 0, 0, null, 5);
            }
            
            if(item.progress != 100){
            	holder.progress.setVisibility(View.VISIBLE);
            	holder.mask.setVisibility(View.VISIBLE);
            	holder.progress.setText(item.progress + "%");

            	// Example: an avatar 200 px tall at 30% gets 200*70/100 = 140 px of mask.
            	// Multiplying before dividing keeps integer precision. If anything throws, such as
            	// missing layout params, the mask keeps its old height.
            	try{
            		// the mask covers the part of the picture that is not uploaded yet
                	holder.mask.getLayoutParams().height = (holder.avatar.getLayoutParams().height) * (100 - item.progress) / 100; 
            	}catch(Exception ex){
            		ex.printStackTrace();
            	}
            }else{
            	holder.progress.setVisibility(View.GONE);
            	holder.mask.setVisibility(View.GONE);
            }
            
            if(item.failed != 0){
            	holder.failIcon.setVisibility(View.VISIBLE);
            	holder.failIcon.setOnClickListener(new UploadPhotoClickListener(this, index));
            }else{
            	holder.failIcon.setVisibility(View.GONE);
            }
            
        }
        return view;
    }
}
