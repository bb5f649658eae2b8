// Stand-in for the UnionPay plugin's pay screen: returns pay_result "cancel" (unpaid), "success" only when a test
// has set UPPayAssistEx.paid.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.paid ? "success" : "cancel"));
		finish();
	}
}
