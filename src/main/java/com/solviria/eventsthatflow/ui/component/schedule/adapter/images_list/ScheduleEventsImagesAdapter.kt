/*
 * Flattens a map of days to events into one RecyclerView list, with a heading row for each day
 * followed by either one image card per event or a single placeholder row when the day has none.
 * The constructor builds the flat items list once, then relabels or inserts headings for the first
 * event in progress and the first event starting later today. getItemViewType, onCreateViewHolder
 * and onBindViewHolder all read that same list by position. Three nested holders draw the heading,
 * placeholder and event card rows, and the event card can show a subscription button for elective
 * events. getItemDate and getItemPosition map between adapter positions and days.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter.images_list

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.schedule.EventUserSubscriptionActionState
import com.solviria.eventsthatflow.ui.component.schedule.getFormattedTimePeriod
import com.solviria.eventsthatflow.ui.component.schedule.getUserSubscriptionAction
import com.solviria.eventsthatflow.utils.extention.appDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.withCurrentTimezoneOffsetLikeUTC
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Takes the grouped events, the parent list height used to size the last row, and two callbacks:
 * onItemClick for taps on a card and onButtonClick for its subscription button. isFromElective is
 * passed to every card bind and, together with the event's own elective flag, decides whether that
 * button shows.
 */
