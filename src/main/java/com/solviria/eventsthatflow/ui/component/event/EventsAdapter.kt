/*
 * Shows seminars as RecyclerView rows with an image, name, date, time range and place, and adds a
 * section header above a row where the year or first letter of the name changes. setList loads the
 * data: it records the arrange type, sorts by start time or by name to match, replaces the shared
 * data list and refreshes. onBindViewHolder then compares each item with the one before it to
 * choose the header, and bind fills in the rest of the row. Clicks go to the listener given to
 * setOnSeminarItemClickListener, and calculateCurrentPosition finds the row of the seminar that
 * SeminarUtils reports.
 */
package com.solviria.eventsthatflow.ui.component.event

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.BPTextUtils
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.ui.component.event.filter.EventsFilterModel
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.isTimeInEndOfDay
import com.solviria.eventsthatflow.utils.extention.isTimeInStartOfDay
import com.solviria.eventsthatflow.utils.extention.show
import kotlin.LazyThreadSafetyMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.functions.Action1
import java.util.Locale
import java.util.TimeZone

/**
 * Rows are inflated from list_item_seminar_item, and the Glide RequestManager passed in loads
 * every row's background image.
 */
class EventsAdapter(private val requestManager: RequestManager) : androidx.recyclerview.widget.RecyclerView.Adapter<EventsAdapter.SeminarItemViewHolder>() {

