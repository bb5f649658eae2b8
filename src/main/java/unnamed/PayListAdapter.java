/*
 * Turns the activity's PayMethod list into rows showing a logo and label, each row with its own
 * click listener that starts that method's payment.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.PaylistActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {
	final PaylistActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	
	public PayListAdapter(PaylistActivity activity, Context context) {
		this.activity = activity;
		// This is the activity's own list object, not a copy, so items added there appear here;
		// notifyDataSetChanged is still needed to redraw.
		items = activity.items;
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		
		// A new row is inflated on every call; convertView is not reused.
		View view = inflater.inflate(R.layout.paylistitem, null);
		ImageView listIcon = (ImageView)view.findViewById(R.id.listicon);
		TextView nameView = (TextView)view.findViewById(R.id.name);
		
		// The icon is looked up by name, so logoIndex 2 resolves the drawable paylogo_2 in the app
		// package.
		listIcon.setImageResource(activity.getResources().getIdentifier("paylogo_"+
				((PayMethod)items.get(position)).logoIndex,"drawable", activity.getPackageName()));
		nameView.setText(((PayMethod)items.get(position)).label);
		
		view.setOnClickListener(new PayItemClickListener(this, position));
		
		return view;
	}

}