class ScheduleEventsImagesAdapter(
    groupedEventsList: Map<DateTime, List<Event>>,
    private val parentHeight: Int,
    private val appearance: Appearance,
    private val onItemClick: (Event) -> Unit,
    private val onButtonClick: (Event) -> Unit,
    private val isFromElective: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw IllegalArgumentException.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_TITLE = 2
        const val VIEW_TYPE_ITEM_EMPTY = 3
    }

    /**
     * Flat rows in display order, where an index is the adapter position. It is filled only in
     * init and never changed afterwards, so the adapter never needs to notify changes itself.
     */
    private val items = mutableListOf<AdapterItem>()
    /**
     * Read once when the adapter is built and handed to every event card holder for formatting
     * times.
     */
    private val displayTimeZone = appDisplayTimeZone

    init {
        // Walks the days in the map's own iteration order, so the caller's map ordering decides
        // the order of day sections. Every row, headings included, records its day in title.
        groupedEventsList.keys.forEach { date ->
            val events = groupedEventsList.getValue(date)
            items += AdapterItem(title = date, isTitle = true)
            // A day with no events still gets one placeholder row, so its heading is never
            // followed directly by the next day's heading.
            if (events.isEmpty()) {
                items += AdapterItem(title = date, item = null)
            } else {
                events.forEach { schedules ->
                    items += AdapterItem(title = date, item = schedules)
                }
            }
        }

        // now is the current instant and nowAddOneDay the end of the current day, both passed
        // through withCurrentTimezoneOffsetLikeUTC before being compared with event times in
        // milliseconds.
        val now = DateTime.now().withCurrentTimezoneOffsetLikeUTC().toDate()
        val nowAddOneDay = DateTime.now().withCurrentTimezoneOffsetLikeUTC().withTimeAtEndOfDay().toDate()

        // Headed by "happening now" / "upcoming today" titles, reusing the day title right before when there is one
        val hasNowIndex = items.indexOfFirst {
            // Finds the first event that has started and not yet ended: start at or before now and
            // a non-null end after now. An event without an end is never treated as in progress,
            // and startDateTime is force-unwrapped, so every event row is expected to carry one.
            it.isTitle.not() && it.item != null && it.item!!.startDateTime!!.time <= now.time &&
                it.item!!.endDateTime != null && it.item!!.endDateTime!!.time > now.time
        }

        // Finds the first event starting after now but before the end of today; since this needs
        // start > now and the in-progress search needs start <= now, the two searches never pick
        // the same row.
        val upcomingIndex = items.indexOfFirst {
            it.isTitle.not() && it.item != null && it.item!!.startDateTime!!.time > now.time &&
                it.item!!.startDateTime!!.time < nowAddOneDay.time
        }

        // Upcoming is handled first: inserting at upcomingIndex shifts only rows at or after it,
        // so hasNowIndex, found before any insertion, still points at its event whenever it lies
        // before upcomingIndex.
        if (upcomingIndex != -1) {
            // If the row just above is a heading, it is relabeled instead of stacking a second
            // heading; otherwise a new heading with the same day is inserted directly before the
            // event.
            if (upcomingIndex > 0 && items[upcomingIndex - 1].isTitle) {
                items[upcomingIndex - 1].customTitle = "upcoming today"
            } else {
                items.add(upcomingIndex, AdapterItem(title = items[upcomingIndex].title, isTitle = true,customTitle = "upcoming today"))
            }
        }

        // Example: rows [Mon heading, A in progress, B later today] give hasNowIndex 1 and
        // upcomingIndex 2. Row 1 is not a heading, so an "upcoming today" heading is inserted at
        // 2, giving [Mon, A, upcoming, B]; then row 0 is a heading, so it is relabeled "happening
        // now".
        if (hasNowIndex != -1) {
            if (hasNowIndex > 0 && items[hasNowIndex - 1].isTitle) {
                items[hasNowIndex - 1].customTitle = "happening now"
            } else {
                items.add(hasNowIndex, AdapterItem(title = items[hasNowIndex].title, isTitle = true, customTitle = "happening now"))
            }
        }
    }

    /**
     * The heading check comes first because heading rows also have a null item; a non-heading row
     * with a null item is a day placeholder.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            items[position].isTitle -> VIEW_TYPE_TITLE
            items[position].item == null -> VIEW_TYPE_ITEM_EMPTY
            else -> VIEW_TYPE_ITEM
        }

    override fun getItemCount(): Int = items.count()

    /**
     * Each view type gets its own holder and layout; only event cards receive the display time
     * zone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_TITLE ->
                ScheduleEventImageItemsTitleViewHolder(
                    _view = parent.inflateView(
                        id = ScheduleEventImageItemsTitleViewHolder.LAYOUT_RES_ID
                    ),
                    appearance = appearance
                )
            VIEW_TYPE_ITEM_EMPTY ->
                ScheduleEventImageItemsEmptyViewHolder(
                    _view = parent.inflateView(
                        id = ScheduleEventImageItemsEmptyViewHolder.LAYOUT_RES_ID
                    ),
                    appearance = appearance
                )
            VIEW_TYPE_ITEM ->
                ScheduleEventImageItemViewHolder(
                    _view = parent.inflateView(
                        id = ScheduleEventImageItemViewHolder.LAYOUT_RES_ID
                    ),
                    appearance = appearance,
                    displayTimeZone = displayTimeZone
                )
            else -> throw IllegalArgumentException()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ScheduleEventImageItemsTitleViewHolder -> {
                holder.bind(title = items[position].title, customTitle = items[position].customTitle)
            }
            is ScheduleEventImageItemViewHolder -> {
                // The last row of the list is stretched to the parent's height, while every other
                // card is 212 dp tall. Heights are set on every bind because a holder is reused
                // across positions.
                if (position == itemCount - 1){
                    holder.bindItemHeight(parentHeight)
                }else{
                    holder.bindItemHeight(212.getDip())
                }

                // The item is non-null here because only rows with an event get VIEW_TYPE_ITEM,
                // the only type that creates this holder.
                holder.bind(
                    event = items[position].item!!,
                    isFromElective
                )

                // Listeners are replaced on every bind and capture this bind's position, so a
                // click reports the event of the row most recently bound to the holder.
                holder.clickableView.setOnSingleClickListener {
                    items[position].item?.let(onItemClick)
                }

                holder.subscriptionButton.setOnClickListener {
                    onButtonClick.invoke(items[position].item!!)
                }
            }
            is ScheduleEventImageItemsEmptyViewHolder -> {
                // A trailing placeholder takes the parent height less 36 dp; every other
                // placeholder is 86 dp tall.
                if (position == itemCount - 1){
                    holder.bindItemHeight(parentHeight - 36.getDip())
                }else{
                    holder.bindItemHeight(86.getDip())
                }
            }
        }
    }

    /**
     * Returns the day of any row, heading, placeholder or card, since every row stores its day.
     */
    fun getItemDate(position: Int): DateTime = items[position].title

    /**
     * Position of the first heading whose day equals item by DateTime equality, or -1 if none.
     * Relabeled headings still match because they keep their day, and when a day has several
     * headings the first one in the list is returned.
     */
    fun getItemPosition(item: DateTime): Int =
        items.indexOfFirst { it.isTitle && it.title == item }


    /**
     * Heading row; its background is the appearance main color at 10% alpha, set once when the
     * holder is created.
     */
    class ScheduleEventImageItemsTitleViewHolder(
        _view: View,
        appearance: Appearance
    ) : RecyclerView.ViewHolder(_view) {

        companion object {
            // ex: "Monday, November 6"
            private const val DATE_FORMAT = "EEEE, MMMM d"
            const val LAYOUT_RES_ID = R.layout.list_item_schedule_image_title

        }

        private val titleText: TextView = _view.findViewById(R.id.textView_scheduleItemTitle_text)

        init {
            titleText.setBackgroundColor(appearance.mainColor.setAlphaColor(0.1f))
        }

        /**
         * A non-null customTitle ("happening now" or "upcoming today") replaces the formatted day
         * text.
         */
        fun bind(title: DateTime,customTitle:String?) {
            if(customTitle == null){
                titleText.text = title.toString(DATE_FORMAT)
            }else{
                titleText.text = customTitle
            }
        }

    }

    /**
     * Placeholder row for a day without events; only its height is adjusted.
     */
    class ScheduleEventImageItemsEmptyViewHolder(
        _view: View,
        appearance: Appearance
    ) : RecyclerView.ViewHolder(_view) {

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_schedule_image_empty
        }

        private val rootLayout: ViewGroup = _view.findViewById(R.id.viewGroup_itemEmpty_root)

        /**
         * Writes the new height into the existing layout params and requests a layout so the
         * change also applies to a view that is already attached.
         */
        fun bindItemHeight(itemHeight: Int) {
            rootLayout.layoutParams = rootLayout.layoutParams.apply {
                height = itemHeight
            }
            rootLayout.requestLayout()
        }

    }


    /**
     * Image card for one event; displayTimeZone is the adapter's zone and is the one used for the
     * card's time range.
     */
    class ScheduleEventImageItemViewHolder(
        _view: View,
        appearance: Appearance,
        val displayTimeZone: DateTimeZone?
    ) : RecyclerView.ViewHolder(_view) {

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_schedule_image
        }

        private val rootLayout: ViewGroup = _view.findViewById(R.id.layout_scheduleItem_root)
        private val backgroundImage: ImageView =
            _view.findViewById(R.id.imageView_scheduleItem_image)
        private val backgroundImageEmpty: ImageView =
            _view.findViewById(R.id.imageView_scheduleItem_imageEmpty)
        private val eventTimeText: TextView = _view.findViewById(R.id.textView_scheduleItem_time)
        private val questionSetIcon: ImageView =
            _view.findViewById(R.id.imageView_scheduleItem_questionSetIcon)
        private val materialsIcon: ImageView =
            _view.findViewById(R.id.imageView_scheduleItem_materialsIcon)
        private val titleText: TextView = _view.findViewById(R.id.textView_scheduleItem_title)
        private val subtitleText: TextView = _view.findViewById(R.id.textView_scheduleItem_subtitle)
        private val locationText: TextView =
            _view.findViewById(R.id.textView_scheduleItem_locationPointName)
        private val locationIcon: ImageView =
            _view.findViewById(R.id.imageView_scheduleItem_locationPointImage)
        private val appointmentStatus: TextView =
            _view.findViewById(R.id.textView_scheduleItem_appointmentStatus)
        /**
         * Public so the adapter can attach its click listeners to the button and the clickable
         * overlay.
         */
        val subscriptionButton: Button = itemView.findViewById(R.id.button_subscription)
        val clickableView: View = _view.findViewById(R.id.view_scheduleItem_clickable)
        private val displayTimezone: DateTimeZone = DateTimeZone.UTC

        /**
         * Same height adjustment as the placeholder row, applied to this card's root layout.
         */
        fun bindItemHeight(itemHeight: Int) {
            rootLayout.layoutParams = rootLayout.layoutParams.apply {
                height = itemHeight
            }
            rootLayout.requestLayout()
        }

        /**
         * Each section sets visibility in both directions because a recycled holder may still show
         * state from an earlier event.
         */
        fun bind(event: Event, isFromElective: Boolean) {

            // A null or blank image URL shows the empty-image view; otherwise Glide loads the URL
            // into the image view.
            if (event.eventIphoneMediumImageUrl.isNullOrBlank()) {
                backgroundImageEmpty.show()
                backgroundImage.gone()
            } else {
                backgroundImageEmpty.gone()
                backgroundImage.show()
                GlideApp.with(itemView)
                    .load(event.eventIphoneMediumImageUrl)
                    .into(backgroundImage)
            }

            // Times use a 12-hour pattern with hours, minutes and an AM/PM marker, formatted in
            // the adapter's display zone.
            eventTimeText.text = event.getFormattedTimePeriod("h:mm aa", displayTimeZone)
            titleText.text = event.name.orEmpty()

            if (event.subtitle.isNullOrEmpty()) {
                subtitleText.gone()
            } else {
                subtitleText.show()
                subtitleText.text = event.subtitle
            }

            if (event.location.isNullOrEmpty()) {
                locationText.gone()
                locationIcon.gone()
            } else {
                locationIcon.show()
                locationText.show()
                locationText.text = event.location
            }

            // A status badge shows only for room reservations with a known attendee status;
            // accepted, declined and tentative each get their own text and tint color, and any
            // other status hides the badge.
            if (event.type == EventType.ROOM_RESERVATION && event.attendeeStatus != null) {
                appointmentStatus.show()
                when (event.attendeeStatus) {
                    RoomReservationAttendeeStatus.ACCEPTED -> {
                        appointmentStatus.text = getResString(R.string.accepted)
                        appointmentStatus.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.pine_two
                                )
                            )
                    }
                    RoomReservationAttendeeStatus.DECLINED -> {
                        appointmentStatus.text = getResString(R.string.declined)
                        appointmentStatus.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.scarlet
                                )
                            )
                    }
                    RoomReservationAttendeeStatus.MAYBE -> {
                        appointmentStatus.text = getResString(R.string.tentative)
                        appointmentStatus.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.dark_grass_green
                                )
                            )
                    }
                    else -> {
                        appointmentStatus.gone()
                    }
                }
            } else {
                appointmentStatus.goneIfNeeded()
            }

            questionSetIcon.show(event.supportAskQuestion ?: false)
            // The materials icon shows when at least one section has non-empty materials.
            materialsIcon.show(event.sections.containsWhere { it.materials.isNotEmpty() })

            // The subscription button appears only when the event is elective and the adapter was
            // built with isFromElective; in that mode the question and materials icons are hidden
            // even though they were just set above.
            if (event.isElective == true && isFromElective) {

                subscriptionButton.show()
                questionSetIcon.gone()
                materialsIcon.gone()

                // Each handled state sets white text, the same button background and its own
                // label.
                val type = event.getUserSubscriptionAction()
                when (type) {
                    EventUserSubscriptionActionState.ADD -> {
                        subscriptionButton.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.white
                            )
                        )
                        subscriptionButton.text = getResString(R.string.add)
                        subscriptionButton.background =
                            getResDrawable(R.drawable.bg_btn_schedule_listing)
                    }
                    EventUserSubscriptionActionState.REMOVE -> {
                        subscriptionButton.text = getResString(R.string.schedule_in_my_schedulet)
                        subscriptionButton.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.white
                            )
                        )
                        subscriptionButton.background =
                            getResDrawable(R.drawable.bg_btn_schedule_listing)
                    }

                    EventUserSubscriptionActionState.FULL -> {
                        subscriptionButton.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.white
                            )
                        )
                        subscriptionButton.text = getResString(R.string.full)
                        subscriptionButton.background =
                            getResDrawable(R.drawable.bg_btn_schedule_listing)
                    }

                    EventUserSubscriptionActionState.WAIT_LIST -> {
                        subscriptionButton.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.white
                            )
                        )
                        subscriptionButton.text = getResString(R.string.schedule_wait_list)
                        subscriptionButton.background =
                            getResDrawable(R.drawable.bg_btn_schedule_listing)

                    }

                    EventUserSubscriptionActionState.ON_WAIT_LIST -> {
                        subscriptionButton.text = getResString(R.string.schedule_on_waitlist)
                        subscriptionButton.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.white
                            )
                        )
                        subscriptionButton.background =
                            getResDrawable(R.drawable.bg_btn_schedule_listing)

                        // A positive waiting count replaces the label with a place-in-line string
                        // built from that count; zero or null keeps the on-waitlist label.
                        val waitlistPosition = event.waitingCount?.takeIf { it > 0 }
                        waitlistPosition?.let {
                            subscriptionButton.text = getResString(R.string.schedule_waiting_list_in_line_2, it)
                        }
                    }
                    EventUserSubscriptionActionState.REGISTER -> {
                        subscriptionButton.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.white
                            )
                        )
                        subscriptionButton.text = getResString(R.string.schedule_register_waitlist)
                        subscriptionButton.background =
                            getResDrawable(R.drawable.bg_btn_schedule_listing)
                    }
                    else -> {
                        // Other states leave the button as it is
                    }
                }
            } else {
                subscriptionButton.gone()
            }
        }
    }

    /**
     * One row of the flat list: title is the row's day, item the event or null for headings and
     * placeholders, isTitle marks heading rows, and customTitle, when set, overrides the heading
     * text.
     */
    class AdapterItem(
        var title: DateTime,
        var item: Event? = null,
        var isTitle: Boolean = false,
        var customTitle: String? = null
    )
}
