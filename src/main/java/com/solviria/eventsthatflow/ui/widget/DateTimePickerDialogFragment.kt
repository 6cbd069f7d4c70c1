/*
 * Shows a bottom-anchored dialog where the user picks a date from a given list and a time of day
 * from a fixed-step grid, then reports the combined value through a callback. The inner Builder
 * writes straight into this fragment's fields and returns the same instance, so every setter must
 * run before the fragment is shown, because onViewCreated reads those fields once to fill the two
 * WheelPickers. Two position fields track the wheel selections. The wheels' listeners update them,
 * and so do delayed posts that apply the initial selection. The OK button rebuilds a DateTime from
 * those positions and dismisses the dialog, while the toggle hides or shows the time wheel and
 * flips isNoTime, which is passed along with the result.
 */
package com.solviria.eventsthatflow.ui.widget

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.aigestudio.wheelpicker.WheelPicker
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseDialogFragment
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateTimePickerDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Step between time entries; the full day divided by it gives the entry count, e.g. 1440 /
         * 15 = 96 entries, 12:00 AM through 11:45 PM.
         */
        private const val DEF_TIME_INTERVAL_IN_MINUTES = 15
        private const val FULL_DAY_TIME_IN_MINUTES = 24 * 60
        const val TAG = "DateTimePickerDialogFragment"
        private const val DEF_DATE_POSITION = 0
        private const val DEF_TIME_POSITION = 0
        private const val DATE_PATTERN = "EEE MMM dd"
        private const val TIME_PATTERN = "hh:mm aa"
    }

    private var callback: Callback? = null
    private var isNoTime = false
    private val clRoot by lazy { requireView().findViewById<ConstraintLayout>(R.id.cl_root) }
    private val tvOk by lazy { requireView().findViewById<TextView>(R.id.tv_ok) }
    private val wpDate by lazy { requireView().findViewById<WheelPicker>(R.id.wp_date) }
    private val wpTime by lazy { requireView().findViewById<WheelPicker>(R.id.wp_time) }
    private val tvToggleTime by lazy { requireView().findViewById<TextView>(R.id.tv_toggle_time) }

    private var selectedDatePosition = DEF_DATE_POSITION
    private var selectedTimePosition = DEF_TIME_POSITION
    /**
     * Midnight UTC at first access; used as the fallback date, the anchor for every time entry and
     * the day labelled as today.
     */
    private val currentDate by lazy { DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay() }
    private val timesList = mutableListOf<DateTime>()
    private var datesList: List<DateTime> = listOf()

    private var defaultDateTime = DateTime.now(DateTimeZone.UTC)
    private var timeIntervalInMinutes = DEF_TIME_INTERVAL_IN_MINUTES
    private var appearanceColor = DefaultAppearance.Color.appointmentSectionColor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.VideoCompressionFullScreenStyle)
        // The callback, dates, interval and default time live only in fields, so a picker restored
        // from saved state would deliver nothing: it is closed instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DateTimePickerDialogAnimation
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setDimAmount(0.5f)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_date_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An unset or empty date list falls back to a single entry, today, so the date index read
        // by the OK handler has something to point at.
        if (datesList.isEmpty()) {
            datesList = listOf(currentDate)
        }

        setupAppearance()
        setupDateWheelPicker()
        setupTimeWheelPicker()

        tvToggleTime.setOnSingleClickListener {
            toggleTimeWheel()
        }

        tvOk.setOnSingleClickListener {
            // Only the minute-of-day of the chosen time entry is kept and added to the chosen
            // date's start of day, e.g. date Mar 05 with entry 09:30 gives Mar 05 09:30 in that
            // date's zone; the time is added even when isNoTime is true, the flag travels beside
            // it.
            callback?.onDateTimeSelected(
                datesList[selectedDatePosition]
                    .withTimeAtStartOfDay()
                    .plusMinutes(timesList[selectedTimePosition].minuteOfDay().get()),
                isNoTime
            )
            dismiss()
        }

        // A picker built with setNoTime(true) opens with the time wheel hidden and the toggle
        // offering to show it, the same state toggleTimeWheel leaves after hiding.
        if (isNoTime) {
            tvToggleTime.setText(R.string.show_time)
            wpTime.gone()
        }
    }

    private fun setupAppearance() {
        tvOk.setTextColor(appearanceColor)
        tvToggleTime.backgroundTintList = ColorStateList.valueOf(appearanceColor)

        wpDate.setItemTextColor(appearanceColor)
        wpTime.setItemTextColor(appearanceColor)
    }

    private fun setupDateWheelPicker() {
        // Picks the entry on the same day-of-year and year as defaultDateTime, each read in its
        // own zone; with no match the first date is selected.
        val currentDatePosition =
            datesList.firstOrNull { it.dayOfYear == defaultDateTime.dayOfYear && it.year == defaultDateTime.year }
                ?.let { datesList.indexOf(it) }
                ?: DEF_DATE_POSITION

        // The entry falling on today's day gets the localized today label; the others read like
        // "Tue Mar 05".
        wpDate.data = datesList.map {
            if (it.dayOfYear == currentDate.dayOfYear && it.year == currentDate.year)
                getString(R.string.today) else
                it.toString(DATE_PATTERN)
        }
        // The initial selection lands 750 ms later; until then selectedDatePosition stays 0, so an
        // earlier OK tap returns the first date.
        clRoot?.postDelayed({
            wpDate.selectedItemPosition = currentDatePosition
            selectedDatePosition = currentDatePosition
        }, 750)

        wpDate.setOnItemSelectedListener { _, _, position -> selectedDatePosition = position }
    }


    private fun setupTimeWheelPicker() {
        // Fills timesList with one entry per step, e.g. interval 15 gives indexes 0 to 95, each
        // currentDate plus 15 * index minutes.
        val currentTimePosition =
            ((FULL_DAY_TIME_IN_MINUTES / timeIntervalInMinutes)).let {
                for (index in 0 until it) {
                    timesList += currentDate.plusMinutes(timeIntervalInMinutes * index)
                }

                // Matches defaultDateTime's minute-of-day against the grid: 10:30 with a 15-minute
                // step is 630 / 15 = index 42, while 10:37 falls between entries, gives -1 and
                // selects position 0.
                timesList.indexOf(
                    currentDate.plusMinutes(
                        defaultDateTime.minuteOfDay
                    )
                ).takeIf { index -> index != -1 }
                    ?: DEF_TIME_POSITION
            }

        wpTime.data = timesList.map { it.toString(TIME_PATTERN) }
        // Same deferred selection as the date wheel, here after 350 ms.
        clRoot.postDelayed({
            wpTime.selectedItemPosition = currentTimePosition
            selectedTimePosition = currentTimePosition
        }, 350)

        wpTime.setOnItemSelectedListener { _, _, position ->
            selectedTimePosition = position
        }
    }

    private fun toggleTimeWheel() {
        // The wheel's current visibility decides the direction, so isNoTime and the toggle label
        // always follow what the user sees.
        if (wpTime.visibility == View.VISIBLE) {
            isNoTime = true
            wpTime.gone()
            tvToggleTime.setText(R.string.show_time)
        } else {
            isNoTime = false
            wpTime.show()
            tvToggleTime.setText(R.string.no_time)
        }
    }

    /**
     * Being inner, a Builder is created from a fragment instance, and build hands back that same
     * fragment.
     */
    inner class Builder {

        fun setDates(daysList: List<DateTime>): Builder {
            this@DateTimePickerDialogFragment.datesList = daysList
            return this
        }

        fun setNoTime(isNoTime: Boolean): Builder {
            this@DateTimePickerDialogFragment.isNoTime = isNoTime
            return this
        }

        fun setTimeIntervalInMinutes(interval: Int): Builder {
            this@DateTimePickerDialogFragment.timeIntervalInMinutes = interval
            return this
        }

        fun setCallback(callback: Callback): Builder {
            this@DateTimePickerDialogFragment.callback = callback
            return this
        }

        fun setDefaultDateTime(dateTime: DateTime): Builder {
            this@DateTimePickerDialogFragment.defaultDateTime = dateTime
            return this
        }

        fun setAppearance(appearanceColor: Int): Builder {
            this@DateTimePickerDialogFragment.appearanceColor = appearanceColor
            return this
        }

        fun build(): DateTimePickerDialogFragment = this@DateTimePickerDialogFragment
    }

    /**
     * Receives the combined date and time plus whether the time wheel was hidden when OK was
     * tapped.
     */
    interface Callback {
        fun onDateTimeSelected(dateTime: DateTime, isNoTime: Boolean)
    }
}
