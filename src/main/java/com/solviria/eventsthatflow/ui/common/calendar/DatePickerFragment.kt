/*
 * Shows one month as a grid of day cells inside a DateTimePickerFragment and reports the day the
 * user taps back to that parent. onCreate reads the newInstance arguments, then onCreateView
 * builds the grid through assignDateTime, which sets the displayed month in currentDateTime and
 * calls initializeViewAdapter. initializeViewAdapter creates a fresh CalenderGridViewAdapter and
 * fills it from generateItemsList. Taps on days outside the month and vertical swipes move
 * currentDateTime and rebuild the adapter the same way, carrying the previous adapter's picked and
 * old day over unless updateDateTime has been called. Each month is padded with leading days from
 * before it and dimmed trailing days after it.
 */
package com.solviria.eventsthatflow.ui.common.calendar

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentDatePickerBinding
import com.solviria.eventsthatflow.ui.common.calendar.adapters.CalenderGridViewAdapter
import com.solviria.eventsthatflow.ui.common.calendar.listeners.GridViewOnSwipeTouchListener
import com.solviria.eventsthatflow.ui.common.calendar.models.CalenderModelCustom
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.utils.extention.getAppContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime

/**
 * Must be added as a child of DateTimePickerFragment: onCreateView and the click handler cast
 * parentFragment to it, and the cast throws for any other parent.
 */
class DatePickerFragment : BaseFragment() {
    companion object {
        private const val SHOW_WEEK_BEFORE_MONTH = 7
        /**
         * Bundle keys for the newInstance arguments, read back in onCreate.
         */
        private const val FRAGMENT_DATE_SELECTOR_DATE = "com.solviria.eventsthatflow.ui.common.calendar.DatePickerFragment#date"
        private const val FRAGMENT_DATE_SELECTOR_TIME = "com.solviria.eventsthatflow.ui.common.calendar.DatePickerFragment#time"
        private const val FRAGMENT_MONDAY_FIRST = "com.solviria.eventsthatflow.ui.common.calendar.DatePickerFragment#mondayFirst"
        private const val FIRST_DAY_SUNDAY = 1

        /**
         * A null date or time is stored as is; onCreate turns a missing date into the current
         * moment, while a missing time stays null.
         */
        fun newInstance(
            date: DateTime? = null,
            time: TimeIntervalModel? = null,
            isMondayFirst: Boolean = false
        ): DatePickerFragment {
            val fragment = DatePickerFragment()
            val bundle = Bundle()
            bundle.putSerializable(FRAGMENT_DATE_SELECTOR_DATE, date)
            bundle.putParcelable(FRAGMENT_DATE_SELECTOR_TIME, time)
            bundle.putBoolean(FRAGMENT_MONDAY_FIRST, isMondayFirst)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentDatePickerBinding

    /**
     * date is the selected day and currentDateTime is the month on screen; swiping moves only the
     * latter, so the two can differ.
     */
    var date: DateTime? = null
    var time: TimeIntervalModel? = null
    /**
     * The true default is always replaced in onCreate, with false when the arguments or the key
     * are missing, since Bundle.getBoolean defaults to false.
     */
    var isMondayFirst: Boolean = true
    /**
     * Once updateDateTime sets it, it is never cleared, so every later rebuild drops the
     * carried-over picked and old day.
     */
    private var isUpdateNeeded: Boolean = false

    private lateinit var gridAdapter: CalenderGridViewAdapter
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var currentDateTime: DateTime
    /**
     * Copies of the outgoing adapter's picked and old day, handed to each new adapter so the
     * highlight survives a month change; only non-null values overwrite them.
     */
    private var oldDate: CalenderGridViewAdapter.PickedDayItem? = null
    private var pickedDate: CalenderGridViewAdapter.PickedDayItem? = null
    /**
     * One instance reused by generateItemsList, which clears and refills it on each rebuild.
     */
    val list: MutableList<CalenderModelCustom> = ArrayList()

    /**
     * Default highlight color, replaced in onCreateView when the parent supplies a non-null
     * tintColor.
     */
    private var defTintColor:Int = getAppContext.getColor(R.color.medium_aquamarine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        date = arguments?.getSerializable(FRAGMENT_DATE_SELECTOR_DATE) as DateTime?
            ?: DateTime.now()
        time = arguments?.getParcelable(FRAGMENT_DATE_SELECTOR_TIME)
        isMondayFirst = arguments?.getBoolean(FRAGMENT_MONDAY_FIRST) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_date_picker, container, false)
        // "EEEE" gives the full weekday name in the device locale; API 24 and up read the first
        // entry of the locale list, older versions read the single locale field.
        dateFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("EEEE", resources.configuration.locales[0])
        } else {
            SimpleDateFormat("EEEE", resources.configuration.locale)
        }
        val tintColor = (parentFragment as DateTimePickerFragment).tintColor
        if (tintColor != null) {
            defTintColor = tintColor
        }
        // load dates
        assignDateTime()
        setupListeners()

        return binding.root
    }

