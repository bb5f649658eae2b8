/*
 * Dialog button handler that finishes the AlarmAlert activity it holds; the dialog and the button
 * index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.AlarmAlert;

public final class AlarmDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        alarm.finish();
    }

    public AlarmDismissListener(AlarmAlert alarmalert)
    {
        alarm = alarmalert;
    }

    private AlarmAlert alarm;
}
