/*
 * Binds an ActivityItem search result into a reused row. The title and type are highlighted with
 * the search string. The type icon is loaded with Glide. Catalog category names appear as pills
 * under an "appears in" label, and the estimated time appears as minutes. Colours are set once at
 * construction, while bind shows or hides each optional part every time.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.widget.PillListView
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.getResColor

/**
 * View holder for activity items in search results
 */
class ItemCollectionViewHolder(
    itemView: View,
    val appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.title)
    private val icon: ImageView = itemView.findViewById(R.id.type_icon)
    private val type: TextView = itemView.findViewById(R.id.type)
    private val appearsInLabel: TextView = itemView.findViewById(R.id.tv_label_appears_in)
    private val appearsIn: PillListView = itemView.findViewById(R.id.appears_in)
    private val duration: TextView = itemView.findViewById(R.id.tv_duration)

    init {
        // dusky_blue is the default title colour. A non-null appearanceColor overrides it and also
        // styles the pill list.
        title.setTextColor(getResColor(this, R.color.dusky_blue))
        appearanceColor?.let {
            title.setTextColor(it)
            appearsIn.setAppearance(it)
        }
    }

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Non-activity items are skipped and nothing in the row is reset.
        val activity = item.item as? ActivityItem ?: return
        itemView.setOnClickListener { handler.itemViewClicked(item.item) }

        setTextWithSpan(title, activity.title.orEmpty(), item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
        setTextWithSpan(type, (activity.activityType ?: ""), item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
        GlideApp.with(itemView.context).load(activity.typeIcon).into(icon)
        // With no categories, the label and the pills are hidden and the list is cleared, so pills
        // from a previous binding don't linger.
        if (activity.catalogCategories.isEmpty()) {
            gone(appearsIn)
            gone(appearsInLabel)
            appearsIn.addItems(emptyList())
        } else {
            appearsIn.show()
            appearsInLabel.show()
            appearsIn.addItemsAsString(activity.catalogCategories.map { it.name })
        }
        // A null or zero estimatedTime hides the duration. For example, 45 shows "45 min".
        activity.estimatedTime?.let {
            if (it == 0L) gone(duration)
            else {
                duration.text = "$it min"
                duration.show()
            }

        } ?: gone(duration)
    }

}
