/*
 * Shows a list of menu entries that the user toggles on or off, with one header row placed before
 * them. The adapter reports the entry count plus one. It maps position 0 to the header and every
 * later position to an entry shifted back by that one row. Each entry row calls the adapter's
 * shared toggle lambda, which adds or removes the entry's menuWheelID in selectedItemIds and then
 * redraws that row. Rows work out their look from the selection set each time they bind, so the
 * set is the only selection state.
 */
package com.solviria.eventsthatflow.ui.component.event_create.menu.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.event_create.menu.getItemSubtileStringRes
import com.solviria.eventsthatflow.ui.main.navigation.getIconResId
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

/**
 * menuItems is only read by index. selectedItemIds is changed in place by the toggle lambda, so a
 * set passed in by the caller sees every toggle.
 */
class MenuItemsAdapter(
    private val menuItems: List<MenuWheelModel>,
    val selectedItemIds: MutableSet<Long>,
    private val appearance: Appearance,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the holder's adapter position, not the list index: tapping the third entry passes 3,
     * and row 3 is the one redrawn.
     */
    private val onItemSelectListener: (Int, MenuWheelModel) -> Unit = { adapterPosition, item ->
        if (selectedItemIds.contains(item.menuWheelID)) {
            // required items can not be unselected, their root view is disabled in bind()
            selectedItemIds.remove(item.menuWheelID)
        } else {
            selectedItemIds.add(item.menuWheelID)
        }
        // value change
        notifyItemChanged(adapterPosition)
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so three entries give a count of 4.
        return menuItems.size + ADDITIONAL_ITEMS_COUNT
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header. This must match the offset subtracted in
        // onBindViewHolder.
        return if (position == 0) VIEW_TYPE_TITLE else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                view = parent.inflateView(ViewHolderTitle.LAYOUT_RES_ID)
                ViewHolderTitle(
                    _view = view,
                    onItemSelectListener = onItemSelectListener,
                )
            }
            VIEW_TYPE_ITEM -> {
                view = parent.inflateView(ViewHolderItem.LAYOUT_RES_ID)
                ViewHolderItem(
                    _view = view,
                    onItemSelectListener = onItemSelectListener,
                    appearance = appearance
                )
            }
            else -> throw NoSuchElementException("No view for view type - $viewType!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderTitle) {
            // do nothing
        } else if (holder is ViewHolderItem) {
            // Subtracting the header offset maps position 1 to menuItems[0] and position 3 to
            // menuItems[2].
            val item = menuItems[position - ADDITIONAL_ITEMS_COUNT] // get title offset
            val isSelected = isSelected(item)
            holder.bind(item, isSelected)
        }
    }

    /**
     * Membership is checked by id, so two models with the same menuWheelID show the same state and
     * toggle together.
     */
    private fun isSelected(item: MenuWheelModel): Boolean {
        return selectedItemIds.contains(item.menuWheelID)
    }

    /**
     * Holds the header row. onBindViewHolder gives it no data, so it stays as inflated.
     */
    class ViewHolderTitle(
        _view: View,
        private val onItemSelectListener: (Int, MenuWheelModel) -> Unit,
    ) : RecyclerView.ViewHolder(_view) {
        private val titleTextView: TextView = _view.findViewById(R.id.textView_menuItem_title)

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_create_event_menu_title
        }
    }

    class ViewHolderItem(
        _view: View,
        private val onItemSelectListener: (Int, MenuWheelModel) -> Unit,
        private val appearance: Appearance,
    ) : RecyclerView.ViewHolder(_view) {
        private val rootContainerView: ConstraintLayout = _view.findViewById(R.id.constraintLayout_menuItem_root)
        private val itemForeground: View = _view.findViewById(R.id.view_menuItem_foreground)
        private val itemImage: ImageView = _view.findViewById(R.id.imageView_menuItem_image)
        private val stateImage: ImageView = _view.findViewById(R.id.imageView_menuItem_state)
        private val titleTextView: TextView = _view.findViewById(R.id.imageView_menuItem_title)
        private val subtitleTextView: TextView = _view.findViewById(R.id.textView_menuItem_subtitle)

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_create_event_menu_item
        }

        /**
         * Sets the listener, enabled state, texts, tints and state images on every call, because
         * holders are reused for other entries.
         */
        fun bind(item: MenuWheelModel, isSelected: Boolean) {
            // adapterPosition is read when the click happens, not when the row binds, so the
            // position passed is the one the row holds at tap time.
            rootContainerView.setOnClickListener {
                onItemSelectListener(adapterPosition, item)
            }
            // A disabled root gets no clicks, so required entries never reach the toggle lambda.
            rootContainerView.isEnabled = item.isRequired.not()

            // The foreground overlay shows only on required entries.
            itemForeground.show(item.isRequired)

            titleTextView.text = item.name
            subtitleTextView.setText(item.getItemSubtileStringRes())

            itemImage.setBackgroundResource(R.drawable.bg_menu_item_create)
            // The colour comes from the entry's own code through AppearanceHandler and is reused
            // for every tint below.
            itemImage.backgroundTintList = ColorStateList.valueOf(
                AppearanceHandler.getAppearance(item.code).mainColor
            )

            item.getIconResId()?.let { iconResId ->
                itemImage.setImageResource(iconResId)
            }
            itemImage.drawable.setTint(AppearanceHandler.getAppearance(item.code).mainColor)

            // Required entries and selected entries get the same selected background. Optional
            // entries that are not selected get the unselected one, and all of them are tinted
            // with the entry's colour.
            val stateImageBackground = if (item.isRequired) {
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_menu_item_create_selected)
                    ?.apply { setTint(AppearanceHandler.getAppearance(item.code).mainColor) }
            } else if (isSelected) {
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_menu_item_create_selected)
                    ?.apply { setTint(AppearanceHandler.getAppearance(item.code).mainColor) }
            } else if (isSelected.not()) {
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_menu_item_create_unselected)
                    ?.apply { setTint(AppearanceHandler.getAppearance(item.code).mainColor) }
            } else {
                null
            }
            stateImage.background = stateImageBackground
            // The check mark shows for required or selected entries. Otherwise the image is
            // cleared, so a reused row drops an earlier check.
            stateImage.setImageDrawable(
                if (item.isRequired) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_menu_item_create_check)
                } else {
                    if (isSelected) {
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_menu_item_create_check)
                    } else {
                        null
                    }
                }
            )
        }
    }

    companion object {
        /**
         * This offset is shared by getItemCount and onBindViewHolder and must stay equal in both.
         */
        private const val ADDITIONAL_ITEMS_COUNT = 1 // title item
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
