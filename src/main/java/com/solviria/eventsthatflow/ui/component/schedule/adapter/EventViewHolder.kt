/*
 * Fills one schedule row from a SessionItem: a "happening now" badge, time range, title and
 * subtitle, track tags, a nested facilitator list, location, icons, and in elective mode a
 * subscription button styled by the user's subscription state. The constructor fixes the accent
 * color, delegate, elective mode, refine filter and display zone for the holder's lifetime, and
 * init applies the accent once. On each rebind, bindViewState fills the views and bindListeners
 * attaches click handlers that capture the given session, so both need the same item or clicks
 * report a stale one. Track tags are rebuilt on every bind, while facilitators are swapped into
 * the inner adapter, whose row holders read that adapter's current list when clicked.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.SessionItem
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.schedule.EventUserSubscriptionActionState
import com.solviria.eventsthatflow.ui.component.schedule.getFormattedTimePeriod
import com.solviria.eventsthatflow.ui.component.schedule.getUserSubscriptionAction
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleRefine
import com.solviria.eventsthatflow.ui.widget.AppTagStatic
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The color tints the badge background and the title. isElectiveEvents switches between
 * subscription-button mode and the regular mode with question, materials and chat icons.
 * refineModel, when present, decides which track tags are drawn checked.
 */
class EventViewHolder(
        itemView: View,
        val color: Int,
        val onEventActionDelegate: OnEventActionDelegate?,
        val isElectiveEvents: Boolean,
        val refineModel: ScheduleRefine?,
        val displayTimeZone: DateTimeZone?
) : RecyclerView.ViewHolder(itemView) {

    var clickableContainer: LinearLayout = itemView.findViewById(R.id.clickable_container)
    var currentSession: TextView = itemView.findViewById(R.id.current_session)
    var time: TextView = itemView.findViewById(R.id.time)
    var questionIcon: ImageView = itemView.findViewById(R.id.question_icon)
    var channelIcon: ImageView = itemView.findViewById(R.id.channel_icon)
    var materialsIcon: ImageView = itemView.findViewById(R.id.materials_icon)
    var title: TextView = itemView.findViewById(R.id.title)
    var subtitle: TextView = itemView.findViewById(R.id.subtitle)
    var tracksContainer: FlexboxLayout = itemView.findViewById(R.id.tracks_container)
    var facilitatorsRecycler: RecyclerView = itemView.findViewById(R.id.facilitators_recycler)
    var locationClick: LinearLayout = itemView.findViewById(R.id.location_click)
    var locationText: TextView = itemView.findViewById(R.id.location_text)
    var subscriptionButton: Button = itemView.findViewById(R.id.button_subscription)
    /**
     * Each row holder owns its own facilitator adapter, so the nested list state belongs to the
     * session last bound here.
     */
    var adapter: FacilitatorListAdapter = FacilitatorListAdapter()

    init {
        // Alpha 0x1a is 26 of 255, about 10% opacity, so the badge gets a faint wash of the accent
        // color rather than a solid fill.
        currentSession.setBackgroundColor(ColorUtils.setAlphaComponent(color, 0x1a))
        title.setTextColor(color)

        facilitatorsRecycler.layoutManager = LinearLayoutManager(itemView.context)
        facilitatorsRecycler.setHasFixedSize(true)
        facilitatorsRecycler.adapter = adapter
    }

    /**
     * position is captured when this is called, so the subscription callback receives the position
     * from the last bind. A session without a room makes the location click a no-op.
     */
    fun bindListeners(sessionItem: SessionItem, position: Int) {
        locationClick.setOnClickListener { v ->
            sessionItem.room?.run { onEventActionDelegate?.onEventLocationClick(v, sessionItem, this) }
        }
        clickableContainer.setOnClickListener { v -> onEventActionDelegate?.onEventClick(v, sessionItem, isElectiveEvents) }
        subscriptionButton.setOnClickListener { onEventActionDelegate?.onEventSubscriptionButtonClick(position, sessionItem) }
    }

    fun bindViewState(event: SessionItem) {
        // Both start and end must be non-null or the !! throws. The raw millis are wrapped in UTC,
        // so they are compared below as plain instants.
        val eventStart = DateTime(event.startDateTime!!.time, DateTimeZone.UTC)
        val eventEnd = DateTime(event.endDateTime!!.time, DateTimeZone.UTC)

        // local wall-clock time expressed as millis, to compare against the UTC-based event times
        val currentTime = DateTime.now().millis + DateTimeZone.getDefault().getOffset(DateTime.now())
        // Both bounds are inclusive. Example: with a +2h device offset at 10:30 local, currentTime
        // equals the millis of 10:30 UTC, so a session stored as 10:00 to 11:00 UTC shows the
        // badge.
        val eventIsHappenedNow = currentTime >= eventStart.millis && currentTime <= eventEnd.millis
        currentSession.setVisibleOrGone(eventIsHappenedNow)

        // TIME_FORMAT_PATTERN gives 12-hour times such as "2:05 PM", rendered for displayTimeZone.
        time.text = event.getFormattedTimePeriod(TIME_FORMAT_PATTERN, displayTimeZone)
        title.text = event.title
        // An empty subtitle hides the view just as null does. When the view is hidden its old text
        // is left in place, but it is not visible.
        if (!event.subtitle.isNullOrEmpty()) {
            subtitle.text = event.subtitle
            subtitle.showIfNeeded()
        } else {
            subtitle.goneIfNeeded()
        }

        // Tracks with a null or empty name are dropped. If none remain, takeIf yields null and the
        // elvis hides the container. apply returns the non-null list, so the elvis fires only in
        // that empty case.
        event.tracks
                .filter { t -> !t.name.isNullOrEmpty() }
                .takeIf { it.isNotEmpty() }
                ?.apply {
                    setupTracksToFlaxBoxLayout(tracksContainer, this)
                    tracksContainer.showIfNeeded()
                } ?: tracksContainer.gone()

        // The else branch still pushes an empty list, because this holder is reused and would
        // otherwise keep the previous session's facilitator rows.
        if (event.facilitators.isNotEmpty()) {
            event.facilitators.also {
                facilitatorsRecycler.showIfNeeded()
                adapter.setList(it)
            }
        } else {
            facilitatorsRecycler.goneIfNeeded()
            adapter.setList(emptyList())
        }

        if (!event.location.isNullOrEmpty()) {
            locationClick.showIfNeeded()
            locationText.text = event.location
        } else {
            locationClick.goneIfNeeded()
        }
        // Comparing with true treats a null flag the same as false.
        if (event.containsMaterials == true) materialsIcon.showIfNeeded() else materialsIcon.goneIfNeeded()
        if (event.allowedAskQuestion == true) questionIcon.showIfNeeded() else questionIcon.goneIfNeeded()

        // This block must run after the icon lines above, because elective mode hides the question
        // and materials icons whatever their flags say.
        if (isElectiveEvents) {
            subscriptionButton.show()
            questionIcon.gone()
            materialsIcon.gone()

            // Every branch sets text, text color and background together, so a recycled button
            // never keeps styling from a different state.
            when (event.getUserSubscriptionAction()) {
                EventUserSubscriptionActionState.ADD -> {
                    subscriptionButton.text = getResString(R.string.add)
                    subscriptionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.medium_aquamarine))
                    subscriptionButton.background = getResDrawable(R.drawable.bg_btn_schedule_add)
                }
                EventUserSubscriptionActionState.REMOVE -> {
                    subscriptionButton.text = getResString(R.string.schedule_in_my_schedulet)
                    subscriptionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_tangerine))
                    subscriptionButton.background = getResDrawable(R.drawable.bg_btn_schedule_remove)
                }
                EventUserSubscriptionActionState.WAIT_LIST -> {
                    subscriptionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_two))
                    subscriptionButton.text = getResString(R.string.schedule_wait_list)
                    subscriptionButton.background = getResDrawable(R.drawable.bg_btn_schedule_waitlist)
                }
                EventUserSubscriptionActionState.ON_WAIT_LIST -> {
                    subscriptionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_two))
                    subscriptionButton.text = getResString(R.string.schedule_on_waitlist)
                    subscriptionButton.background = getResDrawable(R.drawable.bg_btn_schedule_waitlist)
                    // A null or zero waitingCount keeps the generic on-waitlist text. A count of 3
                    // replaces it with the in-line string formatted with 3.
                    event.waitingCount?.takeIf { it > 0 }?.apply {
                        subscriptionButton.text = getResString(R.string.schedule_waiting_list_in_line_2, this)
                    }
                }
                EventUserSubscriptionActionState.REGISTER -> {
                    subscriptionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_two))
                    subscriptionButton.text = getResString(R.string.schedule_register_waitlist)
                    subscriptionButton.background = getResDrawable(R.drawable.bg_btn_schedule_waitlist)
                }
                EventUserSubscriptionActionState.FULL -> {
                    subscriptionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_two40))
                    subscriptionButton.text = getResString(R.string.full)
                    subscriptionButton.background = getResDrawable(R.drawable.bg_btn_schedule_full)
                }
            }
        } else {
            subscriptionButton.gone()
        }
        // The chat icon appears only in non-elective mode, and only when chat is not disabled for
        // the session.
        channelIcon.show(!isElectiveEvents && !event.disableChat)
    }

    /**
     * All existing tags are removed first, so tags do not pile up when the row is rebound.
     */
    private fun setupTracksToFlaxBoxLayout(tracksContainer: FlexboxLayout, tracks: List<Track>) {
        tracksContainer.removeAllViews()
        tracks.forEach { tracksContainer.addView(makeTagView(tracksContainer.context, it)) }
    }

    private fun makeTagView(context: Context, track: Track): View {
        val tagBuilder = AppTagStatic.Builder(context)
        // A tag is checked only when the refine set holds this track's id. A null refineModel or a
        // null set leaves it unchecked.
        val isChecked = refineModel?.trackSelectedSet?.firstOrNull { it == track.id } != null
        tagBuilder.setIsChecked(isChecked)

        track.name?.run {
            tagBuilder.setTagText(this)
            tagBuilder.setMaxTextLineCount(2)
        }

        // The color starts at black_two and is replaced by the track's color string if one is set.
        // A string Color.parseColor rejects, such as "notacolor", is logged and falls back to
        // black_two.
        var trackColor: Int = getResColor(R.color.black_two)
        track.color?.run {
            trackColor = try {
                Color.parseColor(this)
            } catch (e: IllegalArgumentException) {
                L.d("Parse color error!")
                getResColor(R.color.black_two)
            }
        }
        tagBuilder.setContentColor(trackColor)
        tagBuilder.setTextColor(trackColor)
        val tagView = tagBuilder.build()
        // Each tag forwards its own track to the delegate, independent of the row's session click.
        tagView.setOnClickListener { onEventActionDelegate?.onEventTrackClick(track) }
        return tagView
    }

    /**
     * This is an inner class so it and its row holders can reach the outer holder's
     * onEventActionDelegate.
     */
    inner class FacilitatorListAdapter : RecyclerView.Adapter<FacilitatorListAdapter.FacilitatorViewHolder>() {
        private var facilitatorList: List<FacilitatorItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilitatorViewHolder {
            return FacilitatorViewHolder(parent.inflateView(R.layout.list_item_facilitator))
        }

        override fun onBindViewHolder(holder: FacilitatorViewHolder, position: Int) {
            holder.bind(facilitatorList[position])
        }

        override fun getItemCount(): Int = facilitatorList.size

        fun setList(list: List<FacilitatorItem>) {
            facilitatorList = list
            // notifyDataSetChanged rebinds every row, since the old and new lists are not
            // compared.
            notifyDataSetChanged()
        }

        inner class FacilitatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var facilitatorIcon: ImageView = itemView.findViewById(R.id.facilitator_icon)
            var facilitatorName: TextView = itemView.findViewById(R.id.facilitator_name)
            var facilitatorPosition: TextView = itemView.findViewById(R.id.facilitator_position)

            init {
                itemView.setOnClickListener {
                    // The facilitator is looked up in the adapter's current list at click time by
                    // adapter position, not captured when the row was bound.
                    onEventActionDelegate?.onEventPresenterClick(it, facilitatorList[adapterPosition])
                }
                // The avatar click looks up the icon path by layout position and passes the
                // ImageView along with it.
                facilitatorIcon.setOnClickListener { onEventActionDelegate?.openAvatar(facilitatorList[layoutPosition].iconPath, facilitatorIcon) }
            }

            fun bind(model: FacilitatorItem) {
                facilitatorName.text = "${model.firstName} ${model.lastName}"
                facilitatorPosition.text = model.title
                GlideApp.with(itemView.context)
                        .load(model.iconPath)
                        .also {
                            // An initials drawable is built from the first and last name and used
                            // as both placeholder and error image. It shows while the icon loads
                            // and stays if the load fails.
                            DefaultAvatarDrawable.create(
                                    DensityUtils.dpToPx(itemView.resources, 0.5f),
                                    DensityUtils.spToPx(itemView.resources, 14f),
                                    DefaultAppearance.Color.attendeesSectionColor,
                                    model.firstName,
                                    model.lastName
                            ).run {
                                it.placeholder(this).error(this)
                            }
                        }
                        .into(facilitatorIcon)
            }
        }
    }

    companion object {
        /**
         * A Joda-style pattern: h is the hour without a leading zero, mm the minutes, a the AM/PM
         * marker.
         */
        private const val TIME_FORMAT_PATTERN: String = "h:mm a"
    }
}
