/*
 * Backs a searchable list of items of any type; subclasses supply each item's display text and
 * what a tap does. performFiltering picks matches from a copy of the list given at construction,
 * and publishResults replaces the adapter's contents with them. getView binds each shown row to
 * its item's text and a click handler. The lock guards originalItems, which filtering creates on
 * first use and then only reads.
 */
package com.solviria.eventsthatflow.ui.widget.filterview.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.solviria.eventsthatflow.R
import java.util.Locale

abstract class FilterSearchSimpleAdapter<T>(
    context: Context,
    items: List<T>,
) : ArrayAdapter<T>(context, 0, items.toMutableList()) {
    companion object {
        private val LAYOUT_LIST_ITEM: Int = R.layout.list_item_filter_search
        private val VIEW_ID_LIST_ITEM_TITLE: Int = R.id.filter_search_list_item_title
    }

    private val lock: Any = Any()
    /**
     * Null until the first filter pass; after that every pass filters this copy of the
     * constructor's list, not the adapter's current contents, so a shorter query widens the
     * results again.
     */
    private var originalItems: List<T>? = null
    private val contentFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            if (originalItems == null) {
                synchronized(lock) {
                    originalItems = ArrayList(items)
                }
            }

            val filteredValues: List<T>

            // A null or empty query returns a copy of every original item.
            if (constraint.isNullOrEmpty()) {
                val snapshot = synchronized(lock) {
                    ArrayList(originalItems.orEmpty())
                }

                filteredValues = snapshot
                filterResults.values = filteredValues
                filterResults.count = filteredValues.size
            } else {
                // Names are lowercased with the same default locale, making the match
                // case-insensitive.
                val constraintStr = constraint.toString().lowercase(Locale.getDefault())

                val snapshot = synchronized(lock) {
                    ArrayList(originalItems.orEmpty())
                }

                val result = ArrayList<T>()
                for (item: T in snapshot) {
                    val itemName: String = getDisplayString(item).lowercase(Locale.getDefault())

                    // A match at the start of the whole name skips the word scan.
                    if (itemName.startsWith(constraintStr)) {
                        result.add(item)
                        continue
                    }

                    // Otherwise match the constraint against the start of any word
                    val words: List<String> = itemName.split(Regex(" "))
                    // Splitting on single spaces leaves empty parts for repeated or trailing
                    // spaces: for "rock  jazz " the parts are rock, "", jazz, "", wordsEnd is 2,
                    // and only the trailing empty part is dropped. Empty parts never match because
                    // the constraint is non-empty here.
                    val wordsEnd: Int = words.indexOfLast(String::isNotEmpty)
                    val wordsNotEmpty: List<String> =
                        if (wordsEnd < 0) emptyList() else words.take(wordsEnd + 1)
                    for (word: String in wordsNotEmpty) {
                        if (word.startsWith(constraintStr)) {
                            result.add(item)
                            break
                        }
                    }
                }

                filteredValues = result
                filterResults.values = filteredValues
                filterResults.count = filteredValues.size
            }

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            clear()
            @Suppress("UNCHECKED_CAST")
            addAll(results.values as List<T>)
            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getFilter(): Filter = contentFilter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder

        // Views without a ViewHolder tag are inflated fresh, while recycled ones reuse their
        // holder, so findViewById runs once per inflated row.
        if (convertView == null || convertView.tag == null) {
            view = LayoutInflater.from(context).inflate(LAYOUT_LIST_ITEM, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }

        val item: T? = getItem(position)

        viewHolder.name.text = item?.let { getDisplayString(it) }
        // The item is looked up again at click time, so the listener reports whatever sits at this
        // position then and ignores a null item.
        viewHolder.view.setOnClickListener {
            getItem(position)?.let { onItemSelected(it) }
        }

        return view
    }

    /**
     * Used both for the row title and for query matching.
     */
    abstract fun getDisplayString(item: T): String

    abstract fun onItemSelected(item: T)

    private class ViewHolder(val view: View) {
        val name: TextView = view.findViewById(VIEW_ID_LIST_ITEM_TITLE)
    }
}