    /**
     * Call only after onCreateView when passing a date, because the rebuild touches binding and
     * needs an attached context. A null argument leaves its field unchanged, and only a non-null
     * date rebuilds the grid.
     */
    fun updateDateTime(date: DateTime?, time: TimeIntervalModel?) {
        isUpdateNeeded = true
        if (time != null) {
            this.time = time
        }
        if (date != null) {
            this.date = date
            assignDateTime()
        }
    }

    /**
     * Resets the displayed month to the selected date, so the first load or a new date always
     * opens on that date's own month.
     */
    private fun assignDateTime() {
        // assign dateTime
        currentDateTime = date!!

        // initialize grid view adapter
        gridAdapter =
            CalenderGridViewAdapter(
                context!!,
                currentDateTime,
                defTintColor = defTintColor,
                isMondayFirst = isMondayFirst
            )
        // The adapter built just above is replaced at once: initializeViewAdapter copies its
        // picked and old day, then builds the adapter that is actually shown.
        initializeViewAdapter()
    }

    private fun setupListeners() {
        // set grid view click listeners
        binding.calGridView.setOnItemClickListener { _, view, position, _ ->
            gridAdapter.moveChosenDate(view, position)
            // Shadows the field of the same name, which is set only in initializeViewAdapter.
            val pickedDate = gridAdapter.pickedDate

            // Starts from the current moment, so the new date keeps today's time of day; only
            // year, month and day come from the tapped cell.
            val cals = Calendar.getInstance()
            pickedDate?.item?.year?.let { cals.set(Calendar.YEAR, pickedDate.item!!.year!!) }
            pickedDate?.item?.month?.let {
                // Model months are 1-based (from Joda monthOfYear) while Calendar.MONTH is
                // 0-based, so March (3) becomes 2.
                cals.set(Calendar.MONTH, pickedDate.item!!.month!! - 1)
            }
            pickedDate?.item?.day?.let { cals.set(Calendar.DATE, pickedDate.item!!.day!!) }

            date = DateTime(cals)
            (parentFragment as DateTimePickerFragment).changeDate(date!!)

            if (gridAdapter.pickedDate?.item?.isNextMonth != null &&
                !gridAdapter.pickedDate?.item?.isNextMonth!!
                && !gridAdapter.pickedDate?.item?.isPreviousMonth!!
            ) {
                val parent = binding.calGridView
                for (i in 0 until parent.childCount) {
                    val mView = parent.getChildAt(i)
                }
            }

            // picked day belongs to the next month
            if (gridAdapter.pickedDate?.item?.isNextMonth != null &&
                gridAdapter.pickedDate?.item?.isNextMonth!!) {
                // A tap on a trailing cell moves the grid forward one month and a tap on a leading
                // cell (below) moves it back one, after date and the parent already hold the new
                // day.
                incrementMonth()
                initializeViewAdapter()
            }

            // picked day belongs to the previous month
            if (gridAdapter.pickedDate?.item?.isPreviousMonth != null &&
                gridAdapter.pickedDate?.item?.isPreviousMonth!!
            ) {
                decrementMonth()
                initializeViewAdapter()
            }
        }

        // set grid view swipe listeners
        context?.let {
            // Swiping up shows the next month and swiping down the previous one; only
            // currentDateTime moves, while date and the parent keep the selected day.
            binding.calGridView.setOnTouchListener(
                object : GridViewOnSwipeTouchListener(it) {
                    override fun onSwipeTop(): Boolean {
                        incrementMonth()
                        initializeViewAdapter()
                        return true
                    }

                    override fun onSwipeBottom(): Boolean {
                        decrementMonth()
                        initializeViewAdapter()
                        return true
                    }
                })
        }
    }

