/*
 * A bottom-anchored dialog lets the user pick a start and an end time on a 12-hour clock with
 * am/pm and returns both as 24-hour hours plus minutes. A caller first passes an existing interval
 * to setCurrentValue, which stores it as 12-hour defaults. onViewCreated then gives each picker an
 * adapter positioned at its default. On Done, each picker position indexes back into the same
 * value lists, getHoursWithDayPartOffset turns hour and day part into 24-hour hours, and the
 * resulting TimeIntervalModel goes to resultListener before the dialog closes; Cancel closes it
 * without calling the listener.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.ui.widget.AppValuePiker

class SelectTimeIntervalDialogFragment : DialogFragment() {

    companion object {

        const val TAG = "select_time_interval_dialog_fragment"
        private const val HOURS_MIN_VALUE = 1
        private const val HOURS_MAX_VALUE = 12
        private const val MINUTES_MIN_VALUE = 0
        private const val MINUTES_MAX_VALUE = 59

        private const val NUMBER_FORMAT_PATTERN = "%02d"

        private const val DAY_PART_AM = 0
        private const val DAY_PART_PM = 1

    }

    private lateinit var hoursFromPicker: AppValuePiker
    private lateinit var minutesFromPicker: AppValuePiker
    private lateinit var dayPartFromPicker: AppValuePiker
    private lateinit var hoursToPicker: AppValuePiker
    private lateinit var minutesToPicker: AppValuePiker
    private lateinit var dayPartToPicker: AppValuePiker

    private lateinit var buttonDone: View
    private lateinit var buttonCancel: View

    /**
     * Defaults are in 12-hour form (hours 1..12, day part DAY_PART_AM or DAY_PART_PM), so without
     * setCurrentValue both pickers open at 01:00 am.
     */
    private var defHoursFrom = HOURS_MIN_VALUE
    private var defMinutesFrom = 0
    private var defDayPartFrom = 0

    private var defHoursTo = HOURS_MIN_VALUE
    private var defMinutesTo = 0
    private var defDayPartTo = 0

    var resultListener: ((TimeIntervalModel) -> Unit)? = null
    /**
     * Only takes effect if called before onViewCreated, because the defaults are read only there;
     * a null interval leaves the current defaults unchanged.
     */
    fun setCurrentValue(time: TimeIntervalModel?) {
        if (time == null) return
        // Any hour outside 12..23 takes the am branch: 0 becomes 12 am and 9 stays 9 am.
        if (time.timeFromHours !in 12..23) {
            defDayPartFrom = DAY_PART_AM
            defHoursFrom = if (time.timeFromHours == 0) 12 else time.timeFromHours
        } else {
            defDayPartFrom = DAY_PART_PM
            // The 12 case keeps noon as 12 pm rather than 0, which is not in the 1..12 hour list;
            // 17 becomes 5 pm.
            defHoursFrom = if (time.timeFromHours == 12) 12 else time.timeFromHours - 12
        }
        if (time.timeToHours !in 12..23) {
            defDayPartTo = DAY_PART_AM
            defHoursTo = if (time.timeToHours == 0) 12 else time.timeToHours
        } else {
            defDayPartTo = DAY_PART_PM
            defHoursTo = if (time.timeToHours == 12) 12 else time.timeToHours - 12
        }
        // Minutes are copied unchanged because both clocks share the same 0..59 range.
        defMinutesFrom = time.timeFromMinutes
        defMinutesTo = time.timeToMinutes

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is set to full width and content height, with a transparent background,
        // bottom gravity and a custom enter and exit animation.
        return super.onCreateDialog(savedInstanceState).apply {
            this.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.window?.setGravity(Gravity.BOTTOM)
            this.window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_select_time_interval, container, false)

        hoursFromPicker = view.findViewById(R.id.picker_hours_first)
        minutesFromPicker = view.findViewById(R.id.picker_minutes_first)
        dayPartFromPicker = view.findViewById(R.id.picker_dayPart_first)

        hoursToPicker = view.findViewById(R.id.picker_hours_second)
        minutesToPicker = view.findViewById(R.id.picker_minutes_second)
        dayPartToPicker = view.findViewById(R.id.picker_dayPart_second)

        buttonDone = view.findViewById(R.id.btn_done)
        buttonCancel = view.findViewById(R.id.btn_cancel)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lists map picker positions to values both when a picker is opened and when the
        // result is read, so for hours position 0 is 1 and position 11 is 12.
        val hoursIntervalList = (HOURS_MIN_VALUE..HOURS_MAX_VALUE).toList()
        val minutesIntervalList = (MINUTES_MIN_VALUE..MINUTES_MAX_VALUE).toList()
        val dayPartsIntervalList = listOf(DAY_PART_AM, DAY_PART_PM)

        // indexOf turns a stored default into a picker position; for example, hour 12 gives index
        // 11.
        hoursFromPicker.setValueAdapter(HoursValueAdapter(hoursIntervalList, hoursIntervalList.indexOf(defHoursFrom)))
        hoursToPicker.setValueAdapter(HoursValueAdapter(hoursIntervalList, hoursIntervalList.indexOf(defHoursTo)))

        minutesFromPicker.setValueAdapter(MinutesValueAdapter(minutesIntervalList,
            minutesIntervalList.indexOf(defMinutesFrom)))
        minutesToPicker.setValueAdapter(MinutesValueAdapter(minutesIntervalList,
            minutesIntervalList.indexOf(defMinutesTo)))

        dayPartFromPicker.setValueAdapter(DayPartValueAdapter(dayPartsIntervalList,
            dayPartsIntervalList.indexOf(defDayPartFrom)))
        dayPartToPicker.setValueAdapter(DayPartValueAdapter(dayPartsIntervalList,
            dayPartsIntervalList.indexOf(defDayPartTo)))

        buttonDone.setOnClickListener {
            // Each picker value is used as a position in its list. For example, hour position 4
            // gives 5, and day-part position 1 gives DAY_PART_PM, so the hour becomes 17.
            val result = TimeIntervalModel(
                timeFromHours = this
                    .getHoursWithDayPartOffset(
                        hoursIntervalList[hoursFromPicker.value],
                        dayPartsIntervalList[dayPartFromPicker.value]),
                timeFromMinutes = minutesIntervalList[minutesFromPicker.value],
                timeToHours = this.getHoursWithDayPartOffset(hoursIntervalList[hoursToPicker.value],
                    dayPartsIntervalList[dayPartToPicker.value]),
                timeToMinutes = minutesIntervalList[minutesToPicker.value],
            )
            // The listener runs before dismiss; if it is null, the chosen interval is dropped. No
            // check is made that the end time comes after the start time.
            resultListener?.invoke(result)
            this@SelectTimeIntervalDialogFragment.dismiss()
        }
        buttonCancel.setOnClickListener {
            this@SelectTimeIntervalDialogFragment.dismiss()
        }

    }

    // Converts a 12-hour clock value with am/pm into 24-hour clock hours.
    private fun getHoursWithDayPartOffset(hours: Int, dayPart: Int) =
        when {
            // 12 am maps to 0 and 12 pm stays 12, and any other pm hour gains 12; for example, 7
            // pm gives 19 and 7 am stays 7.
            hours == 12 && dayPart == DAY_PART_AM -> 0
            hours == 12 && dayPart == DAY_PART_PM -> 12
            dayPart == DAY_PART_PM -> hours + 12
            else -> hours
        }


    private class HoursValueAdapter(values: List<Int>, currentPosition: Int) :
        AppValuePiker.ValuesAdapter<Int>(values, currentPosition) {
        /**
         * Each hour is padded to two digits with NUMBER_FORMAT_PATTERN, so 5 shows as "05".
         */
        override fun displayValues(): Array<String> {
            return values
                .map { String.format(NUMBER_FORMAT_PATTERN, it) }
                .toTypedArray()
        }
    }

    private class MinutesValueAdapter(values: List<Int>, currentPosition: Int) :
        AppValuePiker.ValuesAdapter<Int>(values, currentPosition) {

        override fun displayValues(): Array<String> {
            return values
                .map { String.format(NUMBER_FORMAT_PATTERN, it) }
                .toTypedArray()
        }
    }

    private class DayPartValueAdapter(values: List<Int>, currentPosition: Int) :
        AppValuePiker.ValuesAdapter<Int>(values, currentPosition) {

        /**
         * Any value other than DAY_PART_AM is shown as "pm".
         */
        override fun displayValues(): Array<String> {
            return values
                .map {
                    when (it) {
                        DAY_PART_AM -> "am"
                        else -> "pm"
                    }
                }
                .toTypedArray()
        }
    }

}
