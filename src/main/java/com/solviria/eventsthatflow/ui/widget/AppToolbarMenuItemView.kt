/*
 * Renders one MenuItem as a centered text view. initialize copies the id, enabled and visible
 * state and the description, then shows the icon as a left compound drawable or, when there is no
 * icon, the title as text. setIconColor tints that icon afterwards.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuItem

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * One item of AppToolbarMenuView (toolbar_menu_item_layout): shows the menu item's icon, or its
 * title when the item has no icon.
 */
class AppToolbarMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * The mutated icon from the last initialize; null before then or when the item has no icon,
     * which makes setIconColor a no-op.
     */
    private var icon: Drawable? = null

    fun initialize(menuItem: MenuItem) {
        id = menuItem.itemId
        isEnabled = menuItem.isEnabled
        // A hidden item becomes GONE and takes no space in the row.
        visibility = if (menuItem.isVisible) VISIBLE else GONE
        contentDescription = menuItem.title
        gravity = Gravity.CENTER
        // mutate() gives this view its own drawable state, so the colour filter set later does not
        // tint other users of the same icon.
        icon = menuItem.icon?.mutate()
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        text = if (icon == null) menuItem.title else null
    }

    fun setIconColor(@ColorInt color: Int) {
        icon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
