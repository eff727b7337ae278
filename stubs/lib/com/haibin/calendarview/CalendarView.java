// Stand-in for haibin CalendarView (not on Maven Central): shows one month at a time (today's month first) with
// the MonthView subclass named by the XML attribute month_view, keeps the selected day, lets the
// OnCalendarInterceptListener block days and reports month changes to the OnMonthChangeListener.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    public interface OnCalendarInterceptListener {
        /** True blocks the day: it cannot be selected. */
        boolean onCalendarIntercept(Calendar calendar);

        /** A blocked day was clicked. */
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month is 1-based. */
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String className = null;
        int attrId = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        if (attrId != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            className = a.getString(0);
            a.recycle();
        }
        if (className == null) {
            throw new IllegalStateException("CalendarView needs the month_view attribute (a MonthView class name)");
        }
        try {
            monthView = (MonthView) Class.forName(className, true, context.getClassLoader())
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create month view " + className, e);
        }
        monthView.host = this;
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        showMonth(selected.getYear(), selected.getMonth());
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        monthView.invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Shows the month of that day (month 1-based) and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        selected = day(year, month, day);
        showMonth(selected.getYear(), selected.getMonth());
        monthView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /**
     * Clicks a day as a tap on its cell does: a day the intercept listener blocks goes to
     * onCalendarInterceptClick and stays unselected; any other day becomes the selected one, and the month
     * moves to it when it lies outside the month shown.
     */
    public void performDayClick(int year, int month, int day) {
        Calendar clicked = day(year, month, day);
        if (isIntercepted(clicked)) {
            interceptListener.onCalendarInterceptClick(clicked, true);
            return;
        }
        selected = clicked;
        showMonth(clicked.getYear(), clicked.getMonth());
        monthView.invalidate();
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    /** Moves the month shown by delta months. */
    void moveMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.MONTH, delta);
        showMonth(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1);
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        monthView.setMonth(year, month);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** The day (month 1-based, out-of-range values rolled over), with today and this month marked. */
    private Calendar day(int year, int month, int dayOfMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar d = new Calendar();
        d.setYear(c.get(java.util.Calendar.YEAR));
        d.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        d.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        d.setCurrentDay(d.getYear() == today.get(java.util.Calendar.YEAR)
                && d.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                && d.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH));
        d.setCurrentMonth(true);
        return d;
    }
}
