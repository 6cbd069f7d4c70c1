/*
 * Binds one selected menu item inside the overview's nested menu list. It shows the item name and
 * an icon whose background is tinted with the main color of the appearance looked up by the item's
 * code.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.navigation.getIconResId

class ViewHolderMenuItems(_view: View) : RecyclerView.ViewHolder(_view) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_create_event_overview_menu_item
    }

    private val icon: ImageView = _view.findViewById(R.id.imageView_menuItemMain_icon)
    private val name: TextView = _view.findViewById(R.id.textView_menuItemMain_name)

    fun bind(item: MenuWheelModel) {
        name.text = item.name

        icon.setBackgroundResource(R.drawable.bg_menu_item_create)
        icon.backgroundTintList =
            ColorStateList.valueOf(AppearanceHandler.getAppearance(item.code).mainColor)

        // When getIconResId gives null, the image is left unchanged, so a recycled holder keeps
        // whatever icon it last showed.
        val iconResId = item.getIconResId()
        iconResId?.let { icon.setImageResource(it) }
    }

}
