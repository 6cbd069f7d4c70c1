package com.solviria.eventsthatflow.ui.common.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.aigestudio.wheelpicker.WheelPicker.OnItemSelectedListener
import com.aigestudio.wheelpicker.WheelPicker.OnWheelChangeListener
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentTimePickerSpinnerBinding
import com.solviria.eventsthatflow.ui.common.calendar.listeners.GridViewOnSwipeTouchListener
import com.solviria.eventsthatflow.ui.common.calendar.utils.TimeUtils
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setVisibleOrHide
import org.joda.time.DateTime
import kotlin.math.abs

@SuppressLint("UseRequireInsteadOfGet")
class TimePickerSpinnerFragment : BaseFragment() {

    /** Lateinit binding */
    private lateinit var binding: FragmentTimePickerSpinnerBinding

    /** Lateinit listener */
    //listener for availability to swipe actions in spinners
    private lateinit var swipeListener: GridViewOnSwipeTouchListener
    //listener for waiting for validation while scrolling spinners
    private lateinit var wheelChangeListener: OnWheelChangeListener

    /** Dimensions */
    var itemSpinnerHeight: Int = 0//heights of single layout

    /** Dates and Time and decisions and such */
    //variables to store chosen items and their positions
    var date: DateTime? = null
    var dateEnd: DateTime? = null
    var time: TimeIntervalModel? = null
    private var startDatePosition = 0
    private var endDatePosition = 0
    private var todayPosition = 0
    private var pickedDate = 0
    private var pickedEndDate = 0

    //whether start and end dates are picked together
    private var isDateSynced = true

    //determine if user is picking date or time (changes to true if user touches spinner)
    var actionStarted = false

    private var is24HourFormat = true//format type assigned from arguments

    //true if the time interval was created here because none was given
    private var isEndTimeCreated = false

    //circumstances of blocker visibility
    private var isEndTimeHidden = false
    private var isDateScrollable = false

    //current value of default position on the list of elements
    private var defHoursFrom = 1
    private var defHoursTo = 1
    private var defMinutesFrom = 0
    private var defMinutesTo = 0
    private var defDayPartFrom = 0
    private var defDayPartTo = 0

    //list of elements for spinners to hold
    private val listOfHours = mutableListOf<String>()
    private val listOfMinutes = mutableListOf<String>()
    private val listOfDayParts = mutableListOf<String>()
    private val listOfDates = mutableListOf<DateTime>() // list containing whole interval of dates
    private val listOfEndDates = mutableListOf<DateTime>() // list containing whole interval of end dates
    private val listOfStringsOfDates = mutableListOf<String>() // list containing whole interval of dates
    private val listOfStringsOfEndDates = mutableListOf<String>() // list containing whole interval of end dates

    private val today = DateTime() // today
    private val todayString = mutateDateTimeToString(today) // today as string
    private var pickedDateString = "" // picked date as string
    private var pickedEndDateString = "" // picked end date as string
    private var defTintColor: Int = getAppContext.getColor(R.color.medium_aquamarine) // default tint color
    var isItemHeightNeedsToBeAssigned = true


    /**
     * Creates fragment.
     * For every data that creating fragment doesn't contain replaces it with default values
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no date argument, now is used. A missing end date falls back to the same date
        // further down, so the end is never null after this method.
        date = arguments?.getSerializable(FRAGMENT_TIME_SPINNER_DATE) as DateTime? ?: DateTime.now()
        dateEnd = arguments?.getSerializable(FRAGMENT_TIME_SPINNER_DATE_END) as DateTime?
        time =
            arguments?.getParcelable(FRAGMENT_TIME_SPINNER_TIME) ?: createTimeInterval()
        isDateScrollable = arguments?.getBoolean(FRAGMENT_TIME_SPINNER_ENABLE_DATE_SCROLLING) ?: false
        isDateSynced = arguments?.getBoolean(FRAGMENT_TIME_SPINNER_DATE_SYNCED) ?: true
        is24HourFormat = arguments?.getBoolean(FRAGMENT_HOURS_FORMAT) ?: true

        // This runs after time is set, so createTimeInterval has already decided isEndTimeCreated.
        if(dateEnd==null) {
            dateEnd = date
        }
    }
    private fun createTimeInterval(): TimeIntervalModel {
        isEndTimeCreated = true

        val hoursNow = DateTime().hourOfDay
        // The current minute is rounded down to a 15-minute step so it matches an entry in
        // listOfMinutes (0, 15, 30, 45). A minute of 60 never occurs, but the else branch still
        // falls back to 0.
        val minutesNow = when(DateTime().minuteOfHour){
            in 0..14 -> 0
            in 15..29 -> 15
            in 30..44 -> 30
            in 45..60 -> 45
            else -> 0
        }

        // The created interval starts and ends at the same moment and is pushed to the parent at
        // once. parentFragment must therefore be a DateTimePickerFragment already in onCreate.
        return run {
            TimeIntervalModel(hoursNow, minutesNow, hoursNow, minutesNow).also {
                (parentFragment as DateTimePickerFragment).changeTime(it)
            }
        }
    }

    /**
     * Inflates fragment from binding.
     * Assign tint colors if possible.
     *
     * @param inflater - layout inflater
     * @param container - container view group for layout
     * @param savedInstanceState - saved state bundle
     *
     * @return binding root view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_time_picker_spinner,
            container, false
        )

        /** Swipe listener in-time creation for left swipes*/
        swipeListener = object : GridViewOnSwipeTouchListener(requireContext()) {
            override fun onSwipeLeft(): Boolean {
                (parentFragment as DateTimePickerFragment).swipeViewPagerToTheLeft()
                return true
            }

        }
        /** Action listener in-time creation */
        wheelChangeListener = object : OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {
            }

