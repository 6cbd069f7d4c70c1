/*
 * Shows a full-screen dialog for picking a date, a time interval or both, spread over up to three
 * ViewPager pages: a date page, a timeline page and a spinner page, chosen by the mode. Callers
 * set everything through the inner Builder, which writes straight into this fragment's fields.
 * onViewCreated then reads those fields once to run per-mode setup, build the pager adapter and
 * fill the header texts. Pages and the host report edits through changeDate, changeTime and
 * changeEndDate, and each page selection pushes the current date and time into the page being
 * shown. Save passes the date, a valid time and the end date to the DateTimeResultCallback, then
 * removes the dialog unless changeClosableState(true) is in effect.
 */
package com.solviria.eventsthatflow.ui.common.calendar

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentDateTimePickerBinding
import com.solviria.eventsthatflow.domain.model.UserCalendar
import com.solviria.eventsthatflow.ui.common.calendar.adapters.DateTimePagerAdapter
import com.solviria.eventsthatflow.ui.common.calendar.callbacks.DateTimeResultCallback
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.getAppDisplayTimeZoneText
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Takes no constructor parameters. Because Builder is an inner class, it is reached through an
 * instance, as in DateTimePickerFragment().Builder().setMode(...).build(), and all of its setters
 * must run before the view is created.
 */
