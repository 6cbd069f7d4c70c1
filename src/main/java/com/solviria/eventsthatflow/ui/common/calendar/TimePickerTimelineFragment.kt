/*
 * Shows one day as a vertical 24-hour timeline: hour rows, the user's schedule entries laid over
 * them, a draggable selection view whose pixel position is turned into a snapped time interval,
 * and a current-time dot that a Timer moves every 10 seconds. onCreate reads the arguments,
 * onCreateView inflates the layout, and onViewCreated builds and chains the 24 rows before it
 * creates the schedule views and registers the listeners. A one-shot layout listener then measures
 * the row height into singleHour and singleMinute and places the schedule views, because every
 * pixel calculation depends on those measured sizes. The selected interval lives in `time`, and
 * makeIntervalDateString rewrites it. The parent DateTimePickerFragment receives time changes and
 * horizontal swipes.
 */
package com.solviria.eventsthatflow.ui.common.calendar

import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentTimePickerTimelineBinding
import com.solviria.eventsthatflow.domain.model.UserCalendar
import com.solviria.eventsthatflow.ui.common.calendar.utils.TimeUtils.convert24HourTo12Hour
import com.solviria.eventsthatflow.ui.common.calendar.utils.TimelineUtils
import com.solviria.eventsthatflow.ui.common.calendar.utils.TimelineUtils.interpretColor
import com.solviria.eventsthatflow.ui.common.calendar.utils.TimelineUtils.timeToMinutes
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.ui.widget.CalendarExpandableView
import com.solviria.eventsthatflow.ui.widget.CalendarScheduleTimeItemView
import com.solviria.eventsthatflow.ui.widget.CalendarTimeView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getAppDisplayTimeZoneText
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Several members cast parentFragment to DateTimePickerFragment, so this fragment works only as a
 * child of that fragment; any other host makes those casts throw.
 */
class TimePickerTimelineFragment : BaseFragment() {
    /**
     * Used only to decide whether the current-time views are shown; when it is null,
     * checkIfItsToday leaves their visibility as it is.
     */
    private var date: DateTime? = null
    /**
     * The selected interval as start hour/minute and end hour/minute. onCreate always sets it, and
     * makeDateDifferenceString reads it with !!, so it must not be null by then.
     * makeIntervalDateString overwrites it with the quarter-hour-snapped values.
     */
    private var time: TimeIntervalModel? = null
    /**
     * Raw entries from the arguments or from updateScheduleTimelineItems; generateScheduleData
     * turns them into overlay views.
     */
    private var listOfScheduleItems: ArrayList<UserCalendar>? = null
    /**
     * Chooses the label style of the hour rows, the interval text and the current-time label.
     */
    private var is24HourFormat: Boolean = true
    internal lateinit var binding: FragmentTimePickerTimelineBinding
    private var logicalDensity: Float = 0f
    private lateinit var metrics: DisplayMetrics
    /**
     * Raw screen Y of the last touch event, set on ACTION_DOWN and after every move, so scroll
     * direction compares consecutive events.
     */
    var prevMotion = 0f
    /**
     * Pixel height of one hour row, measured after the first layout; it is 0 until then, so
     * calculateDateString only gives hours after that layout. singleMinute is this value divided
     * by 60.
     */
    var singleHour = 0f
    var singleMinute = 0f
    /**
     * onViewCreated replaces both the timer and its task, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private var timer = Timer()
    private var timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            moveRedTimeline()
        }
    }
    /**
     * One entry per hour, where index i is hour i; TimeStamp keeps the 24-hour number as text in
     * both display formats.
     */
    internal val listOfTimeStamps = arrayListOf<TimeStampItem>()
    /**
     * Each schedule item paired with its overlay view, kept in the sorted order of
     * listOfCalendarScheduleItems; the neighbour lookups rely on that order.
     */
    private val listOfTimeTableItems = arrayListOf<TimeTableItem>()
    private val listOfCalendarScheduleItems = arrayListOf<CalendarScheduleItem>()
    /**
     * Padded with spaces so it can sit between a time and the following dash; it is a single space
     * when there is no zone text.
     */
    private val displayTimeZoneText = getAppDisplayTimeZoneText()?.let { " $it " } ?: " "
    /**
     * Starts with the init block's default colour and is replaced in onCreate by the parent's
     * tintColor when that is non-null.
     */
    private var defTintColor: Int

