/*
 * Turns a fetched tracking result into list content for the logistics view. On success it walks
 * the events in order and gives an event a date remark only when its day differs from the last
 * labelled day, which is kept in the view's lastYear, lastMonth and lastDay fields. It then hands
 * the events to the adapter and fills in the elapsed-time text. On failure it posts a
 * LogisticErrorTask to show the status message.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticParseTask
    implements Runnable
{
    final LogisticLoadTask loadTask;
    final TrackingResult result;

    LogisticParseTask(LogisticLoadTask loadTask, TrackingResult result)
    {
        this.loadTask = loadTask;
        this.result = result;
    }

    @Override
    public final void run()
    {
        if (this.result.statusInfo.success)
        {
            // only the first event of each day carries a date label
            for (int i = 0; i < this.result.logisticsInfo.items.size(); i++)
                try
                {
                    LogisticsEvent event = (LogisticsEvent)this.result.logisticsInfo.items.get(i);
                    // Parsing uses the view's shared date format. An event whose time fails to
                    // parse is skipped and keeps whatever remark it already had.
                    Date eventDate = WeShopLogisticView.getDateFormat(this.loadTask.clickListener.logisticView).parse(event.time);
                    if (i == 0)
                    {
                        // The first event always starts a new day, so the stored day is reset to
                        // its date.
                        WeShopLogisticView.setLastYear(this.loadTask.clickListener.logisticView, eventDate.getYear());
                        WeShopLogisticView.setLastMonth(this.loadTask.clickListener.logisticView, eventDate.getMonth());
                        WeShopLogisticView.setLastDay(this.loadTask.clickListener.logisticView, eventDate.getDate());
                        // For a time shaped like year-month-day hour:minute:second, the text
                        // between the first dash and the first space gives month-day.
                        event.remark = event.time.substring(1 + event.time.indexOf("-"), event.time.indexOf(" "));
                    }
                    else
                    {
                        // Year, month and day of month must all match the stored day for the event
                        // to count as the same day.
                        if ((WeShopLogisticView.getLastYear(this.loadTask.clickListener.logisticView) == eventDate.getYear()) && (WeShopLogisticView.getLastMonth(this.loadTask.clickListener.logisticView) == eventDate.getMonth()) && (WeShopLogisticView.getLastDay(this.loadTask.clickListener.logisticView) == eventDate.getDate()))
                        {
                            event.remark = "";
                        }
                        else
                        {
                            WeShopLogisticView.setLastYear(this.loadTask.clickListener.logisticView, eventDate.getYear());
                            WeShopLogisticView.setLastMonth(this.loadTask.clickListener.logisticView, eventDate.getMonth());
                            WeShopLogisticView.setLastDay(this.loadTask.clickListener.logisticView, eventDate.getDate());
                            event.remark = event.time.substring(1 + event.time.indexOf("-"), event.time.indexOf(" "));
                        }
                        // The today and yesterday wording is checked only for events after the
                        // first, so the first event in the list always keeps its month-day label.
                        if (!event.remark.equals(""))
                        {
                            Date today = new Date();
                            if ((eventDate.getYear() == today.getYear()) && (eventDate.getMonth() == today.getMonth()) && (eventDate.getDate() == today.getDate()))
                                event.remark = WeShopLogisticView.getActivity(this.loadTask.clickListener.logisticView).getString(R.string.shoptoday);
                            // Adding one day to the event's date and comparing the result with
                            // today finds an event from yesterday; this check runs after the today
                            // check.
                            CalendarDay nextDay = new CalendarDay(eventDate);
                            nextDay.addDays(1);
                            if ((nextDay.getYear() == today.getYear()) && (nextDay.getMonth() == today.getMonth()) && (nextDay.getDay() == today.getDate()))
                                event.remark = WeShopLogisticView.getActivity(this.loadTask.clickListener.logisticView).getString(R.string.shopyesterday);
                        }
                    }
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            // The adapter gets the same list whose remarks were just written, and
            // notifyDataSetChanged makes the list redraw.
            WeShopLogisticView.getAdapter(this.loadTask.clickListener.logisticView).setItems(this.result.logisticsInfo.items);
            WeShopLogisticView.getAdapter(this.loadTask.clickListener.logisticView).notifyDataSetChanged();
            try
            {
                // With no events, the elapsed text is left unchanged.
                if (this.result.logisticsInfo.items.size() > 0)
                {
                    Date now = new Date();
                    // The stored day is reset to today here, so after this step it no longer holds
                    // the last labelled event's day.
                    WeShopLogisticView.setLastYear(this.loadTask.clickListener.logisticView, now.getYear());
                    WeShopLogisticView.setLastMonth(this.loadTask.clickListener.logisticView, now.getMonth());
                    WeShopLogisticView.setLastDay(this.loadTask.clickListener.logisticView, now.getDate());
                    Date lastDate = WeShopLogisticView.getDateFormat(this.loadTask.clickListener.logisticView).parse(((LogisticsEvent)this.result.logisticsInfo.items.get(-1 + this.result.logisticsInfo.items.size())).time);
                    // time elapsed since the oldest event, as whole days plus remaining hours
                    long days = (now.getTime() - lastDate.getTime()) / 1000L / 24L / 60L / 60L;
                    // Each division floors: with 30 hours elapsed, the difference of 108,000,000
                    // ms gives 1 for days on the line above and 30 minus 24, which is 6, for
                    // hours.
                    long hours = (now.getTime() - lastDate.getTime()) / 1000L / 60L / 60L - days * 24L;
                    // The resource string takes the days in place of "#" and the hours in place of
                    // "*".
                    WeShopLogisticView.getElapsedText(this.loadTask.clickListener.logisticView).setText(WeShopLogisticView.getActivity(this.loadTask.clickListener.logisticView).getString(R.string.shoplogistic).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
                }
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // The error task is posted to the same handler instead of being run directly.
            WeShopLogisticView.getHandler(this.loadTask.clickListener.logisticView).post(new LogisticErrorTask(this));
        }
    }
}
