/*
 * Shows the order-finished screen: init picks the result text from buyok, then wires the message,
 * home and my-order buttons plus the activity's key-down and touch-end callbacks, each given this
 * view so it can reach the activity.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.FilterClickListener2;
import unnamed.FinishCallback2;
import unnamed.HomeClickListener;
import unnamed.ReplyClickListener2;
import unnamed.ResultCallback;

/**
 * 下单完成（type 200003）
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_finish, this);
	}

	public void init(BaseActivity activity, long toUID, boolean buyok) {
		this.activity = activity;
		((TextView) findViewById(R.id.txtResult)).setText(buyok ? R.string.shop_buyok : R.string.shop_buyfail);
		// toUID is held only by the message listener, not by the view.
		findViewById(R.id.btnMessage).setOnClickListener(new ReplyClickListener2(this, toUID));
		findViewById(R.id.btnHome).setOnClickListener(new HomeClickListener(this));
		findViewById(R.id.btnMyOrder).setOnClickListener(new FilterClickListener2(this));
		activity.setKeyDownListener(new ResultCallback(this));
		activity.setTouchEndListener(new FinishCallback2(this));
	}

	public static BaseActivity getActivity(WeShopFinishView v) {
		return v.activity;
	}
}
