/*
 * Dialog button handler that opens the main activity with the notification's data and then closes
 * the alarm screen. The NotifyData fields are copied into a Bundle under fixed keys, which the
 * receiving activity must read with the same names and types.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.shop.client2496416.AlarmAlert;
import com.dangdang.shop.client2496416.main;

public final class AlarmOpenListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent(alarm, main.class);
        // FLAG_ACTIVITY_NEW_TASK starts main as a new task instead of stacking it on the alarm
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("SCID", alarmInfo.scid);
        bundle.putInt("SoftID", alarmInfo.softId);
        bundle.putLong("NewLastID", alarmInfo.newLastId);
        bundle.putString("NewContent", alarmInfo.newContent);
        bundle.putInt("ZhuiType", alarmInfo.zhuiType);
        bundle.putInt("ZhuiID", alarmInfo.zhuiId);
        intent.putExtras(bundle);
        alarm.startActivity(intent);
        alarm.finish();
    }

    public AlarmOpenListener(AlarmAlert alarmalert, NotifyData notifydata)
    {
        alarm = alarmalert;
        alarmInfo = notifydata;
    }

    private NotifyData alarmInfo;
    private AlarmAlert alarm;
}