            override fun onWheelSelected(position: Int) {
                actionStarted = false
                reflectState()
            }

            override fun onWheelScrollStateChanged(state: Int) {
                // Any scroll state other than 0 (idle) means the user is mid-gesture. This is
                // reported to the parent as a non-closable state until selection ends.
                actionStarted = state != 0
                reflectState()
            }
        }

        /** Set the availability of end time creation */
        isEndTimeHidden = !isEndTimeCreated && (time?.timeFromHours == time?.timeToHours && time?.timeFromMinutes == time?.timeToMinutes) && date?.millis == dateEnd?.millis

        /** Create formats and data of minutes to be picked for spinners */
        listOfMinutes.clear()
        // There are only quarter-hour steps: 00, 15, 30, 45.
        for (i in 0..59 step 15) {
            listOfMinutes.add(if (i < 10) "0$i" else i.toString())
        }

        /** Create formats and data of hours and day parts to be picked for spinners */
        if (is24HourFormat) {
            binding.pickerStartDayPart.gone()
            binding.pickerEndDayPart.gone()
            listOfHours.clear()
            for (i in 0..23) {
                listOfHours.add(if (i < 10) "0$i" else i.toString())
            }
        } else {
            listOfDayParts.clear()
            listOfDayParts.add(requireContext().getString(R.string.am))
            listOfDayParts.add(requireContext().getString(R.string.pm))
            listOfHours.clear()
            // In 12-hour mode the list is 12, 1…11, so the index of an hour equals hour mod 12.
            // setCurrentValue relies on this when it uses the converted 12-hour value mod 12 as
            // the position.
            listOfHours.add(12.toString())
            for (i in 1..11) {
                listOfHours.add(i.toString())
            }
        }

        /** Toggle end views visibility if there is no full time interval available (time and date)*/
        toggleEndViews(isEndTimeHidden!!)

        /** Listeners setup */
        setupListeners()

        /** Everything is set, assign the date and time */
        assignDateTime()

        /** Assign tint color if possible */
        (parentFragment as DateTimePickerFragment).tintColor?.let {
            defTintColor = it
            if (isEndTimeHidden) {
                binding.btnSelectEndTime.setTextColor(defTintColor)
                binding.btnSelectEndTime.text = getString(R.string.select_time)
                binding.btnSelectEndTime.background =
                    this.getResDrawable(R.drawable.calendar_spinner_button_empty_borders)?.also { drawable ->
                        drawable.setTint(defTintColor)
                    }
            } else {
                binding.btnSelectEndTime.setTextColor(this.getResColor(R.color.white))
                binding.btnSelectEndTime.text = getString(R.string.no_end_time)
                binding.btnSelectEndTime.background =
                    this.getResDrawable(R.drawable.calendar_spinner_button_filled)?.also { drawable ->
                        drawable.setTint(defTintColor)
                    }
            }
        }

        /** Return root view */
        return binding.root
    }

    /**
     * Public function used to change data dynamically
     *
     * @param newDate to be shown in spinner - if null no change available
     * @param newTime to be shown in spinner - if null no change available
     */
    fun updateDateTime(newDate: DateTime? = null, newTime: TimeIntervalModel? = null) {
        // assignDateTime rebuilds the lists and positions only when at least one value is given.
        // dateEnd is never changed here.
        var flag = false
        newTime?.let {
            this.time = newTime
            flag = true
        }
        newDate?.let {
            this.date = newDate
            flag = true
        }
        if (flag) assignDateTime()
    }

    /**
     * Change variables and rebuild view based on date and time entered
     *
     * @param isVisible saying if the <code>end time blocker</code> should be visible
     */
    fun toggleEndViews(isVisible: Boolean) {
        binding.vEndTimeBlocker.setVisibleOrHide(isVisible)
        binding.tvEndTimeNoTimePicked.setVisibleOrHide(isVisible)

        if (isVisible) {
            binding.btnSelectEndTime.setTextColor(defTintColor)
            binding.btnSelectEndTime.text = getString(R.string.select_time)
            binding.btnSelectEndTime.background =
                this.getResDrawable(R.drawable.calendar_spinner_button_empty_borders)?.also { drawable ->
                    drawable.setTint(defTintColor)
                }
        } else {
            binding.btnSelectEndTime.setTextColor(this.getResColor(R.color.white))
            binding.btnSelectEndTime.text = getString(R.string.no_end_time)
            binding.btnSelectEndTime.background =
                this.getResDrawable(R.drawable.calendar_spinner_button_filled)?.also { drawable ->
                    drawable.setTint(defTintColor)
                }
        }
    }

    /**
     * Imports given dates and times to the binding.
     * Changes chosen fragment date and time.
     * Communicates with spinners to change the selected position
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun assignDateTime() {
        binding.btnSelectEndTime.setOnClickListener {
            // Pressing the button toggles the end time. Hiding it collapses the interval to the
            // start time and moves the end wheels onto the start positions before reporting the
            // change.
            isEndTimeHidden = !isEndTimeHidden
            if (isEndTimeHidden) {
                this.time = time?.let { t -> TimeIntervalModel(t.timeFromHours, t.timeFromMinutes, t.timeFromHours, t.timeFromMinutes)  }
                binding.pickerEndDay.selectedItemPosition = binding.pickerStartDay.selectedItemPosition
                binding.pickerEndHours.selectedItemPosition = binding.pickerStartHours.selectedItemPosition
                binding.pickerEndMinutes.selectedItemPosition = binding.pickerStartMinutes.selectedItemPosition
                binding.pickerEndDayPart.selectedItemPosition = binding.pickerStartDayPart.selectedItemPosition

                reflectDateChange()
            }
            toggleEndViews(isEndTimeHidden)
        }

        /******************************************************************************
        //Following part assigns given date and time
         *****************************************************************************/
        date?.let {
            pickedDateString = mutateDateTimeToString(it)
        }
        dateEnd?.let {
            pickedEndDateString = mutateDateTimeToString(it)
        }
        setCurrentValue()
        setData()

    }

    /**
     * Declare chosen variable values based on chosen time and date.
     * If <code>is 24hour == false</code>then separate hours used.
     */
    private fun setCurrentValue() {
        if (is24HourFormat) {
            time?.let {
                // The values are turned into zero-padded strings so they match the list entries. A
                // minute value that is not a multiple of 15 yields -1.
                defHoursFrom = listOfHours.indexOf(if (it.timeFromHours < 10) "0${it.timeFromHours}" else it.timeFromHours.toString())
                defHoursTo = listOfHours.indexOf(if (it.timeToHours < 10) "0${it.timeToHours}" else it.timeToHours.toString())
                defMinutesFrom = listOfMinutes.indexOf(if (it.timeFromMinutes < 10) "0${it.timeFromMinutes}" else it.timeFromMinutes.toString())
                defMinutesTo = listOfMinutes.indexOf(if (it.timeToMinutes < 10) "0${it.timeToMinutes}" else it.timeToMinutes.toString())
            }
        } else {
            time?.let {
                val hourFrom12Format = TimeUtils.convert24HourTo12Hour(it.timeFromHours)
                val hourTo12Format = TimeUtils.convert24HourTo12Hour(it.timeToHours)
                // Day part index 0 means the localized AM string, and anything else means PM. This
                // matches the order the list is built in.
                defDayPartFrom = if (hourFrom12Format.second != requireContext().getString(R.string.am)) 1 else 0
                // Here the 12-hour value mod 12 is used as a position. With the list order 12,
                // 1, …, 11, hour 12 maps to index 0.
                defHoursFrom = hourFrom12Format.first % 12
                defDayPartTo = if (hourTo12Format.second != requireContext().getString(R.string.am)) 1 else 0
                defHoursTo = hourTo12Format.first % 12
                defMinutesFrom = listOfMinutes.indexOf(if (it.timeFromMinutes < 10) "0${it.timeFromMinutes}" else it.timeFromMinutes.toString())
                defMinutesTo = listOfMinutes.indexOf(if (it.timeToMinutes < 10) "0${it.timeToMinutes}" else it.timeToMinutes.toString())
            }
        }
    }

    /**
     * Goes through declared data and adds them to fragment
     */
    private fun setData() {
        binding.pickerStartHours.data = listOfHours
        binding.pickerStartHours.selectedItemPosition = defHoursFrom
        binding.pickerEndHours.data = listOfHours
        binding.pickerEndHours.selectedItemPosition = defHoursTo

        binding.pickerStartMinutes.data = listOfMinutes
        binding.pickerStartMinutes.selectedItemPosition = defMinutesFrom
        binding.pickerEndMinutes.data = listOfMinutes
        binding.pickerEndMinutes.selectedItemPosition = defMinutesTo

        binding.pickerStartDayPart.data = listOfDayParts
        binding.pickerStartDayPart.selectedItemPosition = defDayPartFrom
        binding.pickerEndDayPart.data = listOfDayParts
        binding.pickerEndDayPart.selectedItemPosition = defDayPartTo

        generateDates()
        binding.pickerStartDay.data = listOfStringsOfDates
        binding.pickerStartDay.selectedItemPosition = pickedDate
        // In synced mode both day wheels show the same list and position, so start and end always
        // fall on one day.
        if (isDateSynced) {
            binding.pickerEndDay.data = listOfStringsOfDates
            binding.pickerEndDay.selectedItemPosition = pickedDate
        } else {
            binding.pickerEndDay.data = listOfStringsOfEndDates
            binding.pickerEndDay.selectedItemPosition = pickedEndDate
        }
    }

    /**
     * Sets up wheel, swipe and selection listeners of the spinners
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        /** Add action listener to all actions */
        binding.apply {
            pickerStartHours.setOnWheelChangeListener(wheelChangeListener)
            pickerStartMinutes.setOnWheelChangeListener(wheelChangeListener)
            pickerStartDayPart.setOnWheelChangeListener(wheelChangeListener)
            pickerEndHours.setOnWheelChangeListener(wheelChangeListener)
            pickerEndMinutes.setOnWheelChangeListener(wheelChangeListener)
            pickerEndDayPart.setOnWheelChangeListener(wheelChangeListener)
        }

        /** Add swipe change right to left listener */
        binding.apply {
            pickerStartDay.setOnTouchListener(swipeListener)
            pickerStartHours.setOnTouchListener(swipeListener)
            pickerStartMinutes.setOnTouchListener(swipeListener)
            pickerStartDayPart.setOnTouchListener(swipeListener)
            tvStartTime.setOnTouchListener(swipeListener)

            pickerEndDay.setOnTouchListener(swipeListener)
            pickerEndHours.setOnTouchListener(swipeListener)
            pickerEndMinutes.setOnTouchListener(swipeListener)
            pickerEndDayPart.setOnTouchListener(swipeListener)
            tvEndTime.setOnTouchListener(swipeListener)
        }

        /** Add end time and date validation listener while scrolling */
        binding.apply {
            pickerStartHours.setOnItemSelectedListener { _, _, _ ->
                validateTime(true)
            }

            pickerEndHours.setOnItemSelectedListener { _, _, _ ->
                validateTime(false)
            }
            pickerStartMinutes.setOnItemSelectedListener { _, _, _ ->
                validateTime(true)
            }
            pickerEndMinutes.setOnItemSelectedListener { _, _, _ ->
                validateTime(false)
            }
            pickerStartDayPart.setOnItemSelectedListener { _, item, _ ->
                defDayPartFrom = if (item.toString() != requireContext().getString(R.string.am)) 1 else 0
                validateTime(true)
            }
            pickerEndDayPart.setOnItemSelectedListener { _, item, _ ->
                defDayPartTo = if (item.toString() != requireContext().getString(R.string.am)) 1 else 0
                validateTime(false)
            }
        }

        /** Add end date validation listener while scrolling */
        if (isDateScrollable)
            binding.apply {

                pickerStartDay.setOnItemSelectedListener(OnItemSelectedListener { _, _, position ->
                        startDatePosition = position
                        validateDate(position, true)
                })
                pickerStartDay.setOnWheelChangeListener(object : OnWheelChangeListener {
                    override fun onWheelSelected(position: Int) {
                        actionStarted = false
                        reflectState()
                    }

                    override fun onWheelScrollStateChanged(state: Int) {
                        actionStarted = state != 0
                        reflectState()
                    }

                    override fun onWheelScrolled(offset: Int) {
                        // header and footer view check if there is left to scroll screen
                        if (isItemHeightNeedsToBeAssigned) {
                            itemSpinnerHeight =
                                pickerStartDay.itemTextSize + (pickerStartDay.itemSpace / 2)
                            isItemHeightNeedsToBeAssigned = false
                        }

                        // Scrolling toward the end by more than about two thirds of the remaining
                        // item height appends 19 more dates. For example, with 20 dates, current
                        // position 15 and item height 40, remaining = 40*5 = 200, so the threshold
                        // is 200 - 66 = 134 pixels of negative offset.
                        if (offset < 0 && abs(offset) > (itemSpinnerHeight * (listOfStringsOfDates.size - pickerStartDay.currentItemPosition) - (itemSpinnerHeight * (listOfStringsOfDates.size - pickerStartDay.currentItemPosition) * 0.33))) {//0.66 - marks how many percent of last screen should be left to trigger function
                            addAdditionalDatesOnBottom()
                            pickerStartDay.data = listOfStringsOfDates
                        }

                        // Positive offset mirrors the bottom check against the items above the
                        // current one. Position 0 gives a threshold of 0, so any upward scroll at
                        // the top prepends 19 dates.
                        if (offset > 0 && abs(offset) > (itemSpinnerHeight * pickerStartDay.currentItemPosition - (itemSpinnerHeight * pickerStartDay.currentItemPosition * 0.33))) {
                            addAdditionalDatesOnTop()
                            pickerStartDay.data = listOfStringsOfDates
                        }
                    }
                })
                pickerEndDay.setOnItemSelectedListener(OnItemSelectedListener { _, _, position ->
                        endDatePosition = position
                        validateDate(position)

                })
                pickerEndDay.setOnWheelChangeListener(object : OnWheelChangeListener {
                    override fun onWheelSelected(position: Int) {
                        actionStarted = false
                        reflectState()
                    }

                    override fun onWheelScrollStateChanged(state: Int) {
                        actionStarted = state != 0
                        reflectState()
                    }

                    override fun onWheelScrolled(offset: Int) {
                        if (isDateSynced) {
                            // header and footer view check if there is left to scroll screen
                            if (isItemHeightNeedsToBeAssigned) {
                                itemSpinnerHeight =
                                    pickerStartDay.itemTextSize + (pickerStartDay.itemSpace / 2)
                                isItemHeightNeedsToBeAssigned = false
                            }

                            if (offset < 0 && abs(offset) > (itemSpinnerHeight * (listOfStringsOfDates.size - pickerStartDay.currentItemPosition) - (itemSpinnerHeight * (listOfStringsOfDates.size - pickerStartDay.currentItemPosition) * 0.33))) {//0.66 - marks how many percent of last screen should be left to trigger function
                                addAdditionalDatesOnBottom()
                                pickerStartDay.data = listOfStringsOfDates
                            }

                            if (offset > 0 && abs(offset) > (itemSpinnerHeight * pickerStartDay.currentItemPosition - (itemSpinnerHeight * pickerStartDay.currentItemPosition * 0.33))) {
                                addAdditionalDatesOnTop()
                                pickerStartDay.data = listOfStringsOfDates
                            }
                        } else {
                            // header and footer view check if there is left to scroll screen
                            if (isItemHeightNeedsToBeAssigned) {
                                itemSpinnerHeight =
                                    pickerEndDay.itemTextSize + (pickerEndDay.itemSpace / 2)
                                isItemHeightNeedsToBeAssigned = false
                            }

                            if (offset < 0 && abs(offset) > (itemSpinnerHeight * (listOfStringsOfEndDates.size - pickerEndDay.currentItemPosition) - (itemSpinnerHeight * (listOfStringsOfEndDates.size - pickerEndDay.currentItemPosition) * 0.33))) {//0.66 - marks how many percent of last screen should be left to trigger function
                                addAdditionalEndDatesOnBottom()
                                pickerEndDay.data = listOfStringsOfEndDates
                            }

                            if (offset > 0 && abs(offset) > (itemSpinnerHeight * pickerEndDay.currentItemPosition - (itemSpinnerHeight * pickerEndDay.currentItemPosition * 0.33))) {
                                addAdditionalDatesOnTop()
                                pickerEndDay.data = listOfStringsOfEndDates
                            }
                        }
                    }
                })

            }
        else
            binding.apply {
                /** Consume touches to prevent scrolling dates */
                pickerStartDay.setOnTouchListener { _, _ -> true }
                pickerEndDay.setOnTouchListener { _, _ -> true }
            }

    }

    /**
     * Validates switched times and corrects end time to not be earlier than start time
     */
    private fun validateTime(isStartSpinner: Boolean) {
        // While no end time is shown, the end wheels track the start wheels, so the interval stays
        // zero length.
        if (isEndTimeHidden) {
            binding.pickerEndHours.selectedItemPosition = binding.pickerStartHours.currentItemPosition
            binding.pickerEndMinutes.selectedItemPosition = binding.pickerStartMinutes.currentItemPosition
            binding.pickerEndDayPart.selectedItemPosition = binding.pickerStartDayPart.currentItemPosition
        }
        var fromHours: String
        var fromMinutes: String
        var toHours: String
        var toMinutes: String

        if (!is24HourFormat) {
            fromHours = TimeUtils.convert12HourTo24Hour(listOfHours[binding.pickerStartHours.currentItemPosition].toInt(), listOfDayParts[binding.pickerStartDayPart.currentItemPosition]).toString()
            toHours = TimeUtils.convert12HourTo24Hour(listOfHours[binding.pickerEndHours.currentItemPosition].toInt(), listOfDayParts[binding.pickerEndDayPart.currentItemPosition]).toString()
        } else {
            fromHours = listOfHours[binding.pickerStartHours.currentItemPosition]
            toHours = listOfHours[binding.pickerEndHours.currentItemPosition]
        }
        fromMinutes = listOfMinutes[binding.pickerStartMinutes.currentItemPosition]
        toMinutes = listOfMinutes[binding.pickerEndMinutes.currentItemPosition]

        // In synced mode both ends share one day, so only minutes since midnight are compared.
        // Otherwise each date's millis plus the picked offset is compared. For example, 10:30
        // gives 10*3600000 + 30*60000 = 37,800,000 ms. If either date is null, the result is
        // false.
        val isDayBefore = if (isDateSynced) {
            (fromHours.toInt() * 60) + fromMinutes.toInt() <= (toHours.toInt() * 60) + toMinutes.toInt()
        } else {
            date?.let { dateFrom ->
                dateEnd?.let { dateTo ->
                    (dateFrom.millis + (fromHours.toInt() * 3600000 + fromMinutes.toInt() * 60000)) <=
                    (dateTo.millis + (toHours.toInt() * 3600000 + toMinutes.toInt() * 60000))
                }
            } ?: false
        }

        // Hour 24 is the only value where minutes above zero would pass the end of the day, so
        // minutes are reset to 0. The listOfHours built here tops out at 23.
        if (fromHours.toInt() == 24 && fromMinutes.toInt() > 0) {
            binding.pickerStartMinutes.selectedItemPosition = 0
            fromMinutes = "0"
        }

        if (toHours.toInt() == 24 && toMinutes.toInt() > 0) {
            binding.pickerEndMinutes.selectedItemPosition = 0
            toMinutes = "0"
        }

        // When the end is not before the start, a real interval exists, so the blocker is lifted
        // once the two times differ. Equal times leave the blocker state unchanged.
        if (isDayBefore) {
            if (fromHours != toHours || fromMinutes != toMinutes) {
                isEndTimeHidden = false
                toggleEndViews(isEndTimeHidden)
            }
        } else {
            // When the end is before the start, the wheel the user did not move is copied onto the
            // one they did move, so that the touched wheel snaps back to the other one. This
            // covers hours, minutes and day part.
            if (isStartSpinner) {
                binding.pickerStartHours.selectedItemPosition = binding.pickerEndHours.currentItemPosition
                binding.pickerStartMinutes.selectedItemPosition = binding.pickerEndMinutes.currentItemPosition
                binding.pickerStartDayPart.selectedItemPosition = binding.pickerEndDayPart.currentItemPosition
                fromHours = toHours
                fromMinutes = toMinutes
            } else {
                binding.pickerEndHours.selectedItemPosition = binding.pickerStartHours.currentItemPosition
                binding.pickerEndMinutes.selectedItemPosition = binding.pickerStartMinutes.currentItemPosition
                binding.pickerEndDayPart.selectedItemPosition = binding.pickerStartDayPart.currentItemPosition
                toMinutes = fromMinutes
                toHours = fromHours
            }
        }
        // Hours and minutes are written back as 24-hour integers. In 12-hour mode, fromHours and
        // toHours were already converted above.
        time?.timeFromHours = fromHours.toInt()
        time?.timeFromMinutes = fromMinutes.toInt()
        time?.timeToHours = toHours.toInt()
        time?.timeToMinutes = toMinutes.toInt()
        reflectDateChange()
    }

    /**
     * <p>
     *  Validates that the start date is not later than the end date.
     *  </p>
     *
     *
     *  If validation passes saves to the view holder
     *
     *
     * @param position of item picked
     */
    private fun validateDate(position: Int, isStartSpinner: Boolean = false) {// index of scrolled date object in listOfDates
        if (isDateSynced) {
            binding.pickerStartDay.selectedItemPosition = position
            binding.pickerEndDay.selectedItemPosition = position
            date = listOfDates[position]//assign date
            reflectDateChange()
        } else {
            // The stored positions are used instead of the argument, because the listener for the
            // other wheel may have changed its own position independently.
            val newDateFrom = listOfDates[startDatePosition]
            val newDateTo = listOfEndDates[endDatePosition]
            if (newDateFrom.millis <= newDateTo.millis) {
                date = newDateFrom
                dateEnd = newDateTo
                reflectDateChange()
            } else {
                // If the start is moved past the end, the end follows the start day. If the end is
                // moved before the start, the start follows the end day. validateTime then runs
                // with the same flag to fix the time order on the now equal days.
                if (isStartSpinner) {
                    binding.pickerStartDay.selectedItemPosition = startDatePosition
                    date = listOfDates[startDatePosition]
                    // The end list is extended until it reaches the start day, and the day is
                    // matched by calendar date, so the time of day does not matter.
                    while (listOfEndDates.last().toLocalDate().isBefore(listOfDates[startDatePosition].toLocalDate())) {
                        addAdditionalEndDatesOnBottom()
                        binding.pickerEndDay.data = listOfStringsOfEndDates
                    }
                    endDatePosition = indexOfSameDay(listOfEndDates, listOfDates[startDatePosition])
                    dateEnd = date
                    binding.pickerEndDay.selectedItemPosition = endDatePosition
                } else {
                    binding.pickerEndDay.selectedItemPosition = endDatePosition
                    dateEnd = listOfEndDates[endDatePosition]
                    startDatePosition = indexOfSameDay(listOfDates, listOfEndDates[endDatePosition])
                    date = dateEnd
                    binding.pickerStartDay.selectedItemPosition = startDatePosition
                }
                reflectDateChange()
                validateTime(isStartSpinner)
            }
        }
    }

    private fun addAdditionalDatesOnTop() {
        val lastDate = listOfDates.first()

        for (i in 1..19) {
            val additionalDate = lastDate.minusDays(i)
            val stringDate = mutateDateTimeToString(additionalDate)
            // Each earlier day is inserted at index 0, so after the loop the list runs in order
            // from lastDate minus 19 up to the old first date. Positions already held by the
            // wheels now point 19 items later than before.
            listOfDates.add(0, additionalDate)
            listOfStringsOfDates.add(0, stringDate)
        }

        // In unsynced mode the end list is also extended at the top, so start and end lists grow
        // by the same amount. The bottom extension only grows the start list.
        if (!isDateSynced) {
            val lastDate = listOfEndDates.first()
            for (i in 1..19) {
                val additionalDate = lastDate.minusDays(i)
                val stringDate = mutateDateTimeToString(additionalDate)
                listOfEndDates.add(0, additionalDate)
                listOfStringsOfEndDates.add(0, stringDate)
            }
        }

        startDatePosition += 19
        endDatePosition += 19
        binding.pickerStartDay.data = listOfStringsOfDates
        binding.pickerStartDay.selectedItemPosition = binding.pickerStartDay.currentItemPosition + 19
        binding.pickerEndDay.data = if (isDateSynced) listOfStringsOfDates else listOfStringsOfEndDates
        binding.pickerEndDay.selectedItemPosition = binding.pickerEndDay.currentItemPosition + 19
    }

    private fun indexOfSameDay(list: List<DateTime>, day: DateTime): Int =
        list.indexOfFirst { it.toLocalDate() == day.toLocalDate() }

    private fun addAdditionalEndDatesOnBottom() {
        val lastDate = listOfEndDates.last()
        for (i in 1..19) {
            val additionalDate = lastDate.plusDays(i)
            listOfEndDates.add(additionalDate)
            listOfStringsOfEndDates.add(mutateDateTimeToString(additionalDate))
        }
    }

    private fun addAdditionalDatesOnBottom() {
        // Only listOfDates and its strings grow here. In unsynced mode the end-day wheel grows
        // listOfEndDates through addAdditionalEndDatesOnBottom instead.
        val lastDate = listOfDates.last()
        for (i in 1..19) {
            val additionalDate = lastDate.plusDays(i)
            val stringDate = mutateDateTimeToString(additionalDate)
            listOfDates.add(additionalDate)
            listOfStringsOfDates.add(stringDate)
        }

    }

    /** Creates dates and their strings and adds them to lists */
    private fun generateDates() {
        /** Generate start date picker */

            date?.minusDays(NUMBER_OF_DAYS_GENERATED_IN_ONE_SIDE)?.let { firstDate ->
                listOfDates.clear()
                listOfStringsOfDates.clear()
                // The list starts 10 days before date and holds 20 days, so date itself sits at
                // index 10. pickedDate is whichever index matches pickedDateString.
                for (i in 0..19) {
                    val nextDate = firstDate.plusDays(i)
                    val nextDateString = mutateDateTimeToString(nextDate)
                    // Dates are matched by their display text: short weekday, short month and day
                    // of month. Days a year apart with the same weekday would produce the same
                    // text.
                    if (nextDateString == pickedDateString) {
                        pickedDate = i
                    }

                    // Today's entry is shown as the localized "today" text instead of the date
                    // string. Because of this, matching by string would fail for it afterwards.
                    // todayPosition is reused by both lists, so the end list overwrites it.
                    if (nextDateString == todayString) {
                        listOfDates.add(nextDate)
                        listOfStringsOfDates.add(getString(R.string.today))
                        todayPosition = i
                    } else {
                        listOfDates.add(nextDate)
                        listOfStringsOfDates.add(nextDateString)
                    }
                }
                date?.let {
                    // Here date is one of the generated elements, namely firstDate plus 10 days,
                    // so indexOf finds 10 unless the list later changes.
                    startDatePosition = listOfDates.indexOf(it)
                }
            }



        /** Generate end date picker */

            dateEnd?.minusDays(NUMBER_OF_DAYS_GENERATED_IN_ONE_SIDE)?.let { firstDateEnd ->
                listOfEndDates.clear()
                listOfStringsOfEndDates.clear()
                for (i in 0..19) {
                    val nextDateEnd = firstDateEnd.plusDays(i)
                    val nextDateStringEnd = mutateDateTimeToString(nextDateEnd)
                    if (nextDateStringEnd == pickedEndDateString) {
                        pickedEndDate = i
                    }

                    if (nextDateStringEnd == todayString) {
                        listOfEndDates.add(nextDateEnd)
                        listOfStringsOfEndDates.add(getString(R.string.today))
                        todayPosition = i
                    } else {
                        listOfEndDates.add(nextDateEnd)
                        listOfStringsOfEndDates.add(nextDateStringEnd)
                    }
                }
                dateEnd?.let {
                    endDatePosition = listOfEndDates.indexOf(it)
                }
            }


    }

    /**
     * Reflects date, time and end date to the parent fragment when change is triggered in fragment
     */
    private fun reflectDateChange() {
        (parentFragment as DateTimePickerFragment).changeDate(date)
        (parentFragment as DateTimePickerFragment).changeTime(time)
        (parentFragment as DateTimePickerFragment).changeEndDate(dateEnd)
        // Every reported change also ends the gesture state, so the parent becomes closable again.
        actionStarted = false
        reflectState()
    }

    private fun reflectState() {
        (parentFragment as DateTimePickerFragment).changeClosableState(actionStarted)
    }

    /**
     * Mutates dateTime into string of short day of week, short month and day of month
     *
     * @param dateTime to be transformed
     */
    private fun mutateDateTimeToString(dateTime: DateTime): String {
        return StringBuilder().apply {
            append(dateTime.dayOfWeek().asShortText)
            append(" ")
            append(dateTime.monthOfYear().asShortText)
            append(" ")
            append(dateTime.dayOfMonth)
        }.toString()

    }

    companion object {
        // Time Picker spinner format values
        const val FRAGMENT_TIME_SPINNER_DATE = "com.solviria.eventsthatflow.ui.common.calendar.TimePickerSpinnerFragment#date"
        const val FRAGMENT_TIME_SPINNER_DATE_END = "com.solviria.eventsthatflow.ui.common.calendar.TimePickerSpinnerFragment#date_end"
        const val FRAGMENT_TIME_SPINNER_TIME = "com.solviria.eventsthatflow.ui.common.calendar.TimePickerSpinnerFragment#time"
        const val FRAGMENT_TIME_SPINNER_ENABLE_DATE_SCROLLING = "com.solviria.eventsthatflow.ui.common.calendar.TimePickerSpinnerFragment#dateScrolling"
        const val FRAGMENT_TIME_SPINNER_DATE_SYNCED = "com.solviria.eventsthatflow.ui.common.calendar.TimePickerSpinnerFragment#dateSynced"
        const val FRAGMENT_HOURS_FORMAT = "com.solviria.eventsthatflow.ui.common.calendar.TimePickerSpinnerFragment#hoursFormat"

        /**
         * These constants are not read anywhere in this class.
         */
        private const val NUMBER_OF_DAYS_GENERATED_IN_ONE_SIDE = 10 // how many days are generated on each side of the date
        private const val MINUTES_MIN_VALUE = 0
        private const val HOURS_MIN_VALUE = 1
        private const val DAY_PART_AM = 0
        private const val DAY_PART_PM = 1


        /**
         * Creates new instance of time picker fragment
         */
        fun newInstance(
            date: DateTime? = null,
            endDate : DateTime? = null,
            time: TimeIntervalModel? = null,
            isDateScrollable: Boolean = false,
            isDateSynced: Boolean = true,
            is24HourFormat: Boolean = true
        ): TimePickerSpinnerFragment {
            val args = Bundle()
            args.putSerializable(FRAGMENT_TIME_SPINNER_DATE, date)
            args.putSerializable(FRAGMENT_TIME_SPINNER_DATE_END, endDate)
            args.putParcelable(FRAGMENT_TIME_SPINNER_TIME, time)
            args.putBoolean(FRAGMENT_TIME_SPINNER_DATE_SYNCED, isDateSynced)
            args.putBoolean(FRAGMENT_TIME_SPINNER_ENABLE_DATE_SCROLLING, isDateScrollable)
            args.putBoolean(FRAGMENT_HOURS_FORMAT, is24HourFormat)

            val fragment = TimePickerSpinnerFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
