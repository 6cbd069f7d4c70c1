/*
 * Overlay panel listing mention suggestions. It inflates its layout and wires a RecyclerView to a
 * MentionSuggestionsAdapter with divider and header decorations. Data, filtering and item clicks
 * are forwarded to that adapter. A tap on the panel itself hides it, and an empty-state text
 * follows the adapter's empty-state callback.
 */
package com.solviria.eventsthatflow.ui.component.mention

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionModel
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.extention.*

@SuppressLint("ViewConstructor")
class MentionListView @JvmOverloads
constructor(context: Context,
            attr: AttributeSet? = null,
            style: Int = 0) : FrameLayout(context, attr, style) {

    // The lookups are lazy and unsynchronized, so they must be read only after the inflate in
    // init, and only on the UI thread.
    private val list by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.rv_mention_list) }
    private val emptyView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_mention_empty) }
    // Declared before init, so it is already built when init attaches it.
    private val adapter = MentionSuggestionsAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mention_list, this, true)

        // Being clickable makes the panel consume touches instead of passing them to views beneath
        // it.
        isClickable = true
        isFocusable = true
        layoutTransition = LayoutTransition()

        setOnClickListener { this@MentionListView.gone() }
        // The empty view's visibility is the inverse of the flag the adapter reports.
        adapter.registerEmptyStateChangeListener { emptyView.show(!it) }
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(context)
        // Adds a divider tinted from the platinum color, then marks header rows by adapter type;
        // the i >= 0 guard keeps negative positions such as RecyclerView.NO_POSITION out of
        // getItemViewType.
        list.addItemDecoration(TagItemDividerItemDecoration(getResDrawable(R.drawable.divider_15)!!
                .apply { setTint(getResColor(R.color.platinum).setAlphaColor(0.6f)) }))
        // Item view type 0 marks the header rows
        list.addItemDecoration(
                HeaderItemDecoration(list, false) { i -> i >= 0 && adapter.getItemViewType(i) == MentionSuggestionsAdapter.TYPE_HEADER })
    }

    fun setData(data: MentionSuggestionsData) = adapter.setData(data)

    fun isEmpty() = adapter.isEmpty()

    fun filter(filter: String) = adapter.filter(filter)

    fun clearFilter() = adapter.clearFilter()

    fun setOnItemClickListener(listener: (MentionSuggestionModel) -> Unit) = adapter.setOnClickListener(listener)
}
