// Stand-in for haibin CalendarView: a month grid (weeks from Sunday) that marks the days found in the
// scheme map with their scheme text. A fling left / right turns to the next / previous month inside the
// range and reports it; a tap on a day reports it as selected, or as out of range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private final GestureDetector gestures;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, this stub reads none of the library's own XML attributes from attrs,
     * such as week start or colours, so every such setting keeps the fixed behaviour coded here.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        // Months turn on a horizontal fling caught here, while the library pages months in a
        // swipeable pager, so there is no drag movement and one fling moves exactly one month.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                showMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        build();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = key(minYear, minYearMonth, minYearDay);
        maxKey = key(maxYear, maxYearMonth, maxYearDay);
        build();
    }

    public void scrollToCurrent() {
        boolean changed = shownYear != curYear || shownMonth != curMonth;
        shownYear = curYear;
        shownMonth = curMonth;
        build();
        if (changed && monthListener != null) {
            monthListener.onMonthChange(shownYear, shownMonth);
        }
    }

    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes = mSchemeDates != null ? mSchemeDates : new HashMap<String, Calendar>();
        build();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private void showMonth(int delta) {
        int year = shownYear;
        int month = shownMonth + delta;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        if (key(year, month, 31) < minKey || key(year, month, 1) > maxKey) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        build();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    /**
     * Weeks here always start on Sunday and there is no row of weekday names, while the library
     * lets the week start be set and shows a week bar by default.
     */
    private void build() {
        removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cells = ((offset + days + 6) / 7) * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            int day = i - offset + 1;
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            if (day >= 1 && day <= days) {
                dayCell(cell, day);
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void dayCell(TextView cell, int day) {
        final Calendar calendar = new Calendar();
        calendar.setYear(shownYear);
        calendar.setMonth(shownMonth);
        calendar.setDay(day);
        Calendar marked = schemes.get(calendar.toString());
        if (marked != null) {
            calendar.setScheme(marked.getScheme());
        }
        final boolean inRange = key(shownYear, shownMonth, day) >= minKey && key(shownYear, shownMonth, day) <= maxKey;
        cell.setText(marked != null && marked.getScheme() != null ? day + "\n" + marked.getScheme() : String.valueOf(day));
        cell.setTextColor(!inRange ? Color.LTGRAY : marked != null ? Color.RED : Color.BLACK);
        if (shownYear == curYear && shownMonth == curMonth && day == curDay) {
            cell.setTypeface(cell.getTypeface(), android.graphics.Typeface.BOLD);
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener == null) {
                    return;
                }
                if (inRange) {
                    // Only a tap calls onCalendarSelect in this stub, so isClick is always true;
                    // in its default select mode the library also reports a selection with false
                    // when the month changes.
                    selectListener.onCalendarSelect(calendar, true);
                } else {
                    selectListener.onCalendarOutOfRange(calendar);
                }
            }
        });
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