    // handle month change
    private fun incrementMonth() {
        // Joda clamps to the last valid day, e.g. 31 January 2024 plus one month gives 29 February
        // 2024; generateItemsList only uses the month and year of the result.
        currentDateTime = currentDateTime.plusMonths(1)
    }

    private fun decrementMonth() {
        currentDateTime = currentDateTime.minusMonths(1)
    }

    // rebuild grid view adapter on month change (swipe or picked day outside the month)
    private fun initializeViewAdapter() {
        // Reads the outgoing adapter before it is replaced, so the new one can show the same
        // picked and old day.
        gridAdapter.pickedDate?.let { pickedDate = it }
        gridAdapter.oldDate?.let { oldDate = it }

        // The adapter receives date, the selected day, while the cells come from currentDateTime,
        // the displayed month.
        gridAdapter =
            if (isUpdateNeeded) {
                CalenderGridViewAdapter(
                    context!!, date!!, defTintColor = defTintColor, isMondayFirst = isMondayFirst
                )
            } else {
                CalenderGridViewAdapter(
                    context!!,
                    date!!,
                    pickedDate,
                    oldDate,
                    defTintColor = defTintColor,
                    isMondayFirst = isMondayFirst
                )
            }
        binding.calGridView.adapter = gridAdapter
        gridAdapter.setItems(generateItemsList())
    }

    // generate list of items containing dates to be displayed in grid
    private fun generateItemsList(): List<CalenderModelCustom> {
        list.clear()
        var endDate: DateTime? = null
        val startCalendar = currentDateTime
        // Subtracting the day of the month lands on the last day of the previous month, e.g. 15
        // March 2024 minus 15 days gives 29 February 2024; the whole grid is laid out around this
        // day.
        val startDate = startCalendar.minusDays(startCalendar.dayOfMonth)

        // show dates from the weeks before selected month
        val beforeDate =
            startDate.minusDays(
                calculateDaysToLoadBefore(
                    startDate
                )
            )
        // Leading cells run from beforeDate plus one day through startDate itself; for the
        // Thursday 29 February 2024 with Monday first the count is 11, covering 19 to 29 February.
        for (i in 0 until calculateDaysToLoadBefore(
            startDate
        )) {
            val dateTime = beforeDate.plusDays(i + 1)
            val dayOfTheWeek: String = dateFormat.format(dateTime.toDate())
            list.add(
                CalenderModelCustom(
                    dateTime.dayOfMonth, dateTime.monthOfYear, getFriendlyMonth(dateTime.monthOfYear), dateTime.year,
                    dayOfTheWeek, true
                )
            )
        }

        // show dates from selected month
        val dayOfMonthProperty = startDate.plusDays(1).dayOfMonth()
        // The day-of-month maximum taken at the first of the shown month is that month's length,
        // 31 for March, so the loop ends with endDate on the month's last day.
        val dayMax = dayOfMonthProperty.maximumValue

        for (i in 0 until dayMax) {
            endDate = startDate.plusDays(i + 1)
            val dayOfTheWeek: String = dateFormat.format(endDate.toDate())

            if (endDate.dayOfMonth == 1) {
                list.add(
                    CalenderModelCustom(
                        endDate.dayOfMonth, endDate.monthOfYear, getFriendlyMonth(endDate.monthOfYear), endDate.year,
                        dayOfTheWeek, isEnabled = true)
                )
            } else {
                list.add(
                    CalenderModelCustom(
                        endDate.dayOfMonth, endDate.monthOfYear, getFriendlyMonth(endDate.monthOfYear), endDate.year,
                        dayOfTheWeek, isEnabled = true)
                )
            }
        }

        // add an extra week when the grid has room for it
        val add = if (list.size <= 42) {
            // In the March 2024 example, 11 leading cells plus 31 month cells make exactly 42, so
            // the extra week is added.
            7
        } else {
            0
        }

        // show dates after selected month
        val endingBreak = calculateDaysToLoadAfter(
            endDate!!
        ) + add
        // The dimmed trailing cells run to the end of the week plus any extra week; 31 March 2024
        // is a Sunday, which gives 7 + 7 = 14 cells, 1 to 14 April, and 56 cells in all.
        for (i in 0 until endingBreak) {
            val nextDate = endDate.plusDays(i + 1)
            val dayOfTheWeek: String = dateFormat.format(nextDate.toDate())

            if (isMondayFirst) {
                if (i < 0 && dateFormat.format(nextDate.toDate()).toLowerCase().contains
                        ("mon")) {
                    break
                }
            } else {
                if (dateFormat.format(nextDate.toDate()).toLowerCase().contains("sut")) {
                    break
                }
            }

            if (nextDate.dayOfMonth == 1) {
                list.add(
                    CalenderModelCustom(
                        nextDate.dayOfMonth, nextDate.monthOfYear, getFriendlyMonth(nextDate.monthOfYear), nextDate.year,
                        dayOfTheWeek, isDimmed = true
                    )
                )
            } else {
                list.add(
                    CalenderModelCustom(
                        nextDate.dayOfMonth, nextDate.monthOfYear, getFriendlyMonth(nextDate.monthOfYear), nextDate.year,
                        dayOfTheWeek, isDimmed = true
                    )
                )
            }
        }

        // Returns the shared list field itself rather than a new list.
        return list
    }