    /**
     * When no interval argument is given, the current hour and minute are used for both start and
     * end, a zero-length interval that is later shown as having no end time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        date = arguments?.getSerializable(FRAGMENT_HOURLY_CALENDAR_DATE) as DateTime?
        time = arguments?.getParcelable(
            FRAGMENT_HOURLY_CALENDAR_TIME
        )
            ?: TimeIntervalModel(
                DateTime().hourOfDay,
                DateTime().minuteOfHour,
                DateTime().hourOfDay,
                DateTime().minuteOfHour
            )
        is24HourFormat = arguments?.getBoolean(FRAGMENT_HOURS_FORMAT) ?: true
        listOfScheduleItems = arguments?.getParcelableArrayList(FRAGMENT_SCHEDULE_TIMELINE_ITEMS)

        (parentFragment as DateTimePickerFragment).tintColor?.let { defTintColor = it }
    }

    /**
     * Also records the display density; if the fragment has no activity, metrics keeps its default
     * values.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_time_picker_timeline, container, false
        )
        metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        logicalDensity = metrics.density
        return binding.root
    }

    /**
     * Order matters: the hour rows must exist, carry ids and be chained in content before the
     * schedule views are added and later constrained to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.expandableView.setColors(defTintColor)
        generateStampList()
        populateLayout()
        generateScheduleData()
        time?.let { assignDateTime(it) }
        // Posting to content delays timer start until the queued layout work has run. The previous
        // timer is cancelled first so a recreated view never has two timers moving the dot.
        binding.content.post {
            timer.cancel()
            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    moveRedTimeline()
                }
            }
            // Runs at once, then every 10 000 ms on the timer thread; moveRedTimeline moves the
            // work to the UI thread itself.
            timer.scheduleAtFixedRate(timerTask, 0, 10000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The task and its timer are cancelled, so no further moveRedTimeline calls reach the
        // destroyed view.
        timerTask.cancel()
        timer.cancel()
    }

    /**
     * Stores whichever values are given. Listeners and today-indicators are refreshed only when
     * newTime is non-null, so a date-only update is stored but shows no change until the next call
     * with a time.
     */
    fun updateDateTime(newDate: DateTime? = null, newTime: TimeIntervalModel? = null) {
        var updatePickerFlag = false

        newTime?.run {
            time = newTime
            updatePickerFlag = true
        }
        newDate?.run {
            date = newDate
            updatePickerFlag = true
        }

        if (updatePickerFlag)
            newTime?.run { assignDateTime(this) }
    }

    /**
     * Old views are removed before generateScheduleData clears and rebuilds the item list;
     * otherwise the old views could no longer be found and would stay in content. Placement runs
     * at once with the row measurements already taken.
     */
    fun updateScheduleTimelineItems(newList: ArrayList<UserCalendar>?) {
        removeTimetableItems()
        listOfScheduleItems = newList
        generateScheduleData()
        bindScheduleItemsToTimeLine()
    }

    /**
     * Today-visibility is updated before listeners are set, and the layout listener then uses this
     * interval for the first interval text.
     */
    private fun assignDateTime(time: TimeIntervalModel) {
        checkIfItsToday()
        setupListeners(time)
    }

