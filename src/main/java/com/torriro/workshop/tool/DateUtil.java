package com.torriro.workshop.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    // Today as yyyy-MM-dd.
    public static String getDate() {
        return getTimeByFromat(new Date(), "yyyy-MM-dd");
    }

    // null when date does not match pattern.
    public static Date parseDateStr(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String getTimeByFromat(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    // The time from now to dateTime in MILLISECONDS (negative for a past time; 0 when unreadable).
    public static long diffMillisFromNow(String dateTime, String pattern) {
        Date date = parseDateStr(dateTime, pattern);
        return date == null ? 0 : date.getTime() - System.currentTimeMillis();
    }
}
