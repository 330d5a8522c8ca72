/*
 * Pins DateTimeUtils.formatTime: an elapsed time is written in the largest unit it has reached,
 * with the unit always plural, from seconds through minutes and hours to days. Unparseable input
 * and null both give a single space.
 */
package com.pellelix.dressdesigns.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DateTimeUtilsTest {

    /** formatTime of the time the given seconds ago, retried if the clock passed a second meanwhile. */
    private static String ago(long seconds) {
        while (true) {
            long now = System.currentTimeMillis();
            // In SimpleDateFormat, "kk" is the hour from 1 to 24, so midnight is written as 24.
            String time = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").format(new Date(now - seconds * 1000));
            String result = DateTimeUtils.formatTime(time);
            // If a second boundary passed while formatting, formatTime may have seen one second
            // more than asked, so the attempt is repeated.
            if (System.currentTimeMillis() / 1000 == now / 1000) return result;
        }
    }

    @Test
    public void formatsElapsedTimeInTheLargestUnitBelowItsLimit() {
        assertEquals("59 seconds ago", ago(59));
        assertEquals("1 minutes ago", ago(60));
        assertEquals("59 minutes ago", ago(3599));
        assertEquals("1 hours ago", ago(3600));
        assertEquals("23 hours ago", ago(24 * 3600 - 1));
        assertEquals("1 days ago", ago(24 * 3600));
        // A date in another format gives a single space, not an exception.
        assertEquals(" ", DateTimeUtils.formatTime("16/12/2026 20:00"));
        assertEquals(" ", DateTimeUtils.formatTime(null));
    }
}