    /**
     * Holds the items in the order setList sorted them, and the header checks in onBindViewHolder
     * depend on that order.
     */
    val data = mutableListOf<SeminarItem>()
    private var onSeminarItemClickListener: OnSeminarItemClickListener? = null
    /**
     * Selects the header rule in onBindViewHolder and, through setList, the sort key; it is DATE
     * until setList is first called.
     */
    private var dataArrangeType = EventsFilterModel.ArrangeType.DATE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeminarItemViewHolder {
        val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.list_item_seminar_item, parent, false)
        return SeminarItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SeminarItemViewHolder, position: Int) {
        val item = data[position]

        when (dataArrangeType) {
            EventsFilterModel.ArrangeType.DATE -> {
                // The first row never gets a header. Example: rows starting in 2023, 2023 and 2024
                // show a header "2024" only on the third row.
                if (position != 0 && DateTime(data[position - 1].startDateTime).year < DateTime(data[position].startDateTime).year) {
                    holder.header.text = DateTime(data[position].startDateTime).year().asString
                    holder.header.visibility = View.VISIBLE
                } else {
                    holder.header.visibility = View.GONE
                }
                holder.bind(item)
            }
            EventsFilterModel.ArrangeType.NAME -> {
                // Compares first characters exactly, so case matters here as it does in the sort.
                // Example: "Alpha", "Atlas", "Beta" puts a header "B" only on the third row.
                if (position != 0 && data[position - 1].name?.first() != data[position].name?.first()) {
                    holder.bind(item)
                    holder.header.text = data[position].name?.first().toString()
                    holder.header.visibility = View.VISIBLE
                } else {
                    holder.header.visibility = View.GONE
                    holder.bind(item)
                }
            }
        }
    }

    fun setList(list: List<SeminarItem>, arrangeType: EventsFilterModel.ArrangeType) {
        dataArrangeType = arrangeType

        val sortedList = when (arrangeType) {
            // sortedBy keeps equal keys in their given order and puts items with a null key first.
            EventsFilterModel.ArrangeType.DATE -> list.sortedBy { it.startDateTime }
            EventsFilterModel.ArrangeType.NAME -> list.sortedBy { it.name }
        }

        data.clear()
        data.addAll(sortedList)
        // Refreshes the whole list, so every visible row rebinds and works out its header again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnSeminarItemClickListener(onSeminarItemClickListener: OnSeminarItemClickListener) {
        this.onSeminarItemClickListener = onSeminarItemClickListener
    }

    /**
     * Returns the index of the last matching item, or 0 when nothing matches, so a miss looks the
     * same as a match on the first row.
     */
    fun calculateCurrentPosition(): Int {
        var idx = 0
        val id = SeminarUtils.getSeminarId()

        for (item in data) {
            if (item.seminarId == id) {
                idx = data.indexOf(item)
            }
        }

        return idx;
    }

    inner class SeminarItemViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        var background = itemView.findViewById<ImageView>(R.id.background)
        var date = itemView.findViewById<TextView>(R.id.date)
        var country = itemView.findViewById<TextView>(R.id.country)
        var location = itemView.findViewById<TextView>(R.id.location)
        var title = itemView.findViewById<TextView>(R.id.title)
        var header = itemView.findViewById<TextView>(R.id.textView_text_header)
        var time = itemView.findViewById<TextView>(R.id.time)
        /**
         * Read once when the holder is created, so existing rows do not see a later change of the
         * device time zone.
         */
        private val currentUserTimeZone: TimeZone = TimeZone.getDefault()

        /**
         * Holds the zone's short English daylight-time name in upper case. It is built once per
         * holder on first use and appended to the time text.
         */
        private val currentUserTimeZoneText: String by lazy(LazyThreadSafetyMode.NONE) {
            currentUserTimeZone.getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH).toUpperCase(Locale.ENGLISH)
        }

        init {
            // The listener is read at click time, so one set after the rows exist still gets
            // clicks. The item is looked up by the holder's current adapter position.
            itemView.setOnClickListener { view -> onSeminarItemClickListener?.onSeminarItemClick(view, data[adapterPosition]) }
        }

        fun bind(item: SeminarItem) {
            title.text = item.name

            val seminarDateString = item.seminarDateString
            if (!TextUtils.isEmpty(seminarDateString)) {
                // Everything from the last comma on is cut; a string with no comma is shown whole.
                // The date is left as before when the string is empty, so a recycled row can keep
                // an old date.
                val index = seminarDateString!!.lastIndexOf(',')
                date.text = if (index < 0) seminarDateString else seminarDateString.substring(0, index)
            }

            // Reads the stored start and end as UTC instants, so they format as UTC wall time;
            // they serve as the fallback when no UTC field is set.
            val startTimeInLocalTimeZone = if (item.startDateTime != null) DateTime(item.startDateTime, DateTimeZone.UTC) else null
            val endTimeInLocalTimeZone = if (item.endDateTime != null) DateTime(item.endDateTime, DateTimeZone.UTC) else null
            var startTimeInUserTimeZone: DateTime? = null
            var endTimeInUserTimeZone: DateTime? = null

            if (item.startDateTimeUTC != null) {
                // Shifts the instant by the user's offset at that moment but keeps UTC as the
                // zone, so formatting gives the user's wall clock. Example: 14:00 UTC with a -5
                // hour offset becomes 9:00, shown as "9 am".
                startTimeInUserTimeZone = DateTime(item.startDateTimeUTC!!.time + currentUserTimeZone.getOffset(item.startDateTimeUTC!!.time), DateTimeZone.UTC)
            }

            if (item.endDateTimeUTC != null) {
                endTimeInUserTimeZone = DateTime(item.endDateTimeUTC!!.time + currentUserTimeZone.getOffset(item.endDateTimeUTC!!.time), DateTimeZone.UTC)
            }

            // A side of the range is shown only when that bound exists and the helper checks find
            // it is not at the day's start or end. Whole-day bounds leave that side out.
            val startsOnHour = startTimeInLocalTimeZone != null && !isTimeInStartOfDay(startTimeInLocalTimeZone)
            val endsOnHour = endTimeInLocalTimeZone != null && !isTimeInEndOfDay(endTimeInLocalTimeZone)

            var timeRange: String

            if (startsOnHour && endsOnHour) {
                // User-zone times are used only when both exist; otherwise both sides come from
                // the UTC fallback values.
                timeRange = if (startTimeInUserTimeZone != null && endTimeInUserTimeZone != null) {
                    ("${startTimeInUserTimeZone.toString("h:mm a ")}${itemView.context.getString(R.string.to)}${endTimeInUserTimeZone.toString(" h:mm a ")}")
                } else {
                    (startTimeInLocalTimeZone!!.toString("h:mm a ") + itemView.context.getString(R.string.to) + endTimeInLocalTimeZone!!.toString(" h:mm a"))
                }

                time.show()
            } else if (startsOnHour) {
                timeRange = startTimeInUserTimeZone?.toString("h:mm a ") ?: startTimeInLocalTimeZone!!.toString("h:mm a")

                time.show()
            } else if (endsOnHour) {
                timeRange = if (endTimeInUserTimeZone != null) {
                    itemView.context.getString(R.string.to) + endTimeInUserTimeZone.toString(" h:mm a ")
                } else {
                    itemView.context.getString(R.string.to) + endTimeInLocalTimeZone!!.toString(" h:mm a")
                }

                time.show()
            } else {
                timeRange = "";
                gone(time)
            }

            // Removing ":00" drops whole-hour minutes, so "5:00 PM" becomes "5 pm" while "5:30 PM"
            // stays. Lowercasing runs before the zone name is added, so the zone name stays upper
            // case. The zone name is added whenever either user-zone time exists, even when the
            // text used the fallback values.
            time.text = timeRange.replace(":00", "").toLowerCase(Locale.ENGLISH) + if (startTimeInUserTimeZone != null || endTimeInUserTimeZone != null) currentUserTimeZoneText else "";

            buildLocationString(item)

            // thumbnail(0.3f) makes Glide show a copy at 30 percent size while the full image
            // loads.
            requestManager.load(item.imageInListPath).thumbnail(0.3f).into(background)
        }

        private fun buildLocationString(item: SeminarItem) {
            val delimer = ", "
            val city = item.seminarCity
            val state = item.seminarState
            val seminarCountry = item.seminarCountry
            // The country is left out for seminars in the United States
            val country = if ("United States" == seminarCountry) "" else seminarCountry ?: ""
            // Missing parts become empty strings rather than null before they are joined.
            val split = arrayOf(if (city != null) city else "", if (state != null) state else "", country)

            // The local value named country hides the view of the same name, so the view is
            // reached as this.country, and the joined text goes there.
            BPTextUtils.joinWithoutNull(delimer, *split).subscribe(Action1 { str -> this.country.setText(str) })

            val location = item.location
            // Without a location the view keeps its previous text, which can come from a recycled
            // row.
            if (location != null) {
                this.location.text = location.name
            }
        }

    }

    /**
     * Receives the clicked row view together with its item.
     */
    interface OnSeminarItemClickListener {
        fun onSeminarItemClick(view: View, item: SeminarItem)
    }
}
