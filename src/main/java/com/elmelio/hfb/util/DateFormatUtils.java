package com.elmelio.hfb.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps are milliseconds since the epoch, shown in the device's time zone.
 */
public class DateFormatUtils {

    public static String formatDate(long timestamp) {
        return format(new Date(timestamp), "yyyy-MM-dd");
    }

    public static String formatDateTime(long timestamp) {
        return format(new Date(timestamp), "yyyy-MM-dd HH:mm");
    }

    /**
     * Today plus days, in the given pattern.
     */
    public static String formatDate(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Rolls over months and years, so Dec 31 plus 1 is Jan 1 of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return format(calendar.getTime(), pattern);
    }

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat is made per call, since one instance cannot be shared across
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
