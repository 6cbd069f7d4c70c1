/*
 * Shows menu wheel items in a RecyclerView and marks at most one of them as selected, matched by
 * menuWheelID against selectedItemId. The host fills the list with setNewData, changes the
 * selection with setSelectedItemId and reads it back with getSelectedItem. Each row's selected
 * look is worked out at bind time, so a selection change only has to redraw the rows involved. Row
 * clicks only notify the listener and never change the selection by themselves.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.menu

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.navigation.getIconResId
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

import java.lang.ref.WeakReference

class MenuInstancesAdapter(adapterActionsListener: ActionListener, private var selectedItemId: Long?) : RecyclerView.Adapter<MenuInstancesAdapter.ItemViewHolder>() {

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, clicks
     * are silently dropped.
     */
    private val actionListenerWeek = WeakReference(adapterActionsListener)

    private val items: MutableList<MenuWheelModel> = ArrayList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = parent.inflateView(ItemViewHolder.LAYOUT_RES_ID)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // The selected state is derived on every bind, which is why notifying a row is enough to
        // update its highlight.
        holder.bind(item, actionListenerWeek, item.menuWheelID == selectedItemId)
    }

    fun setNewData(newItems: List<MenuWheelModel>) {
        items.clear()
        items.addAll(newItems)
        // selectedItemId is kept across reloads, so if the new list has no matching id,
        // getSelectedItem returns null.
        notifyDataSetChanged()
    }

    fun setSelectedItemId(newSelectedItemId: Long?) {
        // Looked up before selectedItemId changes, so this is the row that must lose its
        // highlight.
        val oldSelectedItemIndex = items.indexOfFirst { it.menuWheelID == selectedItemId }
        // Selecting the already selected item clears the selection
        if (newSelectedItemId == selectedItemId) {
            // Example: with 5 selected, passing 5 leaves nothing selected and redraws that row.
            // Passing null while nothing is selected also ends here.
            selectedItemId = null
            notifyItemChanged(oldSelectedItemIndex)
            return
        }
        val newSelectedItemIndex = items.indexOfFirst { it.menuWheelID == newSelectedItemId }

        // Example: moving from 3 to 7 redraws the row for 3 as unselected and the row for 7 as
        // selected.
        selectedItemId = newSelectedItemId
        notifyItemChanged(oldSelectedItemIndex)
        notifyItemChanged(newSelectedItemIndex)
    }

    fun getSelectedItem(): MenuWheelModel? {
        return items.find {
            it.menuWheelID == selectedItemId
        }
    }

    class ItemViewHolder(_view: View) : RecyclerView.ViewHolder(_view) {

        companion object {

            @LayoutRes
            const val LAYOUT_RES_ID = R.layout.list_item_instance_selector_menu

        }

        private val title: TextView = _view.findViewById(R.id.imageView_menuItem_title)
        private val image: ImageView = _view.findViewById(R.id.imageView_menuItem_image)
        private val addImage: ImageView = _view.findViewById(R.id.imageView_menuInstance_add)
        private val selection: View = itemView.findViewById(R.id.view_selection)


        fun bind(
            item: MenuWheelModel,
            actionListenerWeek: WeakReference<ActionListener>,
            isSelected: Boolean
        ) {
            // Set again on every bind because holders are recycled, so the lambda always captures
            // the item now shown.
            itemView.setOnClickListener {
                actionListenerWeek.get()?.onMenuItemSelected(item)
            }

            title.text = item.name

            image.setBackgroundResource(R.drawable.bg_menu_item_create)
            image.backgroundTintList = ColorStateList.valueOf(
                AppearanceHandler.getAppearance(item.code).mainColor
            )
            item.getIconResId()?.let {
                image.setImageResource(it)
            }

            addImage.isSelected = isSelected
            // Cleared when not selected so a recycled row does not keep the check mark.
            addImage.setImageDrawable(
                if (isSelected)
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_menu_item_create_check
                    )
                else
                    null
            )
            selection.show(isSelected)
        }

    }


    interface ActionListener {

        fun onMenuItemSelected(item: MenuWheelModel)

    }

}