    /**
     * setOnTouchListener replaces any earlier touch listener, but each call adds another one-shot
     * global layout listener.
     */
    private fun setupListeners(time: TimeIntervalModel) {
        binding.expandableView.setOnTouchListener(object : View.OnTouchListener {
            private var downX = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Raw screen coordinates are used so the values do not shift while the
                        // root view scrolls during a drag.
                        downX = event.rawX
                        prevMotion = event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> scrollRootWhenDraggingView(event.rawY)
                    MotionEvent.ACTION_UP -> {
                        // a horizontal swipe switches the day page
                        val diffX = event.rawX - downX
                        // A horizontal move over 100 px changes the day page; a positive diffX
                        // (finger moved right) calls swipeLeft. Example: down at x=300, up at
                        // x=450 gives diffX 150, so swipeLeft runs and its true consumes the
                        // event.
                        if (abs(diffX) > SWIPE_THRESHOLD)
                            return if (diffX > 0) swipeLeft() else swipeRight()
                    }
                }
                // Returning false leaves the event to the expandable view's own handling, such as
                // its drag.
                return false
            }
        })
        binding.expandableView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the body runs once per registration.
                binding.expandableView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Every row is taken to be as tall as the first. Example: a 120 px row gives
                // singleMinute = 2 px.
                singleHour = listOfTimeStamps.first().timeStampView.height.toFloat()
                singleMinute = singleHour / 60
                // makeIntervalDateString also writes the snapped interval back into `time`, which
                // makeDateDifferenceString then reads.
                binding.expandableView.timePeriodView.text = makeIntervalDateString(
                    time.timeFromHours,
                    time.timeFromMinutes,
                    time.timeToHours,
                    time.timeToMinutes
                )
                binding.expandableView.timeAmountView.text = makeDateDifferenceString()
                // Placement needs the measured row positions, so it waits for this layout pass.
                bindScheduleItemsToTimeLine()
            }
        })
        binding.expandableView.setDragEventListener(object : CalendarExpandableView.DragEventListener {
            // Each drag event reports the current `time` to the parent.
            override fun onDragEventOccurred() = reflectDateChange()
        })
    }

    /**
     * The parameters are, in order, start hour, start minute, end hour and end minute. Minutes are
     * floored to a quarter hour. An interval under 15 raw minutes, including one whose end is
     * before its start, collapses to its start with a "no end time" label. Example: (9, 37, 10,
     * 52) lasts 75 minutes and becomes "9:30 - 10:45" plus zone text; (9, 37, 9, 40) lasts 3
     * minutes and becomes 9:30 with no end. As a side effect the snapped result is stored in
     * `time`.
     */
    internal fun makeIntervalDateString(scrollTop: Int, scrollLeft: Int, scrollBot: Int, scrollRight: Int): String {
        val inMinutesBeginning = TimelineUtils.timeToMinutes(scrollTop, scrollLeft)
        val inMinutesEnding = TimelineUtils.timeToMinutes(scrollBot, scrollRight)
        val duration = inMinutesEnding - inMinutesBeginning
        // Uses the raw minutes, before snapping: 9:50 to 10:02 lasts 12 minutes, so it is treated
        // as having no end time.
        val noEndTime = duration < 15

        val finBot = if (noEndTime) scrollTop else scrollBot
        val finLeft = when {
            scrollLeft >= 45 -> 45
            scrollLeft >= 30 -> 30
            scrollLeft >= 15 -> 15
            else -> 0
        }
        val finRight = if (noEndTime) finLeft else when {
            scrollRight >= 45 -> 45
            scrollRight >= 30 -> 30
            scrollRight >= 15 -> 15
            else -> 0
        }

        // Equal snapped start and end means the interval collapsed, and the text then carries the
        // start time only.
        val timeString = if (scrollTop == finBot && finLeft == finRight)
            "$scrollTop:${
                if (finLeft < 10) "0$finLeft"
                else finLeft.toString()
            }$displayTimeZoneText- ${context?.getString(R.string.no_end_time)}"
        else if (is24HourFormat)
            "$scrollTop:${if (finLeft < 10) "0$finLeft" else finLeft.toString()} - $finBot:${if (finRight < 10) "0$finRight" else finRight.toString()}$displayTimeZoneText"
        else
            convert24HourTo12Hour(scrollTop).let { beginning ->
                convert24HourTo12Hour(scrollBot).let { end ->
                    "${beginning.first.toInt()}:${if (finLeft < 10) "0$finLeft" else finLeft.toString()} ${beginning.second} - ${end.first.toInt()}:${if (finRight < 10) "0$finRight" else finRight.toString()} ${end.second}$displayTimeZoneText"
                }
            }
        // For a collapsed interval this stores start equal to end, which later layout and
        // difference code read as a point in time.
        time = TimeIntervalModel(scrollTop, finLeft, finBot, finRight)
        return timeString
    }

    /**
     * Builds two Calendar instances for today that differ only in hour and minute, takes their
     * absolute difference and writes it as comma-separated lowercase units. Example: 9:30 to 10:45
     * is 4 500 000 ms, giving "1 hour, 15 minutes" in the app's strings. A collapsed interval
     * differs only by the moments the two instances were created, so it normally yields an empty
     * string.
     */
    internal fun makeDateDifferenceString(): String {
        val beginningDate = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, this@TimePickerTimelineFragment.time!!.timeFromHours)
            set(Calendar.MINUTE, this@TimePickerTimelineFragment.time!!.timeFromMinutes)
        }
        val endingDate = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, this@TimePickerTimelineFragment.time!!.timeToHours)
            set(Calendar.MINUTE, this@TimePickerTimelineFragment.time!!.timeToMinutes)
        }
        // in milliseconds
        var diff = beginningDate.timeInMillis - endingDate.timeInMillis
        // The absolute value makes the result the same whichever end is earlier.
        if (diff < 0) diff *= -1

        val msPerSecond: Long = 1000
        val msPerMinutes = 60 * msPerSecond
        val msPerHourses = 60 * msPerMinutes
        val msPerDayses = 24 * msPerHourses

        // Each unit is taken by division, and the remainder is passed on to the next smaller unit.
        val elapsedDays = diff / msPerDayses
        diff %= msPerDayses
        val elapsedHours = diff / msPerHourses
        diff %= msPerHourses
        val elapsedMinutes = diff / msPerMinutes
        diff %= msPerMinutes
        val elapsedSeconds = diff / msPerSecond

        val stringBuilder = StringBuilder()
        // days
        if (elapsedDays == 0L) stringBuilder.append("")
        else if (elapsedDays == 1L) stringBuilder.append("$elapsedDays ${activity?.getString(R.string.day)?.toLowerCase()}")
        else stringBuilder.append("$elapsedDays ${activity?.getString(R.string.days)?.toLowerCase()}")

        // hours
        if (elapsedHours == 0L) stringBuilder.append("")
        else if (elapsedHours == 1L) {
            // A separator is added only when an earlier unit already wrote text.
            if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
            stringBuilder.append("$elapsedHours ${activity?.getString(R.string.hour)?.toLowerCase()}")
        } else {
            if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
            stringBuilder.append("$elapsedHours ${activity?.getString(R.string.hours)?.toLowerCase()}")
        }

        // minutes
        if (elapsedMinutes == 0L) stringBuilder.append("")
        else if (elapsedMinutes == 1L) {
            if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
            stringBuilder.append("$elapsedMinutes ${activity?.getString(R.string.minute)?.toLowerCase()}")
        } else {
            if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
            stringBuilder.append("$elapsedMinutes ${activity?.getString(R.string.minutes)?.toLowerCase()}")
        }

        // seconds
        if (elapsedSeconds == 0L) stringBuilder.append("")
        else if (elapsedSeconds == 1L) {
            if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
            stringBuilder.append("$elapsedSeconds ${activity?.getString(R.string.second)?.toLowerCase()}")
        } else {
            if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
            stringBuilder.append("$elapsedSeconds ${activity?.getString(R.string.seconds)?.toLowerCase()}")
        }
        return stringBuilder.toString()
    }

    /**
     * Builds 24 row views. In 12-hour mode the label shows the converted hour and day-part, but
     * TimeStamp still keeps the 24-hour number, so lookups by hour work in both modes. context!!
     * requires the fragment to be attached.
     */
    private fun generateStampList() {
        listOfTimeStamps.clear()
        if (is24HourFormat)
            for (i in 0 until 24) {
                listOfTimeStamps += TimeStampItem(
                    CalendarTimeView(context!!), TimeStamp(
                        i.toString()
                    )
                )
                listOfTimeStamps[i].timeStampView.hours.apply {
                    text = i.toString()
                }
                listOfTimeStamps[i].timeStampView.dayPart.apply {
                    text = ""
                    gone()
                }
            }
        else
            for (i in 0 until 24) {
                val convertedTime = convert24HourTo12Hour(i)
                listOfTimeStamps += TimeStampItem(
                    CalendarTimeView(context!!), TimeStamp(
                        i.toString()
                    )
                )
                listOfTimeStamps[i].timeStampView.hours.apply {
                    text = convertedTime.first.toString()
                }
                listOfTimeStamps[i].timeStampView.dayPart.apply {
                    text = convertedTime.second
                }
            }

        // ConstraintSet connects views by id, so each row and the two lines inside it get
        // generated ids; thickLine's position is read later for offsets.
        listOfTimeStamps.forEach {
            it.timeStampView.id = View.generateViewId()
            it.timeStampView.thickLine.id = View.generateViewId()
            it.timeStampView.midLine.id = View.generateViewId()
        }
    }

    /**
     * Chains the rows vertically: the first row's top goes to content's top, each later row's top
     * goes to the previous row's bottom, and every row spans content's width. The set is cloned
     * again after each addView so it includes the view just added.
     */
    private fun populateLayout() {
        if (listOfTimeStamps.size != 0) {
            var prevView: CalendarTimeView? = null
            val constraintSet = ConstraintSet()
            listOfTimeStamps.forEach { timeStamp ->
                prevView?.run {
                    // Inside this run block `id` is the previous row's id, which anchors the new
                    // row's top.
                    binding.content.addView(
                        timeStamp.timeStampView,
                        binding.content.childCount
                    )
                    constraintSet.clone(binding.content)
                    constraintSet.connect(
                        timeStamp.timeStampView.id,
                        ConstraintSet.TOP,
                        id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    constraintSet.connect(
                        timeStamp.timeStampView.id,
                        ConstraintSet.LEFT,
                        binding.content.id,
                        ConstraintSet.LEFT,
                        0
                    )
                    constraintSet.connect(
                        timeStamp.timeStampView.id,
                        ConstraintSet.RIGHT,
                        binding.content.id,
                        ConstraintSet.RIGHT,
                        0
                    )
                    constraintSet.applyTo(binding.content)
                    prevView = timeStamp.timeStampView
                    // The reference moves to the new row so the next iteration attaches below it.
                    prevView!!.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                } ?: run {
                    // First row only, because prevView is still null.
                    binding.content.addView(
                        timeStamp.timeStampView,
                        binding.content.childCount
                    )
                    constraintSet.clone(binding.content)
                    constraintSet.connect(
                        timeStamp.timeStampView.id,
                        ConstraintSet.TOP,
                        binding.content.id,
                        ConstraintSet.TOP,
                        0
                    )
                    constraintSet.connect(
                        timeStamp.timeStampView.id,
                        ConstraintSet.LEFT,
                        binding.content.id,
                        ConstraintSet.LEFT,
                        0
                    )
                    constraintSet.connect(
                        timeStamp.timeStampView.id,
                        ConstraintSet.RIGHT,
                        binding.content.id,
                        ConstraintSet.RIGHT,
                        0
                    )
                    constraintSet.applyTo(binding.content)
                    prevView = timeStamp.timeStampView
                    prevView!!.layoutParams.width = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT
                    prevView!!.layoutParams.height =
                        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Reads start and end hour and minute in UTC, without checking the day, so an entry that
     * crosses midnight ends up with an end hour lower than its start hour. A zero-length entry
     * gets an "H:MM - no end time" label; the label is null for all others. Later code treats a
     * non-null label as the point-in-time flag.
     */
    private fun mapScheduleData(item: UserCalendar) {
        TimeIntervalModel(
            DateTime(item.startDateTime.time, DateTimeZone.UTC).hourOfDay,
            DateTime(item.startDateTime.time, DateTimeZone.UTC).minuteOfHour,
            DateTime(item.endDateTime.time, DateTimeZone.UTC).hourOfDay,
            DateTime(item.endDateTime.time, DateTimeZone.UTC).minuteOfHour
        ).run {
            listOfCalendarScheduleItems += CalendarScheduleItem(
                interpretColor(item.contentType ?: ""),
                item.name ?: "",
                this,
                if (this.timeFromHours == this.timeToHours
                    && this.timeFromMinutes == this.timeToMinutes
                ) "${this.timeFromHours}:${if (this.timeFromMinutes < 10) "0${this.timeFromMinutes}" else this.timeFromMinutes.toString()} - ${context?.getString(R.string.no_end_time)}" else null
            )
        }
    }

    /**
     * Rebuilds the item list and its views from listOfScheduleItems. A null list simply produces
     * no items.
     */
    private fun generateScheduleData() {
        listOfCalendarScheduleItems.clear()
        listOfScheduleItems?.forEach { mapScheduleData(it) }

        // items starting at the same time are ordered longest first
        val list = listOfCalendarScheduleItems.sortedWith(
            compareBy<CalendarScheduleItem> { it.timeInterval.timeFromHours }
                .thenBy { it.timeInterval.timeFromMinutes }
                .thenBy { 0 - it.timeInterval.timeToHours }
                .thenBy { 0 - it.timeInterval.timeToMinutes })

        // The sorted copy is put back into the same list object, since the other lists and lookups
        // read this one.
        listOfCalendarScheduleItems.clear()
        listOfCalendarScheduleItems.addAll(list)

        // Views are created in sorted order, so index i in both lists refers to the same item.
        listOfTimeTableItems.clear()
        listOfCalendarScheduleItems.indices.forEach {
            listOfTimeTableItems += TimeTableItem(
                listOfCalendarScheduleItems[it],
                CalendarScheduleTimeItemView(context!!)
            )
            listOfTimeTableItems[it].view.scheduleItemText.text = listOfCalendarScheduleItems[it].text
            listOfTimeTableItems[it].view.scheduleItemTime.text = listOfCalendarScheduleItems[it].noEndTime
            // Tints the left line and the bottom bar with the item's colour resource.
            listOfTimeTableItems[it].view.leftLine.background.setColorFilter(getResColor(
                listOfTimeTableItems[it].item.color
            ), PorterDuff.Mode.SRC_ATOP)
            listOfTimeTableItems[it].view.botView.background.setColorFilter(
                getResColor(
                    listOfTimeTableItems[it].item.color
                ), PorterDuff.Mode.SRC_ATOP)
            // Ids are needed for the ConstraintSet connections made in
            // bindScheduleItemsToTimeLine.
            listOfTimeTableItems[it].view.id = View.generateViewId()
        }

        // Items shorter than 30 minutes get extra left padding on their text. Example: density 3
        // gives (2·3+0.5).toInt() = 6 px, so the left padding is 36 px and the other sides are 6
        // px.
        listOfTimeTableItems.indices.forEach { item ->
            if (timeToMinutes(
                    listOfTimeTableItems[item].item.timeInterval.timeToHours,
                    listOfTimeTableItems[item].item.timeInterval.timeToMinutes
                ) -
                timeToMinutes(
                    listOfTimeTableItems[item].item.timeInterval.timeFromHours,
                    listOfTimeTableItems[item].item.timeInterval.timeFromMinutes
                ) < 30
            ) {
                val scale = resources.displayMetrics.density
                val dpAsPixels = (2 * scale + 0.5).toInt()

                listOfTimeTableItems[item].view.scheduleItemText.setPadding(
                    dpAsPixels * 6,
                    dpAsPixels,
                    dpAsPixels,
                    dpAsPixels
                )
            }
        }
        // The views are only added here; they get their positions once bindScheduleItemsToTimeLine
        // runs.
        addTimeTableItems()
    }

    /**
     * Appended after the hour rows, so by default child drawing order they draw above them.
     */
    private fun addTimeTableItems() {
        if(listOfTimeTableItems.isNotEmpty())
            listOfTimeTableItems.forEach {
                binding.content.addView(it.view, binding.content.childCount)
            }
    }

    private fun removeTimetableItems() {
        if(listOfTimeTableItems.isNotEmpty())
            listOfTimeTableItems.forEach {
                binding.content.removeView(it.view)
            }
    }

    /**
     * Anchors each item's view to hour rows and neighbours. The top margin is the thickLine offset
     * plus the start minutes scaled to the row. Example: offset 10, row 120, item 9:30–10:45 hangs
     * from row 9 with margin 10+60=70 and from row 10's bottom with margin 120−(10+90)=20, so its
     * bottom lands on the 10:45 mark.
     */
    internal fun bindScheduleItemsToTimeLine() {
        if(listOfTimeTableItems.isNotEmpty()) {
            val firstTimeStampStart = listOfTimeStamps.first().timeStampView.thickLine.top
            val timeStampHeight =
                listOfTimeStamps.first().timeStampView.bottom - firstTimeStampStart

            listOfTimeTableItems.indices.forEach { item ->
                val view = listOfTimeTableItems[item].view
                val leftView =
                    if(listOfTimeTableItems[item].item.noEndTime == null) {
                        findLeftViewToBound(listOfTimeTableItems[item], item)
                    } else {
                        findLeftViewToBound(listOfTimeTableItems[item], item)
                    }
                binding.vTimeDot == leftView

                // A neighbour found on the left is attached by its RIGHT edge, so overlapping
                // items sit side by side.
                var leftConstraint = ConstraintSet.RIGHT
                val rightView =
                    if(listOfTimeTableItems[item].item.noEndTime == null) {
                        findRightViewToBound(listOfTimeTableItems[item], item)
                    } else {
                        findRightViewToBound(listOfTimeTableItems[item], item)
                    }
                var rightConstraint = ConstraintSet.LEFT
                // When there is no overlapping neighbour, the item stretches to content's right
                // edge instead of a neighbour's left edge.
                if (rightView == binding.content)
                    rightConstraint = ConstraintSet.RIGHT

                val topView =
                    if(listOfTimeTableItems[item].item.noEndTime == null)
                        findTopViewToBound(listOfTimeTableItems[item], false)
                    else {
                        // Point-in-time items show their time label and bottom bar, hide the left
                        // line and use a white-tinted rectangle background.
                        view.scheduleItemTime.setVisibleOrGone(true)
                        view.botView.setVisibleOrGone(true)
                        view.leftLine.setVisibleOrGone(false)
                        view.scheduleItemText.background =
                            this@TimePickerTimelineFragment.context?.getDrawable(R.drawable.bg_rectangle)
                        view.scheduleItemText.background.setColorFilter(
                            getResColor(R.color.white_tree),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        findTopViewToBound(listOfTimeTableItems[item], true)
                    }
                var topConstraint = ConstraintSet.TOP

                val firstTimeStampTop =
                    firstTimeStampStart + (if(listOfTimeTableItems[item].item.noEndTime != null) 0 else
                        listOfTimeTableItems[item].item.timeInterval.timeFromMinutes * timeStampHeight / 60)

                val bottomView =
                    if(listOfTimeTableItems[item].item.noEndTime == null) {
                        findBottomViewToBound(listOfTimeTableItems[item], false)
                    } else {
                        findBottomViewToBound(listOfTimeTableItems[item], true)
                    }
                var bottomConstraint = ConstraintSet.BOTTOM

                // When the end minute is 0 the margin is a whole row, which puts the bottom edge
                // at the top of the end-hour row.
                val bottomPadding =
                    if(listOfTimeTableItems[item].item.timeInterval.timeToMinutes != 0)
                        firstTimeStampStart +
                                listOfTimeTableItems[item].item.timeInterval.timeToMinutes *
                                timeStampHeight / 60
                    else 0

                var firstTimeStampBot = timeStampHeight - bottomPadding
                var firstTimeStampTopAfter = firstTimeStampTop
                // Items starting at hour 0 are stretched by a third of a row at both ends.
                if(listOfTimeTableItems[item].item.timeInterval.timeFromHours == 0) {
                    firstTimeStampBot += timeStampHeight / 3
                    firstTimeStampTopAfter -= timeStampHeight / 3
                }
                else if(listOfTimeTableItems[item].item.noEndTime != null) {
                    // A point-in-time item hangs from the previous hour's row, so its top margin
                    // adds a row's worth of offset. Example: 9:30 with offset 10 and row 120 gives
                    // a top at 10+70+40 = 120 px below row 8's top, and a bottom at row 9's top
                    // plus 70, so the box ends on the 9:30 line.
                    firstTimeStampTopAfter +=
                        bottomPadding + timeStampHeight / 3
                }

                setConstraints(
                    view,
                    leftView,
                    rightView,
                    topView!!,
                    bottomView!!,
                    leftConstraint,
                    rightConstraint,
                    topConstraint,
                    bottomConstraint,
                    firstTimeStampTopAfter,
                    firstTimeStampBot
                )
            }
        }
        // Runs even when no items exist; the loop inside then has nothing to do.
        setMaxLinesAccordingToHeight()
    }

    /**
     * After the next layout, the room for text is the space from the text's top to the bottom bar,
     * less the time label when it is visible; maxLines is that height divided by the line height,
     * at least 1. Example: 100 px of room with 40 px lines gives 2 lines.
     */
    private fun setMaxLinesAccordingToHeight() {
        listOfTimeTableItems.forEach { item ->
            item.view.scheduleItemText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    item.view.scheduleItemText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val textView = item.view.scheduleItemText
                    (item.view.botView.top - textView.top).run {
                        if (item.view.scheduleItemTime.visibility == View.VISIBLE)
                            this - item.view.scheduleItemTime.height
                        else
                            this
                    }.run {
                        if (textView.lineHeight > 0)
                            textView.maxLines = maxOf(1, this / textView.lineHeight)
                    }
                }
            })
        }
    }

    /**
     * Width and height 0 mean match-constraints, so the view stretches between its four anchors.
     * The side margins default to 0, and the callers shown pass none.
     */
    private fun setConstraints(
        centerView: View,
        leftView: View,
        rightView: View,
        topView: View,
        bottomView: View,
        leftConstraint: Int,
        rightConstraint: Int,
        topConstraint: Int,
        bottomConstraint: Int,
        firstTimeStampTop: Int = 0,
        firstTimeStampBot: Int = 0,
        leftMargin: Int = 0,
        rightMargin: Int = 0
    ) {
        val set = ConstraintSet()
        set.clone(binding.content)
        set.connect(
            centerView.id,
            ConstraintSet.TOP,
            topView.id,
            topConstraint,
            firstTimeStampTop
        )
        set.connect(
            centerView.id,
            ConstraintSet.LEFT,
            leftView.id,
            leftConstraint,
            leftMargin
        )
        set.connect(
            centerView.id,
            ConstraintSet.RIGHT,
            rightView.id,
            rightConstraint,
            rightMargin
        )
        set.connect(
            centerView.id,
            ConstraintSet.BOTTOM,
            bottomView.id,
            bottomConstraint,
            firstTimeStampBot
        )
        set.constrainWidth(centerView.id, 0)
        set.constrainHeight(centerView.id, 0)
        set.applyTo(binding.content)
    }

    /**
     * Compares only with the next item in sorted order. Early items (this start hour and the next
     * one's both ≤ 1) always pair up. Otherwise the next item is returned when it starts before
     * this one ends. Example: 9:00–11:00 followed by 10:00–10:30 gives 600 < 660, so the right
     * edge binds to the next item. The last item always binds to content.
     */
    private fun findRightViewToBound(item: TimeTableItem, position: Int): View {
        if (position + 1 == listOfTimeTableItems.size)
            return binding.content
        val firstHourLeft = listOfTimeTableItems[position + 1].item.timeInterval.timeFromHours
        val firstMinuteLeft = listOfTimeTableItems[position + 1].item.timeInterval.timeFromMinutes
        val lateHourLeft = item.item.timeInterval.timeToHours
        val lateHourRight = item.item.timeInterval.timeFromHours
        val lateMinuteRight = item.item.timeInterval.timeToMinutes

        return if (lateHourRight <= 1 && firstHourLeft <= 1)
            listOfTimeTableItems[position + 1].view
        else if (timeToMinutes(
                firstHourLeft,
                firstMinuteLeft
            ) < timeToMinutes(lateHourLeft, lateMinuteRight)
        )
            listOfTimeTableItems[position + 1].view
        else binding.content
    }

    /**
     * Scans earlier items from nearest to farthest and returns the first whose end is after this
     * item's start; if none is found it returns vTimeDot. The early-hour test looks at the
     * immediately preceding item, so it decides on the first pass. Example: A 9–11, B 9–10, C
     * 10:30–12 gives C its left edge at A, because B ends at 10:00 and A ends after 10:30.
     */
    private fun findLeftViewToBound(item: TimeTableItem, position: Int): View {
        if (position == 0)
            return binding.vTimeDot
        for (it in position - 1 downTo 0) {
            val firstHourLeft = listOfTimeTableItems[position - 1].item.timeInterval.timeFromHours
            if (item.item.timeInterval.timeFromHours <= 1 && firstHourLeft <= 1)
                return listOfTimeTableItems[position - 1].view

            val lateHourLeft = listOfTimeTableItems[it].item.timeInterval.timeToHours
            val lateMinuteLeft = listOfTimeTableItems[it].item.timeInterval.timeToMinutes
            val lateHourRight = item.item.timeInterval.timeFromHours
            val lateMinuteRight = item.item.timeInterval.timeFromMinutes

            if (timeToMinutes(
                    lateHourLeft,
                    lateMinuteLeft
                ) > timeToMinutes(lateHourRight, lateMinuteRight)
            )
                return listOfTimeTableItems[it].view
        }
        return binding.vTimeDot
    }

    /**
     * Returns the row of the start hour, or, for a point-in-time item, the row one hour earlier;
     * rows are scanned in hour order, so that earlier row matches first. At hour 0 there is no
     * earlier row, so row 0 is returned.
     */
    private fun findTopViewToBound(item: TimeTableItem, noEndTime: Boolean): View? {
        listOfTimeStamps.forEach {
            val hour = it.timeStamp.time.toInt()
            if (noEndTime && item.item.timeInterval.timeFromHours - 1 == hour)
                return it.timeStampView
            if (item.item.timeInterval.timeFromHours == hour)
                return it.timeStampView
        }
        return null
    }

    /**
     * A point-in-time item at hour 0 binds to row 1; every other item binds to the row of its end
     * hour. Returns null when no row matches.
     */
    private fun findBottomViewToBound(item: TimeTableItem, noEndTime: Boolean): View? {
        if (noEndTime)
            if (item.item.timeInterval.timeFromHours == 0)
                listOfTimeStamps.forEach {
                    val hour = it.timeStamp.time.toInt()
                    if (item.item.timeInterval.timeFromHours + 1 == hour)
                        return it.timeStampView
                }

        listOfTimeStamps.forEach {
            val hour = it.timeStamp.time.toInt()
            if (item.item.timeInterval.timeToHours == hour)
                return it.timeStampView
        }
        return null
    }

    /**
     * Called on the timer thread, so the view work is moved to the UI thread; if the fragment has
     * no activity, nothing happens. The dot hangs from the current hour's row. Example: 14:45 with
     * a 120 px row and thickLine offset 10 gives a top margin of 45·120/60 + 10 = 100.
     */
    private fun moveRedTimeline() {
        activity?.runOnUiThread {
            val firstTimeStampStart = listOfTimeStamps.first().timeStampView.thickLine.top
            val timeStampHeight = listOfTimeStamps.first().timeStampView.height

            val timeNow = DateTime()
            val hourNow = timeNow.hourOfDay
            val minuteNow = timeNow.minuteOfHour

            val currentHourString =
                if (is24HourFormat) "$hourNow:${if (minuteNow < 10) "0${minuteNow}" else minuteNow.toString()}"
                else convert24HourTo12Hour(hourNow).let {
                    "${it.first.toInt()}:${if (minuteNow < 10) "0${minuteNow}" else minuteNow.toString()} ${it.second}"
                }

            // Matches on the 24-hour text, which is kept in both display formats.
            var timeStampView: TimeStampItem? = null
            listOfTimeStamps.forEach {
                if (hourNow.toString() == it.timeStamp.time)
                    timeStampView = it
            }

            timeStampView?.let {
                val set = ConstraintSet()
                set.clone(binding.content)
                set.connect(
                    binding.vTimeDot.id,
                    ConstraintSet.TOP,
                    it.timeStampView.id,
                    ConstraintSet.TOP,
                    (minuteNow * timeStampHeight / 60) + firstTimeStampStart
                )
                set.applyTo(binding.content)
            }

            // The label is updated even if no row matched.
            binding.tvCurrentTime.text = currentHourString
        }
    }

    /**
     * Turns the selection view's pixel offsets into hours and minutes using the measured row size.
     * Example: with singleHour 120 and singleMinute 2, a top of 1140 gives 9:30 and a bottom of
     * 1290 gives 10:45; these then pass through the same snapping and formatting as any other
     * interval.
     */
    internal fun calculateDateString(viewsTop: Float, viewsBottom: Float) {
        val hourTop = (viewsTop / singleHour).toInt()
        val minuteTop = ((viewsTop - hourTop * singleHour) / singleMinute).toInt()
        val hourBottom = (viewsBottom / singleHour).toInt()
        val minuteBottom = ((viewsBottom - hourBottom * singleHour) / singleMinute).toInt()

        binding.expandableView.timePeriodView.text =
            makeIntervalDateString(hourTop, minuteTop, hourBottom, minuteBottom)
        binding.expandableView.timeAmountView.text = makeDateDifferenceString()
    }

    /**
     * Compares year, month and day of the current DateTime with those of `date`. A null date
     * changes nothing.
     */
    private fun checkIfItsToday() {
        date?.run {
            val dateNow = DateTime()
            if (dateNow.year == this.year && dateNow.monthOfYear == this.monthOfYear && dateNow.dayOfMonth == this.dayOfMonth) {
                binding.tvCurrentTime.show()
                binding.vTimeDot.show()
                binding.vTimeline.show()
            } else {
                binding.tvCurrentTime.hide()
                binding.vTimeDot.hide()
                binding.vTimeline.hide()
            }
        }
    }

    /**
     * Passes the snapped interval to the parent and then calls its hideEndTime.
     */
    internal fun reflectDateChange() {
        (parentFragment as DateTimePickerFragment).changeTime(time)
        (parentFragment as DateTimePickerFragment).hideEndTime()
    }

    /**
     * The root must be a scrolling view with smoothScrollTo. The trigger zones are the top and
     * bottom 20% of its hit-rect height. Example: with a bottom of 1000, moving up with the view's
     * top above 200 scrolls to the view's y, and moving down from 600 to 620 with the view's
     * bottom past 800 scrolls down by 20.
     */
    internal fun scrollRootWhenDraggingView(motion: Float) {
        val isItScrollingUp = prevMotion > motion

        Rect().run {
            binding.root.getHitRect(this)
            val bottomTriggerPointPercentage = this.bottom * 0.2
            val topTriggerPoint = bottomTriggerPointPercentage
            val bottomTriggerPoint = this.bottom - bottomTriggerPointPercentage

            IntArray(2).let { array ->
                binding.root.getLocationInWindow(array)
                IntArray(2).let { array2 ->
                    binding.expandableView.getLocationInWindow(array2)
                    // Both positions are window coordinates, so their difference is the view's
                    // offset inside the root.
                    val viewTop = array2[1] - array[1]
                    val viewBottom = viewTop + binding.expandableView.height

                    if (isItScrollingUp) {
                        if (viewTop < topTriggerPoint)
                            binding.root.smoothScrollTo(0, binding.expandableView.y.toInt())
                    } else {
                        if (viewBottom > bottomTriggerPoint) {
                            binding.root.smoothScrollTo(
                                0,
                                (binding.root.scrollY + (motion) - prevMotion).toInt()
                            )
                        }
                    }
                }
            }
        }

        // Stored after each move, so the next call compares against this event.
        prevMotion = motion
    }

    /**
     * Returns true so the touch listener reports the swipe as consumed.
     */
    internal fun swipeLeft(): Boolean {
        (parentFragment as DateTimePickerFragment).swipeViewPagerToTheLeft()
        return true
    }

    internal fun swipeRight(): Boolean {
        (parentFragment as DateTimePickerFragment).swipeViewPagerToTheRight()
        return true
    }

    /**
     * Argument keys carry the class name as a prefix; SWIPE_THRESHOLD is in raw pixels.
     */
    companion object {
        const val FRAGMENT_HOURLY_CALENDAR_DATE =
            "com.solviria.eventsthatflow.ui.common.calendar.TimePickerTimelineFragment#date"
        const val FRAGMENT_HOURLY_CALENDAR_TIME =
            "com.solviria.eventsthatflow.ui.common.calendar.TimePickerTimelineFragment#time"
        const val FRAGMENT_HOURS_FORMAT =
            "com.solviria.eventsthatflow.ui.common.calendar.TimePickerTimelineFragment#hoursFormat"
        const val FRAGMENT_SCHEDULE_TIMELINE_ITEMS =
            "com.solviria.eventsthatflow.ui.common.calendar.TimePickerTimelineFragment#scheduleTimelineItems"
        private const val SWIPE_THRESHOLD = 100

        /**
         * Every argument may be null; a null time makes onCreate fall back to the current time,
         * and the 24-hour format is the default.
         */
        fun newInstance(
            date: DateTime? = null,
            time: TimeIntervalModel? = null,
            is24HourFormat: Boolean = true,
            listOfScheduleItems: ArrayList<UserCalendar>? = null
        ): TimePickerTimelineFragment {
            return TimePickerTimelineFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        FRAGMENT_HOURLY_CALENDAR_DATE,
                        date
                    )
                    putParcelable(
                        FRAGMENT_HOURLY_CALENDAR_TIME,
                        time
                    )
                    putBoolean(
                        FRAGMENT_HOURS_FORMAT,
                        is24HourFormat
                    )
                    putParcelableArrayList(
                        FRAGMENT_SCHEDULE_TIMELINE_ITEMS,
                        listOfScheduleItems
                    )
                }
            }
        }
    }

    /**
     * Runs at construction, before onCreate, through the global app context, so defTintColor
     * always has a value before onViewCreated reads it.
     */
    init {
        defTintColor = getAppContext.getColor(R.color.medium_aquamarine)
    }

    /**
     * Pairs a row view with its 24-hour number as text, which the hour lookups compare against.
     */
    internal class TimeStampItem(val timeStampView: CalendarTimeView, val timeStamp: TimeStamp)
    internal class TimeStamp(val time: String)
    internal class TimeTableItem(val item: CalendarScheduleItem, val view: CalendarScheduleTimeItemView)
    /**
     * color is a colour resource passed to getResColor; a non-null noEndTime both labels a
     * point-in-time item and switches it to point-in-time layout.
     */
    internal class CalendarScheduleItem(
        val color: Int,
        val text: String,
        val timeInterval: TimeIntervalModel,
        val noEndTime: String?
    )
}
