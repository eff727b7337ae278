/*
 * Shows a bottom-sheet calendar where only days between the start and end dates can be picked, and
 * reports the chosen day to the caller. The constructor copies each bound into year, month and day
 * fields, which the calendar's intercept callback checks through isCalendarInRange every time it
 * asks about a day. Confirming reads the calendar's selected day, passes its millisecond timestamp
 * and a yyyy-MM-dd string to the listener, then closes the sheet.
 */
package com.elsazo.buildshop.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.haibin.calendarview.CalendarView
import com.elsazo.buildshop.R
import com.elsazo.buildshop.databinding.DialogDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerDialog(
    context: Context,
    start: Calendar,
    end: Calendar,
    listener: (timestamp: Long, tsString: String) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    val year: Int = start.get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so January is stored here as 1; isCalendarInRange subtracts 1
     * again before building its timestamps.
     */
    val month: Int = start.get(Calendar.MONTH) + 1
    val day: Int = start.get(Calendar.DAY_OF_MONTH)

    val year2: Int = end.get(Calendar.YEAR)
    val month2: Int = end.get(Calendar.MONTH) + 1
    val day2: Int = end.get(Calendar.DAY_OF_MONTH)

    val binding = DialogDatePickerBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        // Returning true marks a day as intercepted, so every day outside the inclusive start–end
        // range is blocked from selection.
        binding.calendar.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar): Boolean {
                return !isCalendarInRange(
                    calendar,
                    year,
                    month,
                    day,
                    year2,
                    month2,
                    day2
                )

            }

            // Left empty, so tapping a blocked day does nothing.
            override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {}
        })
        binding.calendar.setOnMonthChangeListener { year, month ->
            binding.tvCurrentMonth.text = "${year}年${month}月"
        }

        // Both the header label and the scroll position start at the start date; the month
        // listener above keeps the label in step with later paging.
        binding.tvCurrentMonth.text = "${year}年${month}月"
        binding.calendar.scrollToCalendar(year, month, day)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnCommit.setOnClickListener {
            // Reads whichever day the calendar has selected, which the intercept listener limits
            // to the allowed range.
            val ts = binding.calendar.selectedCalendar.timeInMillis
            val tsSt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ts)
            // The listener runs before dismiss, so the caller gets the date while the sheet is
            // still showing.
            listener.invoke(ts, tsSt)
            dismiss()
        }
    }

    override fun show() {
        super.show()
    }

    fun isCalendarInRange(
        calendar: com.haibin.calendarview.Calendar,
        minYear: Int,
        minYearMonth: Int,
        minYearDay: Int,
        maxYear: Int,
        maxYearMonth: Int,
        maxYearDay: Int
    ): Boolean {
        // A single Calendar instance is reused, and set(year, month, day) leaves its current time
        // of day in place, so all three timestamps share one time and compare only by date.
        val now = java.util.Calendar.getInstance()
        now.set(minYear, minYearMonth - 1, minYearDay)
        val min = now.timeInMillis
        now.set(maxYear, maxYearMonth - 1, maxYearDay)
        val max = now.timeInMillis
        now.set(calendar.year, calendar.month - 1, calendar.day)
        val today = now.timeInMillis
        // Both ends are inclusive: a day equal to the start or end date counts as in range.
        return today in min..max
    }

}
