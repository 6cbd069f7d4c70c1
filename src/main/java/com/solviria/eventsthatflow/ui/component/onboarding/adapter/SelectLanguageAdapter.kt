/*
 * Shows a language picker as one RecyclerView list that mixes header rows and language rows.
 * setData builds that list as a header, the fixed English entry, a second header, then every
 * supplied language whose code differs from English. It also picks the starting selection:
 * English, unless a row matches the language passed earlier to setDefaultLanguage, so that call
 * must come first. Clicks on language rows move the shared selectedPosition and redraw the old and
 * new rows, and bind reads it to style each row. getSelectedLanguage returns the language at
 * selectedPosition.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResourceDrawable
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import java.util.Locale

class SelectLanguageAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinal of each value serves as the integer view type passed between getItemViewType and
     * onCreateViewHolder.
     */
    enum class Type { Header, Item }

    private var data: List<ListItem> = emptyList()
    /**
     * -1 means nothing is selected yet; after setData it holds the list index of a language row, 1
     * or higher.
     */
    var selectedPosition: Int = -1
    /**
     * Only setDefaultLanguage sets this, and setData reads it to preselect the matching row.
     */
    private var previousSelectedLanuage: Language? = null

    override fun getItemViewType(position: Int): Int {
        // A row counts as a header when its ListItem was built from a string.
        return when (data[position].isHeader()) {
            true -> Type.Header.ordinal
            false -> Type.Item.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type.Header.ordinal ->
                HeaderViewHolder(
                    parent.inflateView(
                        R.layout.list_item_select_language_header
                    )
                )
            else ->
                ItemViewHolder(
                    parent.inflateView(
                        R.layout.list_item_select_language
                    )
                )
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // These casts match because onCreateViewHolder creates the holder class from the same
            // view type.
            Type.Header.ordinal -> onBindHeaderViewHolder(holder as HeaderViewHolder, position)
            else -> onBindItemViewHolder(holder as ItemViewHolder, position)
        }
    }

    /**
     * The English entry is always pinned under the first header, whatever languages are supplied.
     */
    private val default = Language(Locale.ENGLISH.language, "English")

    private fun onBindHeaderViewHolder(
        holder: HeaderViewHolder,
        position: Int
    ) {
        val item = data[position]
        holder.name.text = item.header
    }

    private fun onBindItemViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        val item = data[position].item!!
        holder.bind(item)
        // Every row except the last in the list shows a separator.
        holder.line.show(position != data.lastIndex)
    }

    fun setData(languages: List<Language>) {
        val listItems = mutableListOf<ListItem>()

        val defaultHeader =
            context.getString(R.string.onboarding_select_language_default_header)
        listItems.add(ListItem(defaultHeader))
        listItems.add(ListItem(default))
        // The English row sits at index 1, so by default selectedPosition is 1.
        selectedPosition = listItems.lastIndex

        val availableHeader =
            context.getString(R.string.onboarding_select_language_available_header)
        listItems.add(ListItem(availableHeader))
        // Example: with languages [en, de, fr] and a previous choice of de, en is dropped, de
        // lands at index 3 and fr at 4, the list has 5 rows and selectedPosition becomes 3.
        languages
            .filter { it.code != default.code }
            .forEach {
                listItems.add(ListItem(it))
                if (it.code == previousSelectedLanuage?.code) {
                    selectedPosition = listItems.lastIndex
                }
            }

        this.data = listItems
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    fun setDefaultLanguage(previousSelectedLanuage: Language) {
        // A language with a null code is ignored, and any earlier value is kept.
        if (previousSelectedLanuage.code != null) {
            this.previousSelectedLanuage = previousSelectedLanuage
        }
    }

    fun getSelectedLanguage(): Language? {
        return this.data[this.selectedPosition].item
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.language_name)
        val flag: ImageView = itemView.findViewById(R.id.flag)
        val line: View = itemView.findViewById(R.id.separator)
        val select: ImageView = itemView.findViewById(R.id.select)

        init {
            itemView.setOnClickListener {
                // The old row is remembered only when it differs from the clicked row, so it can
                // be redrawn as unselected.
                val selectedItemPosition = when {
                    layoutPosition != selectedPosition && selectedPosition != -1 -> selectedPosition
                    else -> -1
                }
                selectedPosition = layoutPosition
                notifyItemChanged(selectedPosition)
                if (selectedItemPosition != -1) {
                    notifyItemChanged(selectedItemPosition)
                }
            }
        }

        fun bind(languageModelApi: Language) {
            name.text = languageModelApi.name
            // The flag drawable is looked up by the lowercased language code; a null code falls
            // back to an empty name.
            val languageFlagIconData = languageModelApi.code?.toLowerCase() ?: ""
            flag.setImageResource(getResourceDrawable(languageFlagIconData))
            // A row is styled as selected when its layout position equals the shared
            // selectedPosition.
            when (selectedPosition) {
                layoutPosition -> {
                    select.show()
                    name.setTextColor(getResColor(R.color.black_two))
                }
                else -> {
                    select.gone()
                    name.setTextColor(getResColor(R.color.black_two40))
                }
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.header)
    }

    /**
     * Each instance holds exactly one of header or item, and the other is null; isHeader relies on
     * this.
     */
    class ListItem {

        constructor(header: String) {
            this.header = header
            this.item = null
        }

        constructor(item: Language) {
            this.item = item
            this.header = null
        }

        fun isHeader(): Boolean = header != null

        val header: String?
        val item: Language?
    }
}
