/*
 * Binds one search result that is an Event into a schedule row: time range, name, subtitle,
 * coloured track tags, a nested list of facilitators, and location. `bind` is the entry point; it
 * fills or hides each section, so a recycled holder never keeps stale data from an earlier event.
 * Track tags are built as `AppTagStatic` views and added to a `FlexboxLayout`. Facilitators go
 * through the inner `FacilitatorListAdapter`, which is created once per holder and fed a new list
 * on every bind. The time text comes from `formatEventPeriod` and the patterns in the companion
 * object.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.widget.AppTagStatic
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Row holder for schedule search results; `appearanceColor` is stored but not read by any code
 * here, while `handler` receives row clicks.
 */
class ItemScheduleViewHolder(itemView: View,
                             val appearanceColor: Int?,
                             val handler: BaseSearchAdapter.ListItemClickHandler) : RecyclerView.ViewHolder(itemView) {

    private val time: TextView = itemView.findViewById(R.id.time)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    private val tracksContainer: FlexboxLayout = itemView.findViewById(R.id.tracks_container)
    private val facilitatorsList: RecyclerView = itemView.findViewById(R.id.facilitators_recycler)
    private val locationText: TextView = itemView.findViewById(R.id.tv_location)
    private val locationImage: ImageView = itemView.findViewById(R.id.iv_location)

    /**
     * One adapter per row holder, kept across binds; `bind` swaps its list rather than creating a
     * new adapter.
     */
    var adapter: FacilitatorListAdapter = FacilitatorListAdapter()

    /**
     * The nested facilitator list is set up once here, because this block runs when the holder is
     * created, not on each bind.
     */
    init {
        facilitatorsList.layoutManager = LinearLayoutManager(itemView.context)
        facilitatorsList.setHasFixedSize(true)
        facilitatorsList.adapter = adapter
    }

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Items that are not an Event return at once, leaving every view as the previous bind left
        // it.
        val eventItem = item.item as? Event ?: return
        itemView.setOnClickListener {
            handler.itemViewClicked(eventItem)
        }
        // Epoch millis are read as UTC, so the shown time is the UTC wall-clock time, not the
        // device's local time.
        val eventTimePeriod = formatEventPeriod(
                eventItem.startDateTime?.time?.let { DateTime(it, DateTimeZone.UTC) },
                eventItem.endDateTime?.time?.let { DateTime(it, DateTimeZone.UTC) })
        // Time, title and location each get the item's search string and a bold span; a null
        // search string or null text becomes an empty string.
        time.setTextWithSpan(eventTimePeriod ?: "", item.searchString
                ?: "", StyleSpan(Typeface.BOLD), true)
        title.setTextWithSpan(eventItem.name ?: "", item.searchString
                ?: "", StyleSpan(Typeface.BOLD), true)
        if (!eventItem.subtitle.isNullOrEmpty()) {
            subtitle.text = eventItem.subtitle
            subtitle.showIfNeeded()
        } else {
            subtitle.goneIfNeeded()
        }

        // Tracks without a name are dropped, so the container is hidden when every track is
        // nameless.
        val tracksList = eventItem.tracks.filterNot { it.name.isNullOrEmpty() }
        if (tracksList.isNotEmpty()) {
            setupTracksToFlaxBoxLayout(tracksContainer, tracksList)
            tracksContainer.showIfNeeded()
        } else {
            tracksContainer.goneIfNeeded()
        }
        if (eventItem.facilitators.isNotEmpty()) {
            adapter.setList(eventItem.facilitators)
            facilitatorsList.showIfNeeded()
        } else {
            // An empty list is set even when hidden, so a recycled row does not keep the previous
            // event's facilitators in its adapter.
            adapter.setList(emptyList())
            facilitatorsList.goneIfNeeded()
        }
        if (!eventItem.location.isNullOrEmpty()) {
            locationText.showIfNeeded()
            locationText.setTextWithSpan(eventItem.location, item.searchString
                    ?: "", StyleSpan(Typeface.BOLD), true)
            locationImage.showIfNeeded()
        } else {
            locationText.goneIfNeeded()
            locationImage.goneIfNeeded()
        }
    }

    private fun setupTracksToFlaxBoxLayout(tracksContainer: FlexboxLayout, items: List<Track>) {
        // Old tags are cleared first; otherwise a recycled row would append this event's tags
        // after the previous event's.
        tracksContainer.removeAllViews()
        items.forEach {
            val tagView = makeTagView(tracksContainer.context, it)
            tracksContainer.addView(tagView)
        }
    }

    /**
     * Builds one tag whose content and text share a colour. When `color` is null, or
     * `Color.parseColor` rejects it (for example, a value missing the leading '#'), the default
     * `black_two` colour stays and only a debug log is written.
     */
    private fun makeTagView(context: Context, tag: Track): View {
        val builder = AppTagStatic.Builder(context)
        tag.name?.let {
            builder.setTagText(it)
            builder.setMaxTextLineCount(2)
        }
        // Set default color for unspecified color
        var contentColor: Int = getResColor(R.color.black_two)
        tag.color?.let {
            try {
                contentColor = Color.parseColor(it)
            } catch (e: IllegalArgumentException) {
                L.d("Parse color error!")
            }
        }
        builder.setContentColor(contentColor)
        builder.setTextColor(contentColor)
        return builder.build()
    }

    /**
     * Returns the full date-time of the start plus the end time only when both fall on the same
     * day of the same year, for example "<weekday>, <month> <day> @ 9:00 AM - 5:30 PM". A null
     * end, or an end on another day, gives just the start text. A null start gives null.
     */
    private fun formatEventPeriod(startDateTime: DateTime?, endDateTime: DateTime?): String? {
        return if (startDateTime != null && startDateTime?.dayOfYear() == endDateTime?.dayOfYear() &&
                startDateTime?.year() == endDateTime?.year()) {
            "${startDateTime?.toString(DATE_TIME_DEFAULT)} - ${endDateTime?.toString(TIME_FORMAT_PATTERN)}"
        } else {
            startDateTime?.toString(DATE_TIME_DEFAULT)
        }
    }

    /**
     * Inner class, so it can use the outer holder's context; it shows the facilitator rows of a
     * single event.
     */
    inner class FacilitatorListAdapter : RecyclerView.Adapter<FacilitatorListAdapter.FacilitatorViewHolder>() {

        private var facilitatorList: List<FacilitatorItem> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilitatorViewHolder {
            return FacilitatorViewHolder(parent.inflateView(R.layout.list_item_facilitator))
        }

        override fun onBindViewHolder(holder: FacilitatorViewHolder, position: Int) {
            holder.bind(facilitatorList[position])
        }

        override fun getItemCount(): Int = facilitatorList.size

        /**
         * Replaces the list reference and redraws every row; there is no per-item diffing.
         */
        fun setList(list: List<FacilitatorItem>) {
            facilitatorList = list
            notifyDataSetChanged()
        }

        inner class FacilitatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private var facilitatorIcon: ImageView = itemView.findViewById(R.id.facilitator_icon)
            private var facilitatorName: TextView = itemView.findViewById(R.id.facilitator_name)
            private var facilitatorPosition: TextView = itemView.findViewById(R.id.facilitator_position)

            fun bind(model: FacilitatorItem) {
                facilitatorName.text = "${model.firstName} ${model.lastName}"
                facilitatorPosition.text = model.title
                // The generated avatar is used both while the image loads and when loading fails,
                // so a missing `iconPath` still shows an avatar.
                val defaultAvatarDrawable = DefaultAvatarDrawable.create(
                        DensityUtils.dpToPx(itemView.resources, 0.5F),
                        DensityUtils.spToPx(itemView.resources, 14F),
                        DefaultAppearance.Color.attendeesSectionColor,
                        model.firstName,
                        model.lastName)
                GlideApp.with(itemView.context).load(model.iconPath)
                        .placeholder(defaultAvatarDrawable)
                        .error(defaultAvatarDrawable)
                        .into(facilitatorIcon)
            }
        }
    }

    companion object {
        /**
         * `DATE_TIME_DEFAULT` embeds this time pattern, so changing it changes both the start and
         * end formats.
         */
        private const val TIME_FORMAT_PATTERN = "h:mm a"
        private const val DATE_TIME_DEFAULT = "EEEE, MMMM d @ $TIME_FORMAT_PATTERN"
    }

}
