/*
 * Copies the notification's extras into a NotifyData, resets the unread counter, and shows a
 * dialog that cannot be cancelled whose message is the new content. The OK listener receives that
 * NotifyData; the cancel listener receives only the activity.
 */
package com.dangdang.shop.client2496416;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.NotifyData;

/**
 * Opened from the new-content notification: shows the new content and offers to open it.
 */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent it = getIntent();
		NotifyData data = new NotifyData();
		// Missing int and long extras default to 0, and a missing "NewContent" leaves newContent
		// null.
		data.scid = it.getIntExtra("SCID", 0);
		data.softId = it.getIntExtra("SoftID", 0);
		data.newLastId = it.getLongExtra("NewLastID", 0);
		data.newContent = it.getStringExtra("NewContent");
		data.zhuiType = it.getIntExtra("ZhuiType", 0);
		data.zhuiId = it.getIntExtra("ZhuiID", 0);
		// The static counter kept on CheckAlarmReceiver is cleared as soon as the alert opens,
		// before the user picks either button.
		CheckAlarmReceiver.unreadCount = 0;
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.app_name)
				.setMessage(data.newContent).setCancelable(false)
				.setPositiveButton(R.string.ensure, new AlarmOpenListener(this, data))
				.setNegativeButton(R.string.cancel, new AlarmDismissListener(this)).show();
	}
}
