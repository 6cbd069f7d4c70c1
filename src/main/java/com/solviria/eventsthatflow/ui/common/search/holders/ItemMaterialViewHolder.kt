/*
 * Renders one material result in a search list: a title and type with the search string in bold, a
 * type icon loaded through Glide, and a row of pills listing where the material is used. The
 * constructor sets the colours once per holder. bind runs for each row the holder shows; it fills
 * the views from the list item and sends row taps to the shared click handler.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.ui.widget.PillListView
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.show

class ItemMaterialViewHolder(
    itemView: View,
    val appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {
    private val title by lazy {
        itemView.findViewById<TextView>(R.id.title)
    }
    private val type by lazy {
        itemView.findViewById<TextView>(R.id.type)
    }
    private val icon by lazy {
        itemView.findViewById<ImageView>(R.id.type_icon)
    }
    private val appearsInLabel: TextView = itemView.findViewById<TextView>(R.id.tv_label_appears_in)

    private val appearsIn by lazy {
        itemView.findViewById<PillListView>(R.id.appears_in)
    }

    /**
     * Colours are applied once, when the holder is created, rather than in bind. The dusky blue
     * default is overwritten whenever an appearance colour was supplied.
     */
    init {
        title.setTextColor(getResColor(R.color.dusky_blue))

        if (appearanceColor != null) {
            title.setTextColor(appearanceColor)
            appearsIn.setAppearance(appearanceColor)
        }
    }

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Items of any other type leave the row untouched, so it keeps whatever the previous bind
        // set.
        val data = item.item as? MaterialItemViewModel ?: return
        itemView.setOnClickListener {
            handler.itemViewClicked(item.item)
        }
        setTextWithSpan(
            title,
            data.title,
            item.searchString ?: "",
            StyleSpan(Typeface.BOLD),
            true
        )
        setTextWithSpan(
            type,
            data.type,
            item.searchString ?: "",
            StyleSpan(Typeface.BOLD),
            true
        )

        GlideApp.with(itemView.context)
            .load(data.typeIconRes)
            .into(icon)

        // Both branches set visibility explicitly, because a recycled holder may still show the
        // pills and label from an earlier row.
        if (data.usedIn.isEmpty()) {
            appearsIn.gone()
            appearsInLabel.gone()
            appearsIn.addItems(emptyList())
        } else {
            appearsIn.show()
            appearsInLabel.show()
            // usedIn holds one entry per line, so "A\nB" yields the two pills A and B.
            val items = data.usedIn.split("\n")
            appearsIn.addItemsAsString(items)
        }
    }
}
