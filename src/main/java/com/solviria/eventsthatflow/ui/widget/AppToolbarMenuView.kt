/*
 * Horizontal row of toolbar actions driven by a menu resource. inflateMenu fills a MenuBuilder
 * from the resource, removes the existing children and adds one AppToolbarMenuItemView per visible
 * item. Each view's clicks are passed, together with its MenuItem, to the listener set here. The
 * views reflect item visibility only as of inflate time, so later visibility changes need another
 * inflateMenu call. setIconsTint likewise colors only views that already exist.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.LinearLayoutCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener

class AppToolbarMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyle) {
    private val menuInflater: MenuInflater by lazy { SupportMenuInflater(context) }
    private val layoutInflater: LayoutInflater
    val menu: MenuBuilder

    private val minCellSize: Int
    private var menuItemSelectedListener: OnMenuItemSelectedListener? = null

    interface OnMenuItemSelectedListener {
        fun onMenuItemSelected(view: View, item: MenuItem)
    }

    val counter: Int
        get() = menu.visibleItems.size

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isBaselineAligned = false
        layoutInflater = LayoutInflater.from(context)

        // Converts the 24dp constant to pixels; for example, it gives 48 px at density 2.0.
        minCellSize = (MIN_CELL_SIZE * resources.displayMetrics.density).toInt()
        menu = MenuBuilder(context)
    }

    fun inflateMenu(menuRes: Int) {
        // Clearing first keeps items from a previous resource from piling up, since inflate adds
        // to whatever the menu already holds.
        menu.clearAll()
        menuInflater.inflate(menuRes, menu)

        removeAllViews()
        initMenuItems()
    }

    fun setOnMenuItemSelectedListener(onMenuItemSelectedListener: OnMenuItemSelectedListener) {
        menuItemSelectedListener = onMenuItemSelectedListener
    }

    fun setIconsTint(@ColorInt color: Int) {
        (0 until childCount).map { getChildAt(it) as AppToolbarMenuItemView }.forEach {
            it.setTextColor(color)
            it.setIconColor(color)
        }
    }

    private fun initMenuItems() {
        if (menu.hasVisibleItems()) {
            val menuItemsSize = menu.visibleItems.size
            for (i in 0 until menuItemsSize) {
                val innerMenu = menu.visibleItems[i]
                addView(makeMenuItemView(innerMenu))
            }
        }
    }

    private fun makeMenuItemView(menuItem: MenuItem): View {
        val menuItemView =
            layoutInflater.inflate(R.layout.toolbar_menu_item_layout, this, false) as AppToolbarMenuItemView
        menuItemView.initialize(menuItem)

        menuItemView.setOnSingleClickListener {
            // The listener is read at click time, so it can be set before or after inflateMenu.
            menuItemSelectedListener?.onMenuItemSelected(it, menuItem)
        }

        return menuItemView
    }

    companion object {
        const val MIN_CELL_SIZE = 24
    }
}
