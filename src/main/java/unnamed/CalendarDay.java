package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A calendar day; getMonth() is 0-based and getYear() counts from 1900, like java.util.Date. */
public final class CalendarDay {
	private Calendar calendar = Calendar.getInstance();

	public CalendarDay(Date date) {
		calendar.setTime(date);
	}

	public final void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public final int getYear() {
		return calendar.get(Calendar.YEAR) - 1900;
	}

	public final int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	public final int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
