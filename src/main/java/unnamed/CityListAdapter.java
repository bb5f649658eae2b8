/*
 * Adapts a list of CityItem for one level of the city picker. The list passed in is used as it is,
 * so the adapter shares it with the caller, and CityItemClickListener and CityLoadTask read cities
 * by position from it. Each bound row gets a background chosen by level and position, plus touch
 * and click listeners that carry its position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    final WeShopSelectCityView view;
    public ArrayList cities = new ArrayList();
    private LayoutInflater inflater;

    public CityListAdapter(WeShopSelectCityView view, Context paramContext, ArrayList paramArrayList) {
        this.view = view;
        this.cities = paramArrayList;
        // Same as LayoutInflater.from(paramContext); the string is the value of
        // Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        return this.cities.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return this.cities.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        // Ids are just positions, so they change whenever the list changes.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        CityItem localCityItem = (CityItem)this.cities.get(paramInt);
        // A null entry returns the given convertView unchanged, with no binding and no listeners.
        if (localCityItem == null) {
            return paramView;
        }
        CityViewHolder viewHolder;
        // A recycled view is reused only when its tag is a CityViewHolder; any other view is
        // replaced by a fresh inflation.
        if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CityViewHolder))) {
            viewHolder = new CityViewHolder(this, (byte)0);
            paramView = this.inflater.inflate(R.layout.shop_selectcity_item, null);
            viewHolder.nameView = (TextView)paramView.findViewById(R.id.citytext);
            paramView.setTag(viewHolder);
        } else{
            viewHolder = (CityViewHolder)paramView.getTag();
        }
        if (!localCityItem.name.equals("")) {
            viewHolder.nameView.setText(localCityItem.name);
        }
         // The listeners are replaced on each bind, so touch colours and clicks follow the current
         // position.
         paramView.setOnTouchListener(new CityItemTouchListener(this, paramInt));
         // The first rows repeat the cities chosen on earlier levels and get their own background.
         switch (WeShopSelectCityView.getLevel(this.view)) {
         default:
        	 paramView.setBackgroundResource(R.color.listcolor1);break;
         case 1: if (paramInt == 0) {paramView.setBackgroundResource(R.color.listcolor2);
         }else {paramView.setBackgroundResource(R.color.listcolor1); }
         break;
        case 2:
        if (paramInt == 0) {
        paramView.setBackgroundResource(R.color.listcolor2);
        } else if (paramInt == 1) {
        // listcolor2 at half opacity
        paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.listcolor2).replace("#ff", "#7f")));
        } else {paramView.setBackgroundResource(R.color.listcolor1);
        }
        }
         paramView.setOnClickListener(new CityItemClickListener(this, paramInt));
         return paramView;
    }
}
