package com.dangdang.shop.client2496416.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.shop.client2496416.R;

import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.DialogBackKeyListener;

/**
 * A server message as a dialog screen. Extras: "Message"; "ResultMode" with "ResultType" (1, 2, 6 become the
 * result for the caller's request 60234, 7 and 8 go to main), or else "ActionItem" to open on OK.
 */
public class AlertDialogActivity extends Activity {
	private boolean resultMode;
	private int resultType;
	private ActionItem action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent it = getIntent();
		resultMode = it.getBooleanExtra("ResultMode", false);
		resultType = it.getIntExtra("ResultType", 0);
		action = (ActionItem) it.getSerializableExtra("ActionItem");
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(it.getStringExtra("Message")).setCancelable(false)
				.setPositiveButton(R.string.ensure, new AlertDialogClickListener(this))
				.setOnKeyListener(new DialogBackKeyListener(this)).show();
	}

	public static boolean isResultMode(AlertDialogActivity a) {
		return a.resultMode;
	}

	public static int getResultType(AlertDialogActivity a) {
		return a.resultType;
	}

	public static ActionItem getAction(AlertDialogActivity a) {
		return a.action;
	}
}
