/*
 * Adapts the receiver list of a WeShopReceiverAddressMgtView to a ListView, and it keeps no data
 * of its own. Count, items and rows each read getAddressInfo(view).receivers on every call, so
 * after setAddressInfo swaps the info, a refresh shows the new list. Each row shows the receiver
 * name, the full address and a default marker. Each row also gets a SelectAddressClickListener and
 * a ModifyAddressClickListener bound to its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter {
    final WeShopReceiverAddressMgtView view;
    BaseActivity activity;
    private LayoutInflater inflater;

    public AddressListAdapter(WeShopReceiverAddressMgtView view, BaseActivity basrActivity) {
        this.view = view;
        this.activity = basrActivity;
        this.inflater = LayoutInflater.from(basrActivity);
    }

    @Override
    public final int getCount()
    {
        return WeShopReceiverAddressMgtView.getAddressInfo(this.view).receivers.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return WeShopReceiverAddressMgtView.getAddressInfo(this.view).receivers.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        // Row ids are just positions, so no stable id comes from the receiver data.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        AddressViewHolder localViewHolder;
        // A fresh row is inflated and its five text views are looked up once; a recycled row gets
        // them from the holder in its tag.
        if (paramView == null) {
            paramView = this.inflater.inflate(R.layout.shop_address_mgr_item, null);
            localViewHolder = new AddressViewHolder(view);
            localViewHolder.useView = (TextView)paramView.findViewById(R.id.tvUse);
            localViewHolder.modifyView = (TextView)paramView.findViewById(R.id.tvModify);
            localViewHolder.detailView = (TextView)paramView.findViewById(R.id.tvDetailAddress);
            localViewHolder.receiverView = (TextView)paramView.findViewById(R.id.tvReceiver);
            localViewHolder.defaultView = (TextView)paramView.findViewById(R.id.defaultAddress);
            paramView.setTag(localViewHolder);
        } else {
            localViewHolder = (AddressViewHolder)paramView.getTag();
        }
      ReceiverInfo localReceiverInfo = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressInfo(this.view).receivers.get(paramInt);
      // Both branches set the visibility, so a recycled row that showed a default address does not
      // keep the marker for a non-default one.
      if (localReceiverInfo.isDefault) {localViewHolder.defaultView.setVisibility(View.VISIBLE);}
      else  {localViewHolder.defaultView.setVisibility(View.GONE);
      }
      localViewHolder.detailView.setText(localReceiverInfo.fullAddress);
      localViewHolder.receiverView.setText(localReceiverInfo.receiverName);
      // New listeners are made on every bind, so a recycled row acts on its current position and
      // not on the one it was first built for.
      localViewHolder.useView.setOnClickListener(new SelectAddressClickListener(this, paramInt));
      localViewHolder.modifyView.setOnClickListener(new ModifyAddressClickListener(this, paramInt));
      return paramView;
    }
}
