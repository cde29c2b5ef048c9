/*
 * Formats timestamps for display. formatTimeString parses a "yyyy-MM-dd HH:mm:ss" string and
 * passes the Date to formatRelativeTime, which picks a label by age and falls back to
 * fixed-pattern helpers. isSameYear and getDayOffset compare against the device's current
 * calendar. Each method catches exceptions, prints them and returns a default (empty string, false
 * or -1), so callers never see a failure.
 */
package com.lorrotro.sweetchat.friend.util;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * An unparseable pubtime yields an empty string because the parse exception is caught. Parsing
     * uses Locale.US and the default time zone.
     */
    public static String formatTimeString(BaseActivity mContext,String pubtime) {
        String format = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = formatter.parse(pubtime);

            format = formatRelativeTime(mContext, date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    public static String formatDate(Date date) {
        String format = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    public static String formatMonthDay(Date date) {
        String format = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd", Locale.US);
            format = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }


    /**
     * Compares only the calendar year in the default time zone. A null time fails on unboxing
     * inside the try, so it returns false.
     */
    public static boolean isSameYear(Long time) {
        try {
            Calendar now = Calendar.getInstance();
            Calendar otherTime = Calendar.getInstance();
            otherTime.setTimeInMillis(time);
            int diffYear = otherTime.get(Calendar.YEAR) - now.get(Calendar.YEAR);
            if (diffYear == 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String formatHourMinute(Date date) {
        String format = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
            format = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * Thresholds: up to 60 s gives a fixed literal label, and up to 60 minutes gives a minute
     * count filled into a string resource. Older dates within the current year give today or
     * yesterday plus HH:mm, else MM-dd; other years give yyyy-MM-dd.
     */
    public static String formatRelativeTime(BaseActivity mContext, Date date) {
        if (date == null) {
            return "";
        }
        String feedTime = "";
        try {
            long currentTimeMillis = new java.util.Date().getTime();

            long diffMillSec = currentTimeMillis - date.getTime();

            // A date in the future gives a negative difference, so it also lands in this first
            // branch.
            if (diffMillSec <= 60 * 1000) {
                feedTime = "刚刚";
            } else if (diffMillSec <= 60 * 60 * 1000) {
                // Integer division truncates: 150 s old gives 150000 / 60000 = 2, and 119 s gives
                // 1.
                int minute = (int) (diffMillSec / (60 * 1000));
                String tip = mContext.getResources().getString(R.string.fenzhongqian_2e3a36de400201ee4590ba25055f65ba);
                feedTime = String.format(tip, "" + minute);
            } else {
                boolean isSameYear = isSameYear(date.getTime());
                if (isSameYear) {
                    // The year was already checked to match, so the offset is a day-of-year
                    // difference: 0 means today and 1 the previous day.
                    int offsetDay = getDayOffset(date.getTime());
                    if (offsetDay == 0) {
                        feedTime = mContext.getResources().getString(R.string.jintian_a75d9a51b309570965bbdc55d74ebf2e) + formatHourMinute(date);
                    } else if (offsetDay == 1) {
                        feedTime = "昨天 " + formatHourMinute(date);
                    } else {
                        feedTime = formatMonthDay(date);
                    }
                } else {
                    feedTime = formatDate(date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return feedTime;
    }
    /**
     * Returns today's day-of-year minus the time's day-of-year when both are in the same year,
     * else -1. Example: now is March 2 and time is March 1, giving 1. A time on Dec 31 of the
     * previous year gives -1 because the years differ. A time one day ahead also gives -1.
     */
    public static int getDayOffset(Long time) {
        int offsetDay = -1;
        try {
            Calendar now = Calendar.getInstance();
            Calendar otherTime = Calendar.getInstance();
            otherTime.setTimeInMillis(time);
            int diffYear = otherTime.get(Calendar.YEAR) - now.get(Calendar.YEAR);
            if (diffYear == 0) {
                int nowDay = now.get(Calendar.DAY_OF_YEAR);
                int otherTimeDay = otherTime.get(Calendar.DAY_OF_YEAR);
                offsetDay = nowDay - otherTimeDay;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return offsetDay;
    }

}
