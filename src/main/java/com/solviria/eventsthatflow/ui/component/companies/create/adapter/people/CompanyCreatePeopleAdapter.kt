/*
 * Feeds a RecyclerView one header row followed by one row per Person. Position 0 is always the
 * header, and every later position is shifted by CUSTOM_FIELDS_COUNT to index into the adapter's
 * own copy of the list. Clicks from both row kinds go to the caller's PeopleAdapterActionDelegate:
 * the header asks for the people screen, and a person row reports that person. setNewItems
 * replaces the list and redraws everything, which also refreshes whether the header shows its
 * empty or filled state.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.adapter.people

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.utils.extention.inflateView

class CompanyCreatePeopleAdapter(private val actionDelegate: PeopleAdapterActionDelegate)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 111
        private const val VIEW_TYPE_ITEM = 222

        private const val POSITION_CUSTOM_HEADER = 0
        private const val CUSTOM_FIELDS_COUNT = 1
    }

    private val items: MutableList<Person> = mutableListOf()
    private val appearance: Appearance = AppearanceHandler.getAppearance("SPONSORS")

    /**
     * The count is never zero, because an empty list still yields the header row; for example,
     * three people give a count of 4.
     */
    override fun getItemCount(): Int = items.size + CUSTOM_FIELDS_COUNT // one custom field for header

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                viewHolder = CustomHeaderViewHolder(
                        parent.inflateView(CustomHeaderViewHolder.LAYOUT_RES_ID),
                        appearance
                )
            }
            VIEW_TYPE_ITEM -> {
                viewHolder = CommonPeopleViewHolder(
                        parent.inflateView(CommonPeopleViewHolder.LAYOUT_RES_ID),
                        appearance
                )
            }
            else -> {
                throw IllegalArgumentException("Unsupported view type: $viewType!")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommonPeopleViewHolder) {
            val item = getItem(position)
            holder.bind(item) { actionDelegate.onPersonItemClicked(it) }
        } else if (holder is CustomHeaderViewHolder) {
            holder.bind(getHeaderState()) {
                actionDelegate.onOpenPeopleScreenClicked()
            }
        }
    }

    fun setNewItems(peopleList: List<Person>) {
        items.clear()
        items.addAll(peopleList)
        // A full refresh also rebinds the header at position 0, whose state depends on whether the
        // list is empty.
        notifyDataSetChanged()
    }


    /**
     * Undoes the header offset: with three people, position 2 maps to items[1]. It is reached only
     * for item rows, since position 0 would give index -1.
     */
    private fun getItem(position: Int): Person = items[position - CUSTOM_FIELDS_COUNT]

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            POSITION_CUSTOM_HEADER -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    private fun getHeaderState(): CustomHeaderViewHolder.HeaderState {
        return if (items.isEmpty()) {
            CustomHeaderViewHolder.HeaderState.EMPTY
        } else {
            CustomHeaderViewHolder.HeaderState.FILL
        }
    }
}
