/*
 * Shows the Repository country list in a RecyclerView and narrows it by a search query. getFilter
 * returns one shared Filter. On a worker thread, that Filter keeps the rows that the subclass's
 * filterCode accepts. It then passes them to submitList, where DiffCallback matches old and new
 * rows.
 */
package app.cyletec.libcountrycodepicker

import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.cyletec.libcountrycodepicker.data.CountryData
import app.cyletec.libcountrycodepicker.data.Repository

import java.util.Locale

abstract class CountryAdapter<R : RecyclerView.ViewHolder?>() : ListAdapter<CountryData, R>(DiffCallback()), Filterable {

    /**
     * Receives the query already trimmed and lowercased with the default locale, so
     * implementations should compare against lowercase text.
     */
    abstract fun filterCode(data: CountryData, query: String): Boolean

    init {
        submitList(Repository.data)
    }

    private val filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            val filteredList: MutableList<CountryData> = ArrayList()
            // If there's nothing to filter on, return the original data for your list
            if (charString.isEmpty()) {
                filteredList.addAll(Repository.data.toMutableList())
            } else {
                // The empty check runs before trimming, so a blank query like "  " reaches
                // filterCode as "".
                Repository.data.toMutableList().forEach { data ->
                    if (filterCode(data, charString.trim().lowercase(Locale.getDefault()))) filteredList.add(data)
                }
            }
            val results = FilterResults()
            results.values = filteredList
            results.count = filteredList.size
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // submitList diffs against the shown list with DiffCallback, so only changed rows are
            // rebound.
            submitList(filterResults.values as MutableList<CountryData>)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<CountryData>() {
        override fun areItemsTheSame(oldItem: CountryData, newItem: CountryData): Boolean {
            // Rows with the same code count as one item, even if their name or dial code differs.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: CountryData, newItem: CountryData): Boolean {
            return oldItem == newItem
        }
    }

    override fun getFilter(): Filter {
        return filter
    }
}
