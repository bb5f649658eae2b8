/*
 * Order detail screen. bind lists the OrderDetail through an OrderDetailAdapter and turns its
 * first two actions into buttons. The first button's listener gets that ActionItem; the second
 * button's listener gets only the page. Other classes reach the activity and the detail through
 * the static getters.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.ActionItem;
import unnamed.OrderDetail;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailSecondActionListener;

/**
 * 订单详情（type 238）
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private OrderDetail orderDetail;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_orderdetail, this);
	}

	public void init(BaseActivity activity, OrderDetail detail) {
		bind(activity, detail);
	}

	public void bind(BaseActivity activity, OrderDetail detail) {
		this.activity = activity;
		this.orderDetail = detail;
		((ListView) findViewById(R.id.lvOrderDetail)).setAdapter(new OrderDetailAdapter(this, activity, detail));
		// With no actions, neither button is touched and both keep their layout state. Actions
		// after the second get no button.
		if (detail.actions.size() > 0) {
			Button first = (Button) findViewById(R.id.btnAction1);
			first.setVisibility(View.VISIBLE);
			first.setText(((ActionItem) detail.actions.get(0)).title);
			first.setOnClickListener(new OrderDetailActionListener(this, (ActionItem) detail.actions.get(0)));
		}
		if (detail.actions.size() > 1) {
			Button second = (Button) findViewById(R.id.btnAction2);
			second.setVisibility(View.VISIBLE);
			second.setText(((ActionItem) detail.actions.get(1)).title);
			// Unlike the first button, this listener is given no ActionItem, only the page.
			second.setOnClickListener(new OrderDetailSecondActionListener(this));
		}
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetail getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}
}
