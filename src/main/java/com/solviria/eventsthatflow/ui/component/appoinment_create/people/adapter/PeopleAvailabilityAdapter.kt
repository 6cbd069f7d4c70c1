/*
 * Shows a list of people, each with a horizontally scrollable hour timeline. The first
 * non-customer row becomes the header, and dragging its right thumb rewrites the appointment
 * duration in details. Later non-customer rows register their range bars as observers of the
 * header's bar. Customer rows show only name, post and company. All timeline rows share
 * currentScrollX: touches on any row are forwarded to every visible timeline, and off-screen
 * holders are posted a scroll to that offset. getItemViewType picks the header row, so it must run
 * before onCreateViewHolder.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people.adapter

import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.edmodo.rangebar.RangeBar
import com.edmodo.rangebar.TimeLineRangeBar
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import com.solviria.eventsthatflow.ui.widget.HorizontalScrollViewWithListener
import com.solviria.eventsthatflow.ui.widget.appointment.ReservationView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.global.weak
import com.solviria.eventsthatflow.utils.global.weakRef

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * appearance is used as a colour int for the connecting line and its border.
 * durationChangeListener receives the previous duration in seconds together with the already
 * updated details.
 */
class PeopleAvailabilityAdapter(
    val items:List<PersonWithAvailabilityData>,
    var details: Detail?,
    val timeLineStart: Calendar,
    val timeLineEnd: Calendar,
    val appearance: Int,
    private val durationChangeListener: ((oldDuration:Int, details: Detail) -> Unit)? = null,
    internal val conflictAppearListener:(() -> Unit)? = null,
    private val thumbTouchListener: ((rangeBar: RangeBar, pressedThumbIndex: Int) -> Boolean)? = null
) : RecyclerView.Adapter<PeopleAvailabilityAdapter.AvailabilityBaseVH>() {

    companion object{
        //time zone used to place reservation sections on the timeline
        private val DEF_TIME_ZONE = TimeZone.getTimeZone("UTC")
        //how many hours after the appointment start the right thumb may reach
        const val TIMELINE_SCOPE_HOURS = 6
        //minutes between timeline labels
        const val TIMELINE_LABEL_STEP = 60
        //minutes per timeline tick
        const val TIMELINE_STEP = 15
        //width of one tick gap
        private const val TICK_GAP_WIDTH = 40

        //height of a reservation section in dp
        private const val DEF_RESERVATION_SECTION_HEIGHT_DP = 60

        /**
         * View types returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val HEADER_ITEM = 1
        const val BUYER_ITEM = 2
        const val CUSTOMER_ITEM = 3
    }

    /**
     * Assigned in onCreateViewHolder from the parent, so reading it before any holder is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Horizontal offset that every timeline row is scrolled to. It is updated by the shared touch
     * listener and first seeded from the header thumb position.
     */
    var currentScrollX = 0
    /**
     * Keeps the initial scroll offset from being recomputed by every timeline holder created after
     * the first.
     */
    var scrollViewPositionInitialized = false
    val defaultTimeZone:TimeZone = TimeZone.getTimeZone("GMT")
    var headerVH: AvailabilityTimeLineVH? by weak()
    /**
     * Together with headerVHChosen, fixes the header to the first non-customer position asked
     * about, so later calls for that same position still return HEADER_ITEM.
     */
    private var headerVHPos = -1
    private var headerVHChosen = false

    /**
     * Computed once at construction, so replacing details later does not move it. It is null when
     * details or its time is null.
     */
    private val appointmentStart = details?.time?.run {
        Calendar.getInstance().apply {
            time = toDate()
            timeZone = defaultTimeZone
        }
    }

    /**
     * Half-open check: an appointment starting exactly at timeLineEnd is outside, while one at
     * timeLineStart is inside.
     */
    val isAppointmentInTimeline = appointmentStart != null &&
            timeLineStart <= appointmentStart && appointmentStart < timeLineEnd


    /**
     * Trace for items [customer, person, person]: position 0 gives CUSTOMER_ITEM, position 1 gives
     * HEADER_ITEM and stores headerVHPos = 1, position 2 gives BUYER_ITEM. Asking for position 1
     * again still yields HEADER_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            headerVHChosen && position != headerVHPos && !items[position].isCustomer -> BUYER_ITEM
            items[position].isCustomer -> CUSTOMER_ITEM
            else -> {
                headerVHChosen = true
                headerVHPos = position
                HEADER_ITEM
            }
        }
    }

    /**
     * Holds every created timeline holder, the header included. Entries are never removed, and
     * cleared references are skipped because get() returns null.
     */
    var buyerViewHolders = mutableSetOf<WeakReference<AvailabilityTimeLineVH>>()

    /**
     * Returning true consumes the event, so the touched scroll view only moves through the
     * forwarded onTouchEvent call. syncScrollView posts its work, so the scroll reads
     * currentScrollX after the assignment below.
     */
    val scrollViewTouchListener:((View, MotionEvent) -> Boolean) = { view, event ->
        val visibleViewHolders = getVisibleViewHolders()
        //PROSLJEDJUJEMO TOUCH EVENT KROZ SVE LAYOUTE TIME TIMELINEA
        visibleViewHolders.forEach { vh ->
            vh.timeLineContainerView.onTouchEvent(event)
        }

      // SINHRONIZOVANE SVE SKROLL VIEW
        buyerViewHolders.forEach { mWeak ->
            val notVisible = !visibleViewHolders.contains(mWeak.get())
            if (notVisible) {
                mWeak.get()?.syncScrollView()
            }
        }

        currentScrollX = view.scrollX

        true
    }

    /**
     * Only attached children are inspected, and customer holders are left out because they are not
     * timeline holders.
     */
    private fun getVisibleViewHolders(): Collection<AvailabilityTimeLineVH> {
        val viewHolders = mutableSetOf<AvailabilityTimeLineVH>()
        for ( i in 0 until recyclerView.childCount) {
            val vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (vh is AvailabilityTimeLineVH) {
                viewHolders.add(vh)
            }
        }
        return viewHolders
    }


    /**
     * The cast throws ClassCastException if this adapter is attached to anything other than a
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailabilityBaseVH {
        recyclerView = parent as RecyclerView
        return when (viewType) {
            HEADER_ITEM -> {
                headerVH = AvailabilityTimeLineVH(parent.inflateView(R.layout.list_item_person_availability))
                buyerViewHolders.add(weakRef(headerVH!!)) //DODAJE MJ U WEAK REF LIST
                // A null is passed when no thumbTouchListener was supplied. Otherwise the lambda
                // is wrapped as a RangeBar listener, and its Boolean result is returned unchanged.
                headerVH?.timeLineView?.setOnThumbTouchListener(thumbTouchListener?.let { l ->
                    RangeBar.OnThumbTouchListener { rangeBar, pressedThumbIndex ->
                        l(rangeBar, pressedThumbIndex)
                    }
                })
                headerVH?.timeLineView?.addTimeChangeListener(object : TimeLineRangeBar.OnTimeLineRangeBarChangeListener
                {
                    override fun onTimeChangeListener(
                        rangeBar: TimeLineRangeBar?,
                        startTime: Calendar,
                        endTime: Calendar,
                        conflict: Boolean
                    ) {
                        details?.let{

                            val currentDuration = it.duration.duration
                            // Example: start 10:00 and end 10:45 differ by 2,700,000 ms, which
                            // gives 2700 seconds.
                            val durationToSeconds = TimeUnit.MILLISECONDS.toSeconds(endTime.timeInMillis - startTime.timeInMillis).toInt()

                            // Listeners fire only on a real change, so repeated callbacks with the
                            // same span notify nobody.
                            if (currentDuration != durationToSeconds) {
                                it.duration.duration = durationToSeconds
                                durationChangeListener?.invoke(currentDuration , it)
                                if(conflict)
                                    conflictAppearListener?.invoke()
                            }
                        }

                    }
                })
                headerVH?.syncScrollView()
                // Returns the holder just stored. If headerVH reads back as null, a
                // NullPointerException is thrown instead.
                headerVH ?: throw NullPointerException()
            }
            BUYER_ITEM -> {
                // Its init registers with headerVH only if the header already exists when this
                // holder is built.
                val buyerVH = AvailabilityObserverVH(parent.inflateView(R.layout.list_item_person_availability))
                buyerViewHolders.add(weakRef(buyerVH)) //DODAJE MJ U WEAK REF LIST
                buyerVH.syncScrollView()
                buyerVH
            }
            else -> {
                // Customer rows use a layout without a timeline, so they are not tracked for
                // scroll sync.
                AvailabilityBaseVH(parent.inflateView(R.layout.list_item_person_customer_availability))
            }

        }
    }

    /**
     * A recycled timeline holder may still carry an old scroll position, so it is re-synced after
     * each bind.
     */
    override fun onBindViewHolder(holder: AvailabilityBaseVH, position: Int) {
        holder.bind(items[position])
        (holder as? AvailabilityTimeLineVH)?.syncScrollView()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    open class AvailabilityBaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.textView_person_availability_name)
        val postView = itemView.findViewById<TextView>(R.id.textView_person_availability_post)
        val companyView = itemView.findViewById<TextView>(R.id.textView_person_availability_company)
        open fun bind(item: PersonWithAvailabilityData) = with(item) {
            // Keeps the first character and the last space-separated word. A single-word name
            // repeats itself after the initial, and an empty name throws NoSuchElementException
            // from first().
            val fullNameText = "${fullname.first()}. ${fullname.substringAfterLast(" ")}"
            nameView.text = fullNameText
            postView.text = position
            companyView.text = company
        }
    }



    /**
     * Inner class because it reads adapter state: timeline bounds, appearance, details,
     * recyclerView and currentScrollX.
     */
    open inner class AvailabilityTimeLineVH(itemView: View) : AvailabilityBaseVH(itemView) {

        val timeLineContainerView = itemView.findViewById<HorizontalScrollViewWithListener>(R.id.horizontalScrollView_person_availability_hours_container)
        val timeLineView = itemView.findViewById<TimeLineRangeBar>(R.id.timeLineRangeBar_person_availability_hours)
        val timeLineViewContainer = itemView.findViewById<RelativeLayout>(R.id.relativeLayout_person_availability_reservation_container)

        init {
            timeLineView.setThumbImageNormal(R.drawable.view_availability_thumb)
            timeLineView.setThumbImagePressed(R.drawable.view_availability_thumb)
            timeLineView.setInHorScrollView(true)
            timeLineView.setTimeLineEdges(timeLineStart, timeLineEnd)
            timeLineView.setTimeLineStep(TIMELINE_STEP)
            timeLineView.setTimeLineLabelStep(TIMELINE_LABEL_STEP)
            timeLineView.setTickGapWidth(TICK_GAP_WIDTH)

            timeLineView.setTickTextTypeface("fonts/GothamRounded-Book.otf", Typeface.BOLD)
            timeLineView.setTickTextSizePx(timeLineView.context.resources.getDimension(R.dimen.textSize_user_availability_rangeBar))
            timeLineView.setTickTextColor(ContextCompat.getColor(timeLineView.context, R.color.purpley_grey))
            // The left thumb stays fixed at the appointment start, so only the end, and with it
            // the duration, can be dragged.
            timeLineView.setLeftThumbEnabled(false)
            timeLineView.setRightThumbEnabled(true)
            timeLineView.setMaxTickHeight(Float.MAX_VALUE)
            timeLineView.setMaxConnectingLineWeight(Float.MAX_VALUE)
            timeLineView.setConnectingLineBordersEnabled(true)
            timeLineView.setConnectingLineBorderSize(3)
            timeLineView.setConnectingLineColor(appearance)
            val alphaColor = appearance.setAlphaColor(0.82f )
            timeLineView.setConnectingLineBorderColor(alphaColor)
            // Recolours line and border on each change, using the not-available colour while the
            // range reports a conflict. It reads recyclerView, which onCreateViewHolder has set
            // before building the holder.
            timeLineView.addTimeChangeListener(object : TimeLineRangeBar.OnTimeLineRangeBarChangeListener
            {
                override fun onTimeChangeListener(
                    rangeBar: TimeLineRangeBar,
                    startTime: Calendar,
                    endTime: Calendar,
                    conflict: Boolean
                ) {
                    val available = ContextCompat.getColor(recyclerView.context, R.color.view_availability_picker_borders_not_available)
                    val lineColor =  if(conflict) available else appearance.setAlphaColor(0.82f )
                    val borderColor =  if(conflict) available else appearance

                    rangeBar.setConnectingLineColor(lineColor)
                    rangeBar.setConnectingLineBorderColor(borderColor)
                    if(conflict)
                        conflictAppearListener?.invoke()
                }
            })


            if(isAppointmentInTimeline && appointmentStart != null) {
                val thumbStartTime = appointmentStart!!.clone() as Calendar
                val currentScopeEnd = appointmentStart!!.clone() as Calendar
                // Calendar.HOUR is the 12-hour field and the calendar overflows leniently.
                // Example: a start of 10:00 gives a scope end of 16:00, unless timeLineEnd comes
                // earlier.
                currentScopeEnd.set(Calendar.HOUR, currentScopeEnd[Calendar.HOUR] + TIMELINE_SCOPE_HOURS)
                val scopeEnd = if (currentScopeEnd.before(timeLineEnd)) currentScopeEnd else timeLineEnd

                val rightThumbEndTime = thumbStartTime.clone() as Calendar
                // The end is the start plus the duration in seconds, falling back to 900 s.
                // Example: a duration of 3600 at 10:00 puts the thumbs at 10:00 and 11:00.
                rightThumbEndTime.set(Calendar.SECOND, rightThumbEndTime[Calendar.SECOND] + (details?.duration?.duration ?: 15*60))
                L.d("Thumbs start and end ${thumbStartTime.time} ${rightThumbEndTime.time}")
                timeLineView.setThumbTime(thumbStartTime, rightThumbEndTime)
                timeLineView.setThumbScope(thumbStartTime, scopeEnd)
                if (!scrollViewPositionInitialized) {
                    currentScrollX = timeLineView.getPxToLeftThumbWithOffset(-1)
                    scrollViewPositionInitialized = true
                }
            }else{
                // With no appointment inside the timeline, the row shows ticks and occupied
                // intervals but no selectable range.
                timeLineView.setRightThumbEnabled(false)
                timeLineView.setConnectingLineEnabled(false)
            }




            // Every timeline row shares the one adapter listener, so a drag on any row moves all
            // rows together.
            timeLineContainerView.setOnTouchListener(scrollViewTouchListener)
        }

        override fun bind(item: PersonWithAvailabilityData) {
            super.bind(item)
            L.d("List ava ${item.fullname}")
            // With no calendar entries, the colours are reset and no occupied intervals are set.
            if (item.calendar.isNullOrEmpty()) {
                refreshTimeLineView()
                return
            }

            val mutableList = mutableListOf<Pair<Calendar, Calendar>>()
            item.calendar?.forEach { userCal ->
                val startTime = Calendar.getInstance().apply {
                    timeZone = defaultTimeZone
                    time = userCal.startDateTime
                }
                val endTime = startTime.clone() as Calendar
                endTime.time = userCal.endDateTime
                // An out-of-range entry is skipped; only the in-range entries become occupied
                // intervals.
                if(!timeLineView.isInTimeLine(startTime, endTime)){
                    L.d("Interval out of range")
                    return@forEach
                }else{
                    mutableList.add(Pair(startTime, endTime))
                }



            }
            // Called even when filtering left the list empty. Each pair becomes a two-element
            // start/end array.
            timeLineView.setOccupiedIntervals(mutableList.map { arrayOf(it.first,it.second) })
        }

        //VIZUALIZACJA RESERVACIJA
        private fun setUpReservationVisualizationIntervals(item: PersonWithAvailabilityData) {
            val context = timeLineView.context
            item.calendar?.forEach { userCal ->
                val sectionView = ReservationView(context)
                val reservationStartSectionXOffset = getSectionXPosition(userCal.startDateTime)
                val reservationSectionWidth = getReservationSectionWidth(userCal.startDateTime, userCal.endDateTime).dip
                val reservationSectionHeight = DEF_RESERVATION_SECTION_HEIGHT_DP.dip
                val params = RelativeLayout.LayoutParams(reservationSectionWidth, reservationSectionHeight)
                params.apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    setMargins(reservationStartSectionXOffset, 0, 0, 0)
                }
                timeLineViewContainer.addView(sectionView, params)
                sectionView.setReservationOwnerIcon(userCal.contentHostsList?.first()?.iconPath ?: "")

            }


        }

        private fun getSectionXPosition(reservationStartDate: Date): Int {
            //postavlja poziciju indeksa repredstavljenog datumom
            val startDateCal = Calendar.getInstance(DEF_TIME_ZONE).apply {
                timeInMillis = reservationStartDate.time
            }
            val startDateIndex = timeLineView.index(startDateCal)
            return timeLineView.getXItemOffsetPix(startDateIndex)
        }

        private fun getReservationSectionWidth(reservationStartDate: Date, reservationEndDate: Date) = ((reservationEndDate.time - reservationStartDate.time) / 60000 / TIMELINE_STEP).toInt() * TICK_GAP_WIDTH


        /**
         * Restores the non-conflict colours that the change listener may have swapped out.
         */
        private fun refreshTimeLineView() = with(timeLineView) {
            clearTickGapBackground()
            setConnectingLineColor(appearance)
            setConnectingLineBorderColor(appearance.setAlphaColor(0.82f))
        }

        fun syncScrollView() {
            // Posting defers the scroll until the view has processed queued layout work, and it
            // uses currentScrollX as it is when the runnable runs.
            timeLineContainerView.post {
                timeLineContainerView.scrollTo(currentScrollX, timeLineContainerView.scrollY)
            }
        }
    }


    inner class AvailabilityObserverVH(
        itemView: View
    ) : AvailabilityTimeLineVH(itemView) {
        init {
            // Links this row's range bar to the header's bar, so it stays tied to the header's
            // time selection.
            headerVH?.timeLineView?.addObserver(timeLineView)
        }
    }

}
