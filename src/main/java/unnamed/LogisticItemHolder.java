/*
 * Caches the four widgets of one logistics row so LogisticAdapter can refill a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopLogisticView;

public final class LogisticItemHolder
{
    TextView dateText;
    TextView timeText;
    TextView infoText;
    RelativeLayout infoLayout;

    LogisticItemHolder(WeShopLogisticView logisticView)
    {
    }
}
