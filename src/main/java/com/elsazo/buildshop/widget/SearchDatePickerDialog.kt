/*
 * Bottom sheet that lets the user pick one day on a calendar and returns it. It opens on the day
 * in current and keeps the header text in step with the visible month. On commit it passes the
 * selected day's millis and its yyyy-MM-dd text to listener, and the clear button runs
 * cancelListener instead. Both buttons dismiss the sheet.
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

class SearchDatePickerDialog(
    context: Context,
    current: Calendar,
    listener: (millis: Long, formatString: String) -> Unit,
    cancelListener: ((Unit) -> Unit)
) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    val binding = DialogDatePickerBinding.inflate(LayoutInflater.from(context), null, false)
    val year = current.get(Calendar.YEAR)
    /**
     * java.util.Calendar months are 0-based and the calendar view's months are 1-based, hence the
     * +1 here and the -1 in isCalendarInRange.
     */
    val month = current.get(Calendar.MONTH) + 1
    val day = current.get(Calendar.DATE)

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        // Returning false for every day leaves all days selectable.
        binding.calendar.setOnCalendarInterceptListener(object :
            CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar): Boolean {
                return false
            }

            override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {

            }

        })

        binding.calendar.setOnMonthChangeListener { y, m ->
            binding.tvCurrentMonth.text = "$y" + "年" + "$m" + "月"
        }


        // The header is set here for the starting month; the month change listener updates it
        // after that.
        binding.tvCurrentMonth.text = year.toString() + "年" + month + "月"
        binding.calendar.scrollToCalendar(year, month, day)

        binding.btnCancel.text = "清除"
        binding.btnCancel.setOnClickListener {
            cancelListener(Unit)
            dismiss()
        }

        binding.btnCommit.setOnClickListener {
            val millis: Long = binding.calendar.selectedCalendar.timeInMillis
            // The text uses the default locale and time zone.
            val formatString = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(millis)
            listener(millis, formatString)
            dismiss()
        }
    }

    override fun show() {
        super.show()
    }

    /**
     * Builds millis for the min, max and given day with one java.util.Calendar, converting each
     * month to 0-based. The time of day from getInstance is the same in all three, so the
     * comparison is by date. Both ends are inclusive, so the min or max day itself returns true.
     */
    fun isCalendarInRange(
        calendar: com.haibin.calendarview.Calendar,
        minYear: Int,
        minYearMonth: Int,
        minYearDay: Int,
        maxYear: Int,
        maxYearMonth: Int,
        maxYearDay: Int
    ): Boolean {
        val date = java.util.Calendar.getInstance()
        date.set(minYear, minYearMonth - 1, minYearDay)
        val minMillis = date.timeInMillis

        date.set(maxYear, maxYearMonth - 1, maxYearDay)
        val maxMillis = date.timeInMillis

        date.set(calendar.year, calendar.month - 1, calendar.day)
        val currentMillis = date.timeInMillis

        return minMillis <= currentMillis && currentMillis <= maxMillis
    }
}