    /**
     * With Monday first the count is one full week plus the days from Monday through the given
     * day, so leading cells always start on a Monday; Sunday gives 7 because its own week is
     * already complete. Sunday first works the same way from Sunday, so Saturday gives 14, two
     * full weeks.
     */
    private fun calculateDaysToLoadBefore(dateToAdd: DateTime): Int {
        if (isMondayFirst) {
            // Matches the full English weekday name of the day, whatever the device locale.
            when (dateToAdd.dayOfWeek().getAsText(Locale.ENGLISH)) {
                "Sunday" -> return 7
                "Monday" -> return 8
                "Tuesday" -> return 9
                "Wednesday" -> return 10
                "Thursday" -> return 11
                "Friday" -> return 12
                "Saturday" -> return 13
            }
            // Joda's dayOfWeek always names one of the seven English days here, so this fallback
            // is not reached.
            return 0
        } else {
            when (dateToAdd.dayOfWeek().getAsText(Locale.ENGLISH)) {
                "Sunday" -> return 8
                "Monday" -> return 9
                "Tuesday" -> return 10
                "Wednesday" -> return 11
                "Thursday" -> return 12
                "Friday" -> return 13
                "Saturday" -> return 14
            }
            return 0
        }
    }

    /**
     * Counts the days after the month's last day up to the end of its week. With Monday first it
     * counts through the next Sunday, so Saturday gives 1 and Sunday a whole further week of 7.
     * With Sunday first it counts through Saturday, where Saturday matches no branch and gives 0.
     */
    private fun calculateDaysToLoadAfter(dateToAdd: DateTime): Int {
        if (isMondayFirst) {
            when (dateToAdd.dayOfWeek().getAsText(Locale.ENGLISH)) {
                "Sunday" -> return 7
                "Monday" -> return 6
                "Tuesday" -> return 5
                "Wednesday" -> return 4
                "Thursday" -> return 3
                "Friday" -> return 2
                "Saturday" -> return 1
            }
            return 0
        } else {
            when (dateToAdd.dayOfWeek().getAsText(Locale.ENGLISH)) {
                "Sunday" -> return 6
                "Monday" -> return 5
                "Tuesday" -> return 4
                "Wednesday" -> return 3
                "Thursday" -> return 2
                "Friday" -> return 1
            }
            return 0
        }
    }

    /**
     * Maps Joda's month numbers 1 to 12 to their short name resources; any other value yields an
     * empty string.
     */
    private fun getFriendlyMonth(month: Int): String {
        return when(month) {
            1 -> getString(R.string.january_short)
            2 -> getString(R.string.february_short)
            3 -> getString(R.string.march_short)
            4 -> getString(R.string.april_short)
            5 -> getString(R.string.may_short)
            6 -> getString(R.string.june_short)
            7 -> getString(R.string.july_short)
            8 -> getString(R.string.august_short)
            9 -> getString(R.string.september_short)
            10 -> getString(R.string.october_short)
            11 -> getString(R.string.november_short)
            12 -> getString(R.string.december_short)
            else -> ""
        }
    }
}
