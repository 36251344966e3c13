// Stand-in for the date comparison library, which no registry serves: compares calendar dates, ignoring the time of day.
package library.time.compare;

import java.util.Calendar;
import java.util.Comparator;

/** Orders Calendars by year, then month, then day of month; the time of day is ignored. */
public class DateComparator implements Comparator<Calendar> {

    private static final DateComparator INSTANCE = new DateComparator();

    private DateComparator() {
    }

    public static DateComparator getInstance() {
        return INSTANCE;
    }

    /** Negative, zero or positive as a's date is before, the same as, or after b's date. */
    @Override
    public int compare(Calendar a, Calendar b) {
        int result = Integer.compare(a.get(Calendar.YEAR), b.get(Calendar.YEAR));
        if (result == 0) {
            result = Integer.compare(a.get(Calendar.MONTH), b.get(Calendar.MONTH));
        }
        if (result == 0) {
            result = Integer.compare(a.get(Calendar.DAY_OF_MONTH), b.get(Calendar.DAY_OF_MONTH));
        }
        return result;
    }
}