class DateTimePickerFragment(
) : DialogFragment() {

    /* Main Vars */
    private lateinit var binding: FragmentDateTimePickerBinding
    /**
     * Built once in actOnSelectedMode from the field values current at that moment, after the mode
     * branches have set the locale and clock flags.
     */
    private lateinit var adapter: DateTimePagerAdapter

    /**
     * Full weekday name format, set only by dateFragmentPreparations. While it is null, changeDate
     * leaves the header text as it is. Timeline-spinner mode never calls that method, so there it
     * stays null.
     */
    private var dateFormat: SimpleDateFormat? = null
    /**
     * Set only through Builder.setCallback. Save reads it inside null checks, so the callback is
     * first touched when Save is tapped with a date, a valid time or an end date present.
     */
    private lateinit var callback: DateTimeResultCallback

    /* Flag vars */
    private var isMondayFirst: Boolean = true
    /**
     * The default true is kept in modes with no timeline or spinner page, such as MODE_ONLY_DATE,
     * so the header time text there uses 24-hour form.
     */
    private var is24HourFormat: Boolean = true
    /**
     * Read only by killOffFragments. While it is true, Cancel and Save leave the dialog open,
     * though Save still calls the callback before trying to close.
     */
    private var isActionHappening: Boolean = false

    /* Picker vars */
    private var date: DateTime? = null
    /**
     * End of the picked interval. hideEndTime compares it with date by millis, and Save hands it
     * to the callback.
     */
    private var dateEnd: DateTime? = null
    /**
     * Start and end hours and minutes of the picked interval. While it is null, the sub header is
     * gone.
     */
    private var time: TimeIntervalModel? = null
    /**
     * One of the MODE_ constants. A null or unknown value matches no branch in actOnSelectedMode,
     * so no per-mode setup runs, but the adapter is still built and given that value.
     */
    private var mode: Int? = null

    /**
     * Calendar entries handed to the adapter when it is built. Later lists reach the timeline page
     * only through changeScheduleTimelineItems.
     */
    private var listOfScheduleItems: ArrayList<UserCalendar>? = null
    /**
     * Passed unchanged to the adapter; nothing else in this class reads it.
     */
    private var isDateScrollable = false
    /**
     * Passed unchanged to the adapter; nothing else in this class reads it.
     */
    private var isSpinnerDateSynced = true
    /**
     * Pager index shown first. In the timeline modes it also decides the starting tab highlight
     * and bubble colours.
     */
    private var firstPage = FIRST_PAGE_IS_DATE
    var tintColor: Int? = null


    companion object {
        const val FRAGMENT_DATE_TIME_PICKER_TAG = "DateTimePickerFragment_TAG"

        /**
         * Pages follow a fixed order: in MODE_DATE_TIMELINE_SPINNER, index 0 is the date page, 1
         * the timeline and 2 the spinner. Two-page modes drop the missing page and shift the rest
         * left, so MODE_TIMELINE_SPINNER has the timeline at 0 and the spinner at 1.
         */
        const val MODE_ONLY_DATE = 0
        const val MODE_DATE_SPINNER = 1
        const val MODE_DATE_TIMELINE_SPINNER = 2
        const val MODE_DATE_TIMELINE = 3
        const val MODE_TIMELINE_SPINNER = 4
        const val MODE_ONLY_SPINNER = 5
        const val MODE_ONLY_TIMELINE = 6

        /**
         * Starting pager indexes. In date-timeline-spinner mode, actOnSelectedMode also accepts 2,
         * which is the spinner page.
         */
        const val FIRST_PAGE_IS_DATE = 0
        const val FIRST_PAGE_IS_TIME = 1
    }


    /*
    ==========================================
                Lifecycle Callbacks
    ==========================================
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment needs setStyle before the dialog is created, which is why this call sits
        // in onCreate rather than in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogCalendarStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stretches the window over the whole screen, makes its background transparent, centres it
        // and applies the calendar enter and exit animation.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.attributes?.windowAnimations = R.style.CalendarDialogAnimation

            changeStatusBarIconToLight(dialog.window?.decorView)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the root returned below becomes the
        // dialog's content view.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_date_time_picker,
                container,
                false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here. actOnSelectedMode sets dateFormat and is24HourFormat, which
        // changeDateTime needs to draw the header, and it creates the pager adapter that
        // setupListeners then listens to.
        super.onViewCreated(view, savedInstanceState)

        /* Act on mode preparations */
        actOnSelectedMode()

        /* Change the date/time accordingly */
        changeDateTime()

        /* Setup listeners */
        setupListeners()
    }

    /*
    ==========================================
                    Preparation
    ==========================================
     */
    private fun actOnSelectedMode() {
        // Each branch runs the preparations for the pages its mode contains and sets the starting
        // state of the bubble images, the tab buttons and the circles. The bubbles are shown only
        // in modes that have a date page.
        when (mode) {
            MODE_ONLY_DATE -> {
                /* Date spinner */
                dateFragmentPreparations()

                /* Draw no date bottom images */
                toggleVisibilityOfBottomImages(false)

                /* Set no scheduling buttons */
                toggleVisibilityOfButtons(false)
            }
            MODE_ONLY_SPINNER -> {
                /* Spinner */
                spinnerFragmentPreparations()
                // This mode has no date page, but dateFragmentPreparations still runs so that
                // dateFormat is set and changeDate can write the header date. The same holds for
                // the timeline-only branch below.
                dateFragmentPreparations()

                /* Draw no date bottom images */
                toggleVisibilityOfBottomImages(false)

                /* Set no scheduling buttons */
                toggleVisibilityOfButtons(false)
            }
            MODE_ONLY_TIMELINE -> {
                /* Timeline */
                timelineFragmentPreparations()
                dateFragmentPreparations()

                /* Draw no date bottom images */
                toggleVisibilityOfBottomImages(false)

                /* Set no scheduling buttons */
                toggleVisibilityOfButtons(false)
            }
            MODE_DATE_SPINNER -> {
                /* Date spinner */
                dateFragmentPreparations()
                spinnerFragmentPreparations()

                /* Draw date bottom images */
                toggleVisibilityOfBottomImages(true)

                /* Set no scheduling buttons */
                toggleVisibilityOfButtons(false)
            }
            MODE_DATE_TIMELINE -> {
                /* Date timeline */
                dateFragmentPreparations()
                timelineFragmentPreparations()

                /* Draw date bottom images */
                toggleVisibilityOfBottomImages(true)

                /* Set no scheduling buttons */
                toggleVisibilityOfButtons(false)

                /* Set appropriate circles */
                toggleBottomCircles(true)
            }
            MODE_TIMELINE_SPINNER -> {
                /* Timeline spinner */
                timelineFragmentPreparations()
                spinnerFragmentPreparations()

                /* Draw no date bottom images */
                toggleVisibilityOfBottomImages(false)

                /* Show scheduling buttons */
                toggleVisibilityOfButtons(true)

                // With firstPage 0 the picker tab starts bold and underlined; with any other value
                // the calendar tab does.
                when (firstPage) {
                    FIRST_PAGE_IS_DATE -> {
                        manageButtons(false)
                    }

                    else -> {
                        manageButtons(true)
                    }
                }
            }
            MODE_DATE_TIMELINE_SPINNER -> {
                /* Date timeline spinner */
                dateFragmentPreparations()
                timelineFragmentPreparations()
                spinnerFragmentPreparations()

                /* Draw date bottom images */
                toggleVisibilityOfBottomImages(true)

                // firstPage 0 opens on the date page with the tab buttons gone. 1 opens on the
                // timeline with the calendar tab highlighted, and 2 opens on the spinner with the
                // picker tab highlighted. Any other value leaves the buttons as the layout set
                // them.
                when (firstPage) {
                    FIRST_PAGE_IS_DATE -> {
                        toggleBottomCircles(true)
                        toggleVisibilityOfButtons(false)
                    }
                    FIRST_PAGE_IS_TIME -> {
                        toggleBottomCircles(false)
                        toggleVisibilityOfButtons(true)

                        /* Because the first page is timeline, it's safe to set time-left */
                        manageButtons(true)

                    }
                    2 -> {
                        toggleBottomCircles(false)
                        toggleVisibilityOfButtons(true)
                        manageButtons(false)
                    }

                    else -> {
                    }
                }

                /* Highlight the circle of the first shown page */
                if (firstPage != FIRST_PAGE_IS_DATE) {
                    // This check sets the circles again for every firstPage, so an unknown value,
                    // which matched the empty else above, still gets the second circle lit.
                    toggleBottomCircles(false)
                } else {
                    toggleBottomCircles(true)
                }

            }
        }

        /* Prepare here for views */
        adapter = DateTimePagerAdapter(
                childFragmentManager,
                date,
                dateEnd,
                time,
                isDateScrollable,
                isSpinnerDateSynced,
                is24HourFormat,
                isMondayFirst,
                listOfScheduleItems,
                mode)

        binding.vpPager.adapter = adapter
        // The page change listener is not registered yet at this point, so this first selection
        // reaches no onPageSelected. That is why the branches above set the first page's buttons
        // and circles themselves.
        binding.vpPager.currentItem = firstPage
    }

    private fun dateFragmentPreparations() {
        /* Find out whether monday is first */
        val firstDayOfWeek = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and later read the first entry of the locale list; older versions use the
            // single locale field. For a US English locale the week starts on Sunday, so
            // isMondayFirst becomes false.
            Calendar.getInstance(resources.configuration.locales[0]).firstDayOfWeek
        } else {
            Calendar.getInstance(resources.configuration.locale).firstDayOfWeek
        }

        isMondayFirst = firstDayOfWeek == Calendar.MONDAY

        /* Prepare the format */
        dateFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // "EEEE" gives the full weekday name in the current locale, which becomes the first
            // part of the header text.
            SimpleDateFormat("EEEE", resources.configuration.locales[0])
        } else {
            SimpleDateFormat("EEEE", resources.configuration.locale)
        }

    }

    private fun timelineFragmentPreparations() {
        // Reads the device's 12/24-hour setting. The spinner preparation does the same, so a mode
        // with both pages reads it twice and gets the same value.
        is24HourFormat = DateFormat.is24HourFormat(context)
    }

    private fun spinnerFragmentPreparations() {
        is24HourFormat = DateFormat.is24HourFormat(context)
    }

    /*
    ==========================================
                Fragment Interaction Methods
    ==========================================
     */
    fun swipeViewPagerToTheLeft() {
        // Moves one page back. The page change listener then refreshes that page, the tabs and the
        // circles.
        binding.vpPager.currentItem = binding.vpPager.currentItem - 1
    }

    fun swipeViewPagerToTheRight() {
        // Moves one page forward, with the same listener refresh as swiping left.
        binding.vpPager.currentItem = binding.vpPager.currentItem + 1
    }

    /*
    ==========================================
                Changer methods
    ==========================================
     */

    /* Use this method to prevent the dialog from being closed while an action is happening */
    fun changeClosableState(state: Boolean) {
        // Checked only in killOffFragments, so true blocks closing through Cancel and Save alike.
        isActionHappening = state
    }
    /**
     * A null argument keeps the stored date and only redraws the header, which is how
     * changeDateTime() with no arguments draws the starting text. For example, day 5 of month 3
     * gives "<weekday>, <march string> 5".
     */
    fun changeDate(date: DateTime? = null) {
        /* Accept newly chosen date */
        date?.let {
            this.date = it
        }

        /* Change the text */
        this.date?.let { currentDate ->
            dateFormat?.let { format ->
                binding.tvHeaderText.text = "${format.format(currentDate.toDate())}, ${getFriendlyMonth(currentDate.monthOfYear)} " + "${currentDate.dayOfMonth}"
            }
        }
    }

    /**
     * A null argument keeps the stored time and only redraws. The sub header text comes from
     * generateTimeString using the clock format chosen in actOnSelectedMode, and it is gone when
     * no time is stored at all.
     */
    fun changeTime(time: TimeIntervalModel? = null) {
        /* Accept newly selected time */
        time?.let {
            this.time = it
        }

        /* Change the text */
        this.time?.let {
            binding.tvSubHeaderText.text = generateTimeString(it, is24HourFormat)

            /* Make sure it's visible */
            binding.tvSubHeaderText.show()
        }

        if (this.time != null) {
            binding.tvSubHeaderText.show()
        } else {
            binding.tvSubHeaderText.gone()
        }


    }


    /**
     * A null argument is ignored, so this method cannot clear the end date. It also leaves the
     * header texts untouched.
     */
    fun changeEndDate(date: DateTime?) {
        date?.let {
            dateEnd = it
        }
    }

    /* Update the list that's passed to the timeline fragments */
    fun changeScheduleTimelineItems(newList: ArrayList<UserCalendar>) {
        // The timeline page is at index 0 when there is no date page and at index 1 after one. The
        // casts are non-nullable, so that page must already exist in the child fragment manager
        // when this is called.
        when (mode) {
            MODE_ONLY_TIMELINE -> {
                (childFragmentManager.findFragmentByTag("android:switcher:" + binding.vpPager.id + ":" + 0) as TimePickerTimelineFragment)
                        .updateScheduleTimelineItems(newList)
            }
            MODE_DATE_TIMELINE_SPINNER, MODE_DATE_TIMELINE -> {
                (childFragmentManager.findFragmentByTag("android:switcher:" + binding.vpPager.id + ":" + 1) as TimePickerTimelineFragment)
                        .updateScheduleTimelineItems(newList)
            }
            MODE_TIMELINE_SPINNER -> {
                (childFragmentManager.findFragmentByTag("android:switcher:" + binding.vpPager.id + ":" + 0) as TimePickerTimelineFragment)
                        .updateScheduleTimelineItems(newList)
            }
            else -> {
                /* Ignore it as there will be no need for timeline mode */
            }
        }
    }

    /*
    ==========================================
                Logic Methods
    ==========================================
     */
    fun hideEndTime() {
        // The safe-call comparisons treat null as equal to null, so a missing time counts as
        // same-time on both checks, and two missing dates count as the same date. For example,
        // 10:30 to 10:30 with equal date and end millis gives true.
        val isSameTime = time?.timeFromHours == time?.timeToHours &&
                time?.timeFromMinutes == time?.timeToMinutes &&
                date?.millis == dateEnd?.millis

        /* Timeline-spinner */
        /* Timeline-date-spinner */
        when (mode) {
            // The spinner page is index 1 here and index 2 in date-timeline-spinner mode. The cast
            // is nullable, so a page not yet created makes the call do nothing.
            MODE_TIMELINE_SPINNER -> {
                (childFragmentManager.findFragmentByTag("android:switcher:" + binding.vpPager.id + ":" + 1) as TimePickerSpinnerFragment?)
                        ?.toggleEndViews(isSameTime)
            }
            MODE_DATE_TIMELINE_SPINNER -> {
                (childFragmentManager.findFragmentByTag("android:switcher:" + binding.vpPager.id + ":" + 2) as TimePickerSpinnerFragment?)
                        ?.toggleEndViews(isSameTime)
            }

            else -> {
                /* Ignore it as endtime is only responsible for spinners|timebars */
            }
        }

    }


    /*
    ==========================================
                Utility methods
    ==========================================
     */
    private fun generateTimeString(timeModel: TimeIntervalModel, is24HTime: Boolean): String {
        // An empty string replaces a null zone text. The zone text is appended only when a
        // distinct end time is shown.
        val timeZoneText = getAppDisplayTimeZoneText() ?: ""

        /* If time zone is null, ignore concatenating it */
        return if (is24HTime) {
            // Each part is zero-padded to two digits. For example, 9:05 to 17:30 becomes "09:05 -
            // 17:30 " followed by the zone text, while 9:05 to 9:05 becomes "09:05 - " followed by
            // the no-end-time string.
            val minuteText =
                    if (timeModel.timeFromMinutes < 10) "0${timeModel.timeFromMinutes.toString()}"
                    else "${timeModel.timeFromMinutes}"

            val hourText =
                    if (timeModel.timeFromHours < 10) "0${timeModel.timeFromHours.toString()}"
                    else "${timeModel.timeFromHours}"

            val endMinuteText =
                    if (timeModel.timeToMinutes < 10) "0${timeModel.timeToMinutes.toString()}"
                    else "${timeModel.timeToMinutes}"

            val endHourText =
                    if (timeModel.timeToHours < 10) "0${timeModel.timeToHours.toString()}"
                    else "${timeModel.timeToHours}"

            /* If start and end are the same, show that there is no end time */
            if ((hourText == endHourText) && (minuteText == endMinuteText)) {
                "$hourText:$minuteText" +
                        " - ${context?.getString(R.string.no_end_time)}"
            } else {
                "$hourText:$minuteText" +
                        " - $endHourText:$endMinuteText " +
                        timeZoneText
            }
        } else {
            val checkAttr: String
            // Hours below 12 get the am text and the rest get the pm text; 0 and 12 show as 12, and
            // other pm hours have 12 subtracted. For example, 15 becomes 3 with the pm text.
            val checkHour = if (timeModel.timeFromHours < 12) {
                checkAttr = activity?.getString(R.string.am) ?: ""
                if (timeModel.timeFromHours == 0) 12 else timeModel.timeFromHours
            } else {
                checkAttr = activity?.getString(R.string.pm) ?: ""
                if (timeModel.timeFromHours == 12) 12 else timeModel.timeFromHours - 12
            }

            val checkEndAttr: String
            // The end hour is converted the same way as the start hour. For example, 0:15 gives 12
            // with the am text and 13:00 gives 1 with the pm text. Hours are not padded in this
            // form, only minutes.
            val checkEndHour = if (timeModel.timeToHours < 12) {
                checkEndAttr = activity?.getString(R.string.am) ?: ""
                if (timeModel.timeToHours == 0) 12 else timeModel.timeToHours
            } else {
                checkEndAttr = activity?.getString(R.string.pm) ?: ""
                if (timeModel.timeToHours == 12) 12 else timeModel.timeToHours - 12
            }

            // All three displayed parts are compared to decide whether there is an end time. For
            // example, 0:00 to 12:00 shows 12:00 for both, but am and pm differ, so the end is
            // printed.
            val minuteText =
                    if (timeModel.timeFromMinutes < 10) "0${timeModel.timeFromMinutes.toString()}"
                    else "${timeModel.timeFromMinutes}"


            val endMinuteText =
                    if (timeModel.timeToMinutes < 10) "0${timeModel.timeToMinutes.toString()}"
                    else "${timeModel.timeToMinutes}"

            /* If start and end are the same, show that there is no end time */
            if ((checkHour == checkEndHour) && (minuteText == endMinuteText) && (checkAttr == checkEndAttr)) {
                "$checkHour:$minuteText $checkAttr" +
                        " - ${context?.getString(R.string.no_end_time)}"
            } else {
                "$checkHour:$minuteText $checkAttr" +
                        " - $checkEndHour:$endMinuteText $checkEndAttr " +
                        "$timeZoneText"
            }
        }
    }

    private fun setupListeners() {
        // The calendar tab highlights itself and jumps to the timeline page.
        binding.tvCalendar.setOnClickListener {
            /* Change button display status */
            manageButtons(isCalendarHighlighted = true)
            // The timeline page is at index 0 in timeline-spinner mode and at index 1 when a date
            // page comes first at index 0.
            binding.vpPager.currentItem = if (mode == MODE_TIMELINE_SPINNER) 0 else 1
        }

        // Index 2 is the spinner page in date-timeline-spinner mode, the only mode with three
        // pages.
        binding.tvPicker.setOnClickListener {
            /* Change button display status */
            manageButtons(isCalendarHighlighted = false)
            binding.vpPager.currentItem = 2
        }

        // Closes without calling the callback, unless changeClosableState(true) is in effect.
        binding.btnCancel.setOnClickListener {
            killOffFragments()
        }

        // Reports the date, then the time, then the end date, skipping any that are null. The time
        // is also skipped when validateTime rejects it, for example an end of 24:00. The dialog
        // closes afterwards, unless an action is marked as happening.
        binding.btnSave.setOnClickListener {
            date?.let {
                callback.reflectPickedDate(it)
            }

            time?.let {
                if (validateTime(it))
                    callback.reflectPickedTime(it)
            }
            dateEnd?.let {
                callback.reflectPickedEndDate(it)
            }

            killOffFragments()
        }

        // Only onPageSelected does work; scroll progress and state changes are ignored.
        binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Looks up the page by the tag "android:switcher:<pager id>:<position>". The
                // non-nullable casts below need that page to exist and to have the type the mode
                // puts at that index.
                val fragment = childFragmentManager.findFragmentByTag("android:switcher:" + binding.vpPager.id + ":" + position)

                // Each branch pushes the stored date and time into the newly shown page, so edits
                // made on another page appear there.
                when (mode) {
                    MODE_ONLY_DATE -> {
                        (fragment as DatePickerFragment).updateDateTime(date, time)
                        /* Set no scheduling buttons */
                        toggleVisibilityOfButtons(false)

                        /* Draw no date bottom images */
                        toggleVisibilityOfBottomImages(false)
                    }
                    MODE_DATE_TIMELINE -> {
                        when (position) {
                            /* Date picker */
                            0 -> {
                                (fragment as DatePickerFragment).updateDateTime(date, time)

                                /* Set appropriate circles */
                                toggleBottomCircles(true)
                            }

                            /* Timeline picker */
                            1 -> {
                                (fragment as TimePickerTimelineFragment).updateDateTime(date, time)

                                /* Set appropriate circles */
                                toggleBottomCircles(false)
                            }
                        }
                    }
                    MODE_ONLY_TIMELINE -> {

                        (fragment as TimePickerTimelineFragment).updateDateTime(date, time)


                        /* Set no scheduling buttons */
                        toggleVisibilityOfButtons(false)

                        /* Draw no date bottom images */
                        toggleVisibilityOfBottomImages(false)
                    }

                    /* Spinner related */
                    MODE_ONLY_SPINNER -> {
                        (fragment as TimePickerSpinnerFragment).updateDateTime(date, time)


                        /* Set no scheduling buttons */
                        toggleVisibilityOfButtons(false)

                        /* Draw no date bottom images */
                        toggleVisibilityOfBottomImages(false)
                    }
                    MODE_DATE_SPINNER -> {
                        when (position) {
                            0 -> {
                                (fragment as DatePickerFragment).updateDateTime(date, time)

                                /* Set appropriate circles */
                                toggleBottomCircles(true)
                            }

                            1 -> {
                                (fragment as TimePickerSpinnerFragment).updateDateTime(date, time)

                                /* Set appropriate circles */
                                toggleBottomCircles(false)
                            }
                        }
                    }
                    MODE_DATE_TIMELINE_SPINNER -> {
                        when (position) {
                            0 -> {
                                (fragment as DatePickerFragment).updateDateTime(date, time)


                                /* Set no scheduling buttons */
                                toggleVisibilityOfButtons(false)

                                /* Set appropriate circles */
                                toggleBottomCircles(true)
                            }
                            1 -> {
                                (fragment as TimePickerTimelineFragment).updateDateTime(date, time)


                                /* Change button display status */
                                toggleVisibilityOfButtons(true)
                                manageButtons(true)

                                /* Set appropriate circles */
                                toggleBottomCircles(false)


                            }
                            2 -> {
                                (fragment as TimePickerSpinnerFragment).updateDateTime(date, time)

                                /* Show scheduling buttons */
                                toggleVisibilityOfButtons(true)
                                manageButtons(false)

                                /* Set appropriate circles */
                                toggleBottomCircles(false)
                            }
                        }
                    }
                    MODE_TIMELINE_SPINNER -> {
                        when (position) {
                            0 -> {
                                (fragment as TimePickerTimelineFragment).updateDateTime(date, time)

                                /* Show scheduling buttons */
                                toggleVisibilityOfButtons(true)
                                manageButtons(true)

                                /* Draw no date bottom images */
                                toggleVisibilityOfBottomImages(false)
                            }
                            1 -> {
                                (fragment as TimePickerSpinnerFragment).updateDateTime(date, time)


                                /* Show scheduling buttons */
                                toggleVisibilityOfButtons(true)
                                manageButtons(false)

                                /* Draw no date bottom images */
                                toggleVisibilityOfBottomImages(false)
                            }
                        }
                    }
                }

                // This block runs after the mode-specific block for every mode but timeline-spinner. It sets button
                // visibility and the circles again from the position alone, so for each position
                // its result is the one that stays on screen.
                if (mode != MODE_TIMELINE_SPINNER) when (position) {
                    0 -> {
                        /** Hide the calendar related buttons **/
                        toggleVisibilityOfButtons(false)

                        toggleBottomCircles(true)

                    }
                    1 -> {
                        /** Show the calendar related buttons **/
                        toggleVisibilityOfButtons(true)

                        manageButtons(true)

                        toggleBottomCircles(false)

                    }
                    2 -> {
                        /** Show the calendar related buttons **/
                        toggleVisibilityOfButtons(true)

                        manageButtons(false)

                        toggleBottomCircles(false)

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }



    /*
    ==========================================
                Helper for logicless methods
    ==========================================
     */

    /* Updates the header date and time texts */
    private fun changeDateTime(_date: DateTime? = null, _time: TimeIntervalModel? = null) {
        // Called with no arguments from onViewCreated, so it only redraws the header and sub
        // header from the stored fields.
        changeDate(_date)
        changeTime(_time)
    }

    /* Return friendly months (NOT DAYS!) */
    private fun getFriendlyMonth(month: Int): String {
        // Joda's monthOfYear runs from 1 to 12, matching these cases. Any other value gives an
        // empty string.
        return when (month) {
            1 -> getString(R.string.january)
            2 -> getString(R.string.february)
            3 -> getString(R.string.march)
            4 -> getString(R.string.april)
            5 -> getString(R.string.may)
            6 -> getString(R.string.june)
            7 -> getString(R.string.july)
            8 -> getString(R.string.august)
            9 -> getString(R.string.september)
            10 -> getString(R.string.october)
            11 -> getString(R.string.november)
            12 -> getString(R.string.december)

            else -> ""
        }
    }

    private fun killOffFragments() {
        // Does nothing while an action is marked as happening. Otherwise it looks up the page tags
        // for each index from 0 up to and including the pager's child count and removes every page
        // found through fragmentManager. It then removes this dialog in a separate transaction.
        // Missing tags give null and are skipped.
        if (isActionHappening.not()) {
            /* First remove the fragments held by the pager */
            for (item in 0..binding.vpPager.childCount) {
                /* Check if the fragment with that spot has something */
                val fragment = fragmentManager?.findFragmentByTag("android:switcher:" + binding.vpPager.id + ":" + item)

                /* If so, remove it */
                fragment?.let {
                    fragmentManager?.beginTransaction()?.remove(it)?.commit()
                }
            }

            /* Finally, close the main fragment */
            fragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
    }

    /**
     * Both tab labels stay visible. The highlighted tab is bold with its underline view shown, and
     * the other tab is normal weight with its underline hidden.
     */
    private fun manageButtons(isCalendarHighlighted: Boolean) {
        if (isCalendarHighlighted) {
            binding.vCalendar.show()
            binding.tvCalendar.show()
            binding.tvCalendar.setTypeface(null, Typeface.BOLD)
            binding.vPicker.hide()
            binding.tvPicker.show()
            binding.tvPicker.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.vCalendar.hide()
            binding.tvCalendar.show()
            binding.tvCalendar.setTypeface(null, Typeface.NORMAL)
            binding.vPicker.show()
            binding.tvPicker.show()
            binding.tvPicker.setTypeface(null, Typeface.BOLD)
        }
    }

    /*
    ==========================================
                    Visibilities Show/Hide
    ==========================================
     */
    private fun toggleVisibilityOfBottomImages(isVisible: Boolean) {
        // Shows or removes both page-indicator bubbles together.
        binding.ivFirstBubble.setVisibleOrGone(isVisible)
        binding.ivSecondBubble.setVisibleOrGone(isVisible)
    }

    private fun toggleVisibilityOfButtons(isVisible: Boolean) {
        // Shows or removes both tabs together with their underline views. manageButtons then
        // decides which underline stays visible.
        binding.vCalendar.setVisibleOrGone(isVisible)
        binding.tvCalendar.setVisibleOrGone(isVisible)
        binding.vPicker.setVisibleOrGone(isVisible)
        binding.tvPicker.setVisibleOrGone(isVisible)
    }

    /**
     * SRC_IN tints each bubble image with a solid colour. The bubble of the current page becomes
     * white and the other dark gray, so isFirst true marks the date page.
     */
    private fun toggleBottomCircles(isFirst: Boolean) {
        if (isFirst) {
            binding.ivFirstBubble.setColorFilter(PorterDuffColorFilter(
                    getResColor(R.color.white),
                    PorterDuff.Mode.SRC_IN))
            binding.ivSecondBubble.setColorFilter(PorterDuffColorFilter(
                    getResColor(R.color.dark_gray),
                    PorterDuff.Mode.SRC_IN))

        } else {
            binding.ivFirstBubble.setColorFilter(PorterDuffColorFilter(
                    getResColor(R.color.dark_gray),
                    PorterDuff.Mode.SRC_IN))
            binding.ivSecondBubble.setColorFilter(PorterDuffColorFilter(
                    getResColor(R.color.white),
                    PorterDuff.Mode.SRC_IN))
        }
    }



    /*
    ==========================================
                    Validation
    ==========================================
     */
    private fun validateTime(timeModel: TimeIntervalModel): Boolean {
        /* First check the from time */
        if ((timeModel.timeFromHours < 0) ||
                timeModel.timeFromHours > 23) {
            // Accepts hours 0 to 23 and minutes 0 to 59 for both the start and the end; for
            // example, 23:59 passes and 24:00 fails at the hour check. Start and end are not
            // compared with each other.
            return false
        } else if (timeModel.timeFromMinutes < 0 ||
                timeModel.timeFromMinutes > 59) {
            return false
        }

        /* Then, check the end time */
        if ((timeModel.timeToHours < 0) || (timeModel.timeToHours > 23)) {
            return false
        } else if (timeModel.timeToMinutes < 0 || timeModel.timeToMinutes > 59) {
            return false
        }

        return true
    }

    /**
     * Each setter writes into the enclosing fragment's field and returns the same Builder, and
     * build returns that same fragment instance. onViewCreated reads the fields only once, so
     * setters called after the view exists do not reach the pages.
     */
    inner class Builder {
        fun setDate(date: DateTime?): Builder {
            this@DateTimePickerFragment.date = date

            return this
        }

        fun setEndDate(date: DateTime?): Builder {
            this@DateTimePickerFragment.dateEnd = date

            return this
        }


        fun setTime(time: TimeIntervalModel?): Builder {
            this@DateTimePickerFragment.time = time

            return this
        }

        /**
         * Stored only to be handed to the adapter when it is built.
         */
        fun setSpinnerDateIsScrollable(isScrollable: Boolean): Builder {
            isDateScrollable = isScrollable
            return this
        }

        fun setMode(mode: Int): Builder {
            this@DateTimePickerFragment.mode = mode

            return this
        }

        /**
         * Any integer is accepted and goes straight to the pager's currentItem in
         * actOnSelectedMode. In date-timeline-spinner mode, 2 also selects the spinner page's tab
         * state.
         */
        fun setFirstPage(firstPage: Int): Builder {
            this@DateTimePickerFragment.firstPage = firstPage

            return this
        }

        fun setListOfScheduleItems(listOfScheduleItems: ArrayList<UserCalendar>): Builder {
            this@DateTimePickerFragment.listOfScheduleItems = listOfScheduleItems

            return this
        }

        fun setCallback(callback: DateTimeResultCallback): Builder {
            this@DateTimePickerFragment.callback = callback

            return this
        }

        fun setTintColor(color: Int): Builder {
            this@DateTimePickerFragment.tintColor = color

            return this
        }

        /**
         * Stored only to be handed to the adapter when it is built.
         */
        fun setSpinnerDateSynced(isSynced: Boolean): Builder {
            isSpinnerDateSynced = isSynced

            return this
        }

        fun build(): DateTimePickerFragment {
            return this@DateTimePickerFragment
        }
    }

}
