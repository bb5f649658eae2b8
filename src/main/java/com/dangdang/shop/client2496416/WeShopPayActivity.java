package com.dangdang.shop.client2496416;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;

/**
 * Pays a shop order (extras "TID" or "TIDs", "toUID", "ResultCode") through the payment list: the pay request
 * carries the trade ids, a paid order sets the result "ResultCode" (default 1, which closes the caller).
 */
public class WeShopPayActivity extends PaylistActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent it = getIntent();
		ActionItem item = new ActionItem();
		item.uiControl = it.getIntExtra("ResultCode", 1);
		item.extraParams = "&TID=" + it.getLongExtra("TID", 0) + "&TIDs=" + (it.hasExtra("TIDs") ? it.getStringExtra("TIDs") : "")
				+ "&toUID=" + it.getLongExtra("toUID", 0);
		it.putExtra("ActionItem", item);
		super.onCreate(savedInstanceState);
	}
}
