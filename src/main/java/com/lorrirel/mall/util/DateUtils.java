/*
 * Converts between epoch milliseconds, Date objects and date strings in a few fixed patterns, and
 * compares dates by calendar day. Each call builds its own SimpleDateFormat in the default time
 * zone, so no formatter is shared between calls. convertStringToDate, getTimestamp,
 * convertFullStringToDate and isSameDate catch parse failures and print them. They then return
 * null, null, an empty string and false respectively.
 */
package com.lorrirel.mall.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String HH_MM_SS = "HH:mm:ss";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";

    public static String timeStamp2Date(long timestamp, String format) {
        // A null or empty format falls back to yyyy-MM-dd HH:mm:ss.
        if (format == null || format.isEmpty()) {
            format = YYYY_MM_DD_HH_MM_SS;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }

    public static String convertDateToString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
        return sdf.format(date);
    }

    public static Date convertStringToDate(String date) {
        SimpleDateFormat sl = new SimpleDateFormat(YYYY_MM_DD);
        Date ds = null;
        try {
            ds = sl.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ds;
    }

    /**
     * Input must be in yyyy-MM-dd HH:mm:ss; with format HH:mm, a time part of 14:30:00 comes out
     * as 14:30.
     */
    public static String convertFullStringToDate(String date, String format) {
        SimpleDateFormat sl = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
        SimpleDateFormat sdf = null;
        String dateResult = "";
        try {
            Date ds = sl.parse(date);
            sdf = new SimpleDateFormat(format);
            dateResult = sdf.format(ds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateResult;
    }

    public static String getCurrentData() {
        Date date = new Date();
        String currentTime = convertDateToString(date);
        return currentTime;
    }

    public static String getCurrentDataTime() {
        // The pattern contains Chinese year, month and day characters, so its output matches none
        // of the pattern constants and cannot be parsed back by these methods.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Both strings must hold epoch milliseconds in decimal. A non-number throws
     * NumberFormatException, which the catch turns into false.
     */
    public static boolean isSameDate(String date1, String date2) {
        try {
            Calendar cal = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            SimpleDateFormat ft = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
            Long time1 = new Long(date1);
            Long time2 = new Long(date2);
            // Formatting to whole seconds and parsing back drops the milliseconds, which the day
            // comparison does not need.
            String d1 = ft.format(time1);
            String d2 = ft.format(time2);
            Date dateTime1 = ft.parse(d1);
            Date dateTime2 = ft.parse(d2);
            cal.setTime(dateTime1);
            cal2.setTime(dateTime2);
            return isSameDay(cal, cal2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            return false;
        }
        // ERA, YEAR and DAY_OF_YEAR together identify one calendar day in each Calendar's own time
        // zone.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Returns the millisecond value converted to whole seconds:
     * 1234567890123 becomes "1234567890". Returns null when parsing fails.
     */
    public static String getTimestamp(String sDate, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        String time = null;
        try {
            date = dateFormat.parse(sDate);
            String timeStamp1 = date.getTime() / 1000 + "";
            time = timeStamp1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static boolean isToday(Date date) {
        long currentTimestamp = System.currentTimeMillis();
        Date currentDate = new Date(currentTimestamp);
        SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
        String currentDateTime = format.format(currentDate);
        // The first ten characters of the formatted current time are its yyyy-MM-dd part, which is
        // used to build today's bounds.
        String currentDateString = currentDateTime.substring(0, 10);
        String startDateTime = currentDateString + " 00:00:00";
        String endDateTime = currentDateString + " 23:59:59";
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = format.parse(startDateTime);
            endDate = format.parse(endDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both comparisons are strict, so exactly 00:00:00.000, and any time from 23:59:59.000 on,
        // count as not today.
        return (date.after(startDate) && date.before(endDate));
    }
}
