/*
 * Shows shipment tracking for an order. bind sets the title, labels the events, gives them to a
 * LogisticAdapter and builds one button per logistics option. label marks the first event of each
 * calendar day with a short date, "today" or "yesterday", and fills the elapsed-time text from the
 * last event's time. init just calls bind, and showOptions clears the previous buttons, so bind
 * can be called again with a new TrackingResult to rebuild the screen.
 */
package com.dangdang.shop.client2496416.view;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.ActionItem;
import unnamed.CalendarDay;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticClickListener;
import unnamed.LogisticDialogDismissListener;
import unnamed.LogisticsEvent;
import unnamed.TrackingResult;

/**
 * 物流跟踪（type 233）
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private Dialog progressDialog;
	private LogisticAdapter adapter;
	private LinearLayout optionsLayout;
	private TextView elapsedText;
	/**
	 * Event times are parsed in this form; label also relies on the space in it to cut out the day
	 * part.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_logistic, this);
		optionsLayout = (LinearLayout) findViewById(R.id.optionsLayout);
		elapsedText = (TextView) findViewById(R.id.txtElapsed);
	}

	public void init(BaseActivity activity, TrackingResult result) {
		bind(activity, result);
	}

	public void bind(BaseActivity activity, TrackingResult result) {
		this.activity = activity;
		// A loading dialog is shown on every bind and kept in progressDialog so helper classes can
		// reach it.
		progressDialog = LoadingDialog.show(activity);
		((TextView) findViewById(R.id.txtTitle)).setText(result.title);
		List events = result.logisticsInfo.items;
		// Runs after activity is set, because it reads strings from it, and before the adapter is
		// built, so the remarks are already set when rows are first drawn.
		label(events);
		adapter = new LogisticAdapter(this, activity, events);
		((ListView) findViewById(R.id.lvLogistic)).setAdapter(adapter);
		// Options are rebuilt only when the result carries a list; otherwise the layout keeps
		// whatever it held.
		if (result.logisticsInfo.actionItems != null) showOptions(result.logisticsInfo.actionItems, optionsLayout);
	}

	/** Labels the first event of each day with its date (today / yesterday), the others with "". */
	private void label(List events) {
		Date today = new Date();
		// Day part of the last event that received a label; later events with the same day keep an
		// empty remark.
		String lastDate = null;
		for (int i = 0; i < events.size(); i++) {
			LogisticsEvent event = (LogisticsEvent) events.get(i);
			// Cleared first, so an event that is skipped or fails to parse shows no label.
			event.remark = "";
			try {
				Date date = dateFormat.parse(event.time);
				// The text before the first space, i.e. the yyyy-MM-dd part.
				String day = event.time.substring(0, event.time.indexOf(" "));
				if (day.equals(lastDate)) continue;
				lastDate = day;
				// The default label drops the year by keeping the text after the first "-", the
				// MM-dd part.
				event.remark = day.substring(day.indexOf("-") + 1);
				// The day after the event: if that is today's date, the event happened yesterday.
				CalendarDay next = new CalendarDay(date);
				next.addDays(1);
				// Same calendar day as now is checked first, so "today" replaces the MM-dd label.
				if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth() && date.getDate() == today.getDate()) {
					event.remark = activity.getString(R.string.shoptoday);
				} else if (next.getYear() == today.getYear() && next.getMonth() == today.getMonth() && next.getDay() == today.getDate()) {
					event.remark = activity.getString(R.string.shopyesterday);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// Skipped on an empty list, leaving the elapsed text as it was.
			if (events.size() > 0) {
				// Whole hours from the last event in the list to now, truncated by integer
				// division.
				long hours = (today.getTime() - dateFormat.parse(((LogisticsEvent) events.get(events.size() - 1)).time).getTime()) / 1000L / 60L / 60L;
				// Splits the hours into days for "#" and leftover hours for "*": 50 hours gives 2
				// and 2.
				elapsedText.setText(activity.getString(R.string.shoplogistic).replace("#", String.valueOf(hours / 24)).replace("*", String.valueOf(hours % 24)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** One button per logistics option; the selected one is red. */
	public void showOptions(List items, LinearLayout layout) {
		// Clears earlier buttons so a repeated call does not stack them.
		layout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView option = new TextView(activity);
			option.setText(item.title);
			// setPadding takes pixels, not density-independent units.
			option.setPadding(12, 8, 12, 8);
			option.setBackgroundResource(item.isDefault ? R.drawable.bg_shop_logistic_red : R.drawable.bg_shop_logistic_grey);
			// Each listener receives the whole option list as well as its own item.
			option.setOnClickListener(new LogisticClickListener(this, items, item));
			layout.addView(option);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopLogisticView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopLogisticView v) {
		return v.progressDialog;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static LinearLayout getOptionsLayout(WeShopLogisticView v) {
		return v.optionsLayout;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static int getLastYear(WeShopLogisticView v) {
		return v.lastYear;
	}

	public static int setLastYear(WeShopLogisticView v, int year) {
		v.lastYear = year;
		return year;
	}

	public static int getLastMonth(WeShopLogisticView v) {
		return v.lastMonth;
	}

	public static int setLastMonth(WeShopLogisticView v, int month) {
		v.lastMonth = month;
		return month;
	}

	public static int getLastDay(WeShopLogisticView v) {
		return v.lastDay;
	}

	public static int setLastDay(WeShopLogisticView v, int day) {
		v.lastDay = day;
		return day;
	}

	public static TextView getElapsedText(WeShopLogisticView v) {
		return v.elapsedText;
	}

	public static void showMessage(WeShopLogisticView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new LogisticDialogDismissListener(v)).show();
	}
}
