/*
 * Shows location autocomplete suggestions in a RecyclerView and tracks one selected suggestion by
 * its realLocationId. A click goes from the view holder's lambda into the adapter, which stores
 * the id, redraws every row and then tells the optional listener. Each row compares its item's id
 * with the stored one to decide whether to shade itself, and replacing the list clears the
 * selection.
 */
package com.solviria.eventsthatflow.ui.component.event_create.details.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.event.RealLocationAutocompleteItemModel
import com.solviria.eventsthatflow.utils.extention.inflateView

class LocationDropDownAdapter(
    private val items: MutableList<RealLocationAutocompleteItemModel> = mutableListOf(),
    private val actionListener: ActionListener? = null,
) : RecyclerView.Adapter<LocationDropDownAdapter.ItemViewHolder>() {

    /**
     * The realLocationId of the last clicked row, or null when nothing is selected; every row
     * whose item has an equal id is drawn as selected.
     */
    private var selectedItemId: String? = null

    override fun getItemCount() = items.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(ItemViewHolder.LAYOUT_RES_ID)
        ) {item ->
            selectedItemId = item.realLocationId
            // A full refresh is needed so the previously shaded row is rebound and loses its
            // highlight, not just the clicked one.
            notifyDataSetChanged()
            actionListener?.onItemSelected(item)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, selectedItemId == item.realLocationId)
    }

    fun setNewItems(newItems: List<RealLocationAutocompleteItemModel>) {
        // Cleared so that an id from the old results cannot highlight a matching row in the new
        // list.
        selectedItemId = null

        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    class ItemViewHolder(
        _view: View,
        private val actionListener: (RealLocationAutocompleteItemModel) -> Unit,
    ) : RecyclerView.ViewHolder(_view) {

        private val container: ViewGroup = _view.findViewById(R.id.frame_dropDownItem_container)
        private val nameTextView: TextView = _view.findViewById(R.id.textView_dropDownItem_name)

        fun bind(item: RealLocationAutocompleteItemModel, isSelected: Boolean) {
            // The listener is set again on each bind because a recycled holder may now show a
            // different item.
            itemView.setOnClickListener {
                actionListener(item)
            }

            nameTextView.setBackgroundColor(
                ContextCompat.getColor(itemView.context,
                    if(isSelected) R.color.warm_gray_10 else R.color.transparent)
            )

            val nameLength = item.name.length
            val addressLength = item.address.length

            // For example, name "Park" (4) and address "Main St" (7) give "Park Main St": the name
            // span covers 0 to 4, the space at index 4 stays unstyled, and the address span covers
            // 5 to 12.
            val spannableString = SpannableString("${item.name} ${item.address}")
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.black_two)),
                0, nameLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.warm_grey)),
                nameLength + 1, nameLength + addressLength + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nameTextView.setText(spannableString, TextView.BufferType.SPANNABLE)
        }

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_create_event_details_dropdown_item
        }
    }

    interface ActionListener {
        fun onItemSelected(item: RealLocationAutocompleteItemModel)
    }
}
