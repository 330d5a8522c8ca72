/*
 * Time helpers that give the current time as milliseconds or as a formatted local string, whole
 * seconds since a timestamp, and a relative "N units ago" label for a date string. formatTime
 * parses its input and the current time with the same pattern, subtracts them, and reports the gap
 * in the first unit that is under its limit.
 */
package com.pellelix.dressdesigns.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {
    private static final String TAG = "DateTimeUtils";
    public static final Locale locale = Locale.ENGLISH;
    /**
     * Uses the device's default time zone.
     */
    private static SimpleDateFormat localTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static SimpleDateFormat gmtTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public DateTimeUtils() {
        // The GMT zone is applied here, not at declaration, so it takes effect only once an
        // instance has been constructed.
        gmtTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public static String getCurrentTimeStampInFormat() {
        return localTimeFormatter.format(new Date());
    }

    public static long getCurrentTimeStamp() {
        return new Date().getTime();
    }

    public static String formatTime(String strTime) {
        String time = " ";
        // The current time is formatted and then parsed back, so both dates pass through the same
        // pattern at whole-second precision; kk gives hours 1 to 24.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
                .format(new Date());
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
                    .parse(strTime);
            Date currentDate = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
                    .parse(currentTime);
            long second = TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime()
                    - date.getTime());
            long minute = TimeUnit.MILLISECONDS.toMinutes(currentDate.getTime()
                    - date.getTime());
            long hours = TimeUnit.MILLISECONDS.toHours(currentDate.getTime()
                    - date.getTime());
            long days = TimeUnit.MILLISECONDS.toDays(currentDate.getTime()
                    - date.getTime());

            // Units are tried smallest first; for example, a two-hour gap is 7200 seconds and 120
            // minutes, both too large, so it gives "2 hours ago".
            if (second < 60) {
                time = second + " seconds ago";
                System.out.println(second + " seconds ago");
            } else if (minute < 60) {
                time = minute + " minutes ago";
                System.out.println(minute + " minutes ago");
            } else if (hours < 24) {
                time = hours + " hours ago";
                System.out.println(hours + " hours ago");
            } else {
                time = days + " days ago";
                System.out.println(days + " days ago");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns whole seconds elapsed since a millisecond timestamp, truncated; for example, a
     * timestamp 2500 ms in the past gives 2.
     */
    public static long getCurrentTimeDifference(long timeStampDifference) {
        return TimeUnit.MILLISECONDS.toSeconds(getCurrentTimeStamp() - timeStampDifference);
    }

}
