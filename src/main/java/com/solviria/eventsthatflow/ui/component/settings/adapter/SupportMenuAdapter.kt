/*
 * Builds a sectioned support menu in a RecyclerView from (section title, menu items) pairs.
 * createItems flattens these pairs into one ListItem list in which each section header is followed
 * by its items, and getItemViewType picks header or item rows from it. Item rows show an icon, a
 * name, a badge and one of two dividers. The badge and the language entry depend on
 * supportMessageCount and setCurrentLanguage.
 */
package com.solviria.eventsthatflow.ui.component.settings.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.settings.model.SupportMenuItem
import com.solviria.eventsthatflow.ui.widget.AppBadge
import com.solviria.eventsthatflow.utils.extention.getResourceDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class SupportMenuAdapter(items: List<Pair<String, List<SupportMenuItem>>>,
                         val appearanceColor: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var SECTION = 0
    private val ITEM = 1
    /**
     * Count shown on the talk-with-support badge; setting it does not rebind rows, so it appears
     * at the next bind.
     */
    var supportMessageCount: Int = 0
    /**
     * Set only through setCurrentLanguage; while null, the language entry is drawn like any other
     * item.
     */
    private var currentLanguage: Language? = null
    private var items: MutableList<ListItem> = mutableListOf()

    init {
        createItems(items)
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isSection) {
            SECTION
        } else {
            ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM -> ViewHolder(parent.inflateView(R.layout.list_item_support_item))
            SECTION -> SectionViewHolder(parent.inflateView(R.layout.list_item_support_section))
            else -> throw RuntimeException("Unknown type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM) {
            onBindViewItemHolder(holder as ViewHolder, position)
        } else {
            onBindViewSectionHolder(holder as SectionViewHolder, position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun onBindViewSectionHolder(holder: SectionViewHolder, position: Int) {
        holder.name.text = items[position].section
    }

    /**
     * True for section header rows, whose getItem result is null.
     */
    fun isHeader(position: Int): Boolean {
        return items[position].isSection
    }

    fun getItem(position: Int): SupportMenuItem? {
        return items[position].item
    }

    fun setData(list: List<Pair<String, List<SupportMenuItem>>>) {
        createItems(list)
        notifyDataSetChanged()
    }

    fun setCurrentLanguage(currentLanguage: Language) {
        // A language missing its code or name is ignored, so the previous language and the current
        // rows stay unchanged.
        if (currentLanguage.code != null && currentLanguage.name != null) {
            this.currentLanguage = currentLanguage
            notifyDataSetChanged()
        }
    }

    private fun onBindViewItemHolder(holder: ViewHolder, position: Int) {
        val item = items[position].item as SupportMenuItem

        // An item with id -1 is the language entry: once a language is set, its icon is looked up
        // from the lowercased language code, and its name gets the language name in parentheses.
        if (item.id == -1 && currentLanguage != null) {
                holder.icon.setImageResource(holder.getResourceDrawable(currentLanguage?.code?.toLowerCase() ?: ""))
                holder.name.text = "${item.name} (${currentLanguage?.name})"
        } else {
            // Otherwise id is loaded through Glide as the icon resource.
            GlideApp.with(holder.itemView)
                .load(item.id)
                .into(holder.icon)
            holder.name.setText(item.name)
        }
        if (item.id == R.drawable.ic_support_talk_with_sopport) {
            holder.badge.setBadge(supportMessageCount)
        } else {
            holder.badge.setBadge(0)
        }

        when {
            // ListItem has no equals, so this compares references and matches only the final row
            // of the whole list. For [A, x, y, B, z], z shows the closing divider, y (ending
            // section A) shows none, and x shows the regular one.
            items[position] == items.last() -> {
                holder.lastLine.show()
                holder.line.gone()
            }
            items[position].lastInSection -> {
                holder.lastLine.gone()
                holder.line.gone()
            }
            else -> {
                holder.lastLine.gone()
                holder.line.show()
            }
        }
    }

    private fun createItems(items: List<Pair<String, List<SupportMenuItem>>>) {
        this.items.clear()
        items.forEach {
            // The section header goes first, then its items, so positions follow display order.
            this.items.add(SupportMenuAdapter.ListItem(it.first))
            val data = it.second.map {
                ListItem(it)
            }
            // Marks the end of each section for the divider choice; a section with no items makes
            // last() throw NoSuchElementException.
            data.last().lastInSection = true
            this.items.addAll(data)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val name: TextView = itemView.findViewById(R.id.name)
        val badge: AppBadge = itemView.findViewById(R.id.badge)
        val line: View = itemView.findViewById(R.id.divider)
        val lastLine: View = itemView.findViewById(R.id.divider_last)

        init {
            // The badge color is set once per holder from the constructor's appearanceColor.
            badge.setColor(appearanceColor)
            badge.setTextColor(Color.WHITE)
        }
    }

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val dividerRoot: ConstraintLayout = itemView.findViewById(R.id.cl_divider_root)

        init {
            // 255 * 10 / 100 is 25 in integer math, about a tenth of full opacity for the divider
            // tint.
            dividerRoot.backgroundTintList = ColorStateList.valueOf(appearanceColor)
                .withAlpha(255 * 10 / 100)
        }
    }


    /**
     * One flattened row: either a section title with isSection true or a menu item, depending on
     * which constructor is used.
     */
    class ListItem {
        var section: String? = null
        var item: SupportMenuItem? = null
        var isSection: Boolean = false
        var lastInSection = false

        constructor(section: String) {
            this.section = section
            this.isSection = true
        }

        constructor(item: SupportMenuItem) {
            this.item = item
            this.isSection = false
        }
    }

}
