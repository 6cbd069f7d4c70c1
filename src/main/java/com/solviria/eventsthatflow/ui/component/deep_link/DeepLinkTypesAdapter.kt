/*
 * Shows deep link categories as a tappable list and reports each tapped category to a listener.
 * The adapter keeps its own copy of the categories, which setData replaces wholesale, and it binds
 * each row through DeepLinkTypeViewHolder. The listener is held only through a weak reference that
 * is passed into every bind. If the listener has been collected, taps do nothing.
 */
package com.solviria.eventsthatflow.ui.component.deep_link

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView

import java.lang.ref.WeakReference

class DeepLinkTypesAdapter(
    itemSelectListener: OnItemSelectListener
) : RecyclerView.Adapter<DeepLinkTypesAdapter.DeepLinkTypeViewHolder>() {
    private val items: MutableList<DeepLinkCategory> = mutableListOf()
    /**
     * Held weakly so the adapter does not keep the listener alive. get() returns null once the
     * listener is collected.
     */
    private val itemSelectListenerWeek: WeakReference<OnItemSelectListener> =
        WeakReference(itemSelectListener)


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeepLinkTypeViewHolder {
        return DeepLinkTypeViewHolder(parent.inflateView(R.layout.list_item_deep_link_type))
    }

    override fun onBindViewHolder(holder: DeepLinkTypeViewHolder, position: Int) {
        holder.bind(items[position], itemSelectListenerWeek)
    }

    /**
     * Copies the given categories instead of keeping the caller's list. It then redraws every row,
     * because no difference between the old and new lists is computed.
     */
    fun setData(categories: List<DeepLinkCategory>) {
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    class DeepLinkTypeViewHolder(_view: View) : RecyclerView.ViewHolder(_view) {

        private val itemNameView: TextView = _view.findViewById(R.id.textView_deepLinkTypeItem_name)
        private val itemCounterView: TextView =
            _view.findViewById(R.id.textView_deepLinkTypeItem_itemsCount)

        fun bind(
            item: DeepLinkCategory,
            onItemSelectListenerWeek: WeakReference<OnItemSelectListener>
        ) {
            // displayName is a resource id, so the resource overload of setText resolves it to
            // text.
            itemNameView.setText(item.displayName)
            // The click listener is replaced on each bind, so a recycled row reports its current
            // category and not the one it showed earlier.
            itemView.setOnClickListener {
                onItemSelectListenerWeek.get()?.onItemSelected(item)
            }
            itemCounterView.gone()
        }

        companion object {
            @LayoutRes
            const val LAYOUT_RES_ID = R.layout.list_item_deep_link_type
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: DeepLinkCategory)
    }

}
