/*
 * Binds a search-result row for a SeminarItem. bind ignores any other item type, sends row clicks
 * to the shared handler, and fills the title, date, time and place texts, with matches of the
 * search string bolded through setTextWithSpan. A null search string is treated as empty.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.BPTextUtils
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.helpers.date
import com.solviria.eventsthatflow.ui.common.search.helpers.time
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ItemEventViewHolder(itemView: View,
                          val appearanceColor: Int?,
                          val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is found once per holder, and the cast throws if the layout lacks the id.
     */
    val date = itemView.findViewById(R.id.tv_date) as TextView
    val country = itemView.findViewById(R.id.tv_country) as TextView
    val location = itemView.findViewById(R.id.tv_location) as TextView
    val title = itemView.findViewById(R.id.tv_title) as TextView
    val time = itemView.findViewById(R.id.tv_time) as TextView

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Rows wrapping anything but a SeminarItem return here, and their views and click listener
        // are not touched.
        val event = item.item as? SeminarItem ?: return
        with(itemView) {
            // The handler receives the wrapped item itself, not the ListItem.
            setOnClickListener { this@ItemEventViewHolder.handler.itemViewClicked(item.item) }
        }

        title.setTextWithSpan(event.name ?: "",
            item.searchString ?: "",
            StyleSpan(Typeface.BOLD), true)

        event.date?.let {
            date.setTextWithSpan(it,
                item.searchString ?: "",
                StyleSpan(Typeface.BOLD), true)
        }

        // The view is shown only when a time exists; a null time calls goneIfNeeded instead.
        event.time?.let {
            time.showIfNeeded()
            time.text = it
        } ?: time.goneIfNeeded()

        buildLocationString(item.searchString ?: "", event)
    }

    /**
     * Writes the joined city, state and country into the country view when the join emits, then
     * puts the bolded venue name in the location view.
     */
    private fun buildLocationString(searchString: String, item: SeminarItem) {
        // The country is left out for US events
        BPTextUtils.joinWithoutNull(", ", item.seminarCity ?: "",
            item.seminarState ?: "",
            item.seminarCountry.takeIf { it != "United States" } ?: ""
        ).subscribe {
            country.text = it
        }
        item.location?.let {
            location.setTextWithSpan(it.name ?: "",
                searchString,
                StyleSpan(Typeface.BOLD), true)
        }
    }
}
