/*
 * Material tab bar that restyles its tabs: each added tab gets zero minimum width, zero side
 * padding and fixed side margins, and its text views get one typeface when unselected and another
 * when selected. The layout registers itself as its own selection listener in init, so selection
 * callbacks swap the typeface of the affected tab. The font setters only store a typeface; it
 * reaches a tab view only when that tab is added, selected or unselected. The code treats the
 * TabLayout's first child as a strip holding one view per tab position.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.tabs.TabLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.getResColor

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated("User AppSmartTabLayout instead")
class AppTabLayout @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener {

    private var font: Typeface? = null
    private var fontSelected: Typeface? = null

    init {
        // Registering before any tab exists means every later selection change goes through
        // onTabSelected and onTabUnselected below.
        addOnTabSelectedListener(this)
        updateTabText(R.font.gotham_rounded_book)
        updateIndicator()
        setTabTextColors(getResColor(R.color.greyish_brown50two), getResColor(R.color.greyish_brown50two))
        updateTabText(R.font.gotham_rounded_light)
        setSelectedFont(R.font.gotham_rounded_medium)
    }

    fun updateTabText(@FontRes id: Int) {
        font = ResourcesCompat.getFont(context, id)
        requestLayout()
    }

    fun setSelectedFont(@FontRes id: Int) {
        fontSelected = ResourcesCompat.getFont(context, id)
        requestLayout()
    }

    override fun addTab(tab: Tab) {
        super.addTab(tab)
        // New tabs start with the unselected font, and the margins of all tabs are recomputed
        // because the previous last tab now sits between others.
        updateTabText(tab, font)
        updateIndicator()
    }

    override fun addTab(tab: Tab, setSelected: Boolean) {
        super.addTab(tab, setSelected)
        updateTabText(tab, font)
        updateIndicator()
    }

    override fun onTabUnselected(tab: Tab) {
        updateTabText(tab, font)
    }

    override fun onTabReselected(tab: Tab) { }

    override fun onTabSelected(tab: Tab) {
        updateTabText(tab, fontSelected)
    }

    // Applies the typeface to every TextView inside the given tab's view
    private fun updateTabText(tab: Tab, typeface: Typeface?) {
        val tabStrip = getChildAt(0) as ViewGroup
        val tabView = tabStrip.getChildAt(tab.position) as ViewGroup
        val tabChildCount = tabView.childCount

        // A null typeface, such as when no font is stored yet, leaves the tab's text views
        // untouched.
        if (typeface != null) {
            (0 until tabChildCount)
                .map { tabView.getChildAt(it) }
                .forEach { (it as? TextView)?.typeface = typeface }
        }
    }

    private fun updateIndicator() {
        (getChildAt(0) as? ViewGroup)?.apply {
            for (index in 0 until childCount) {
                val child = this.getChildAt(index)
                child.apply {
                    minimumWidth = 0
                    setPadding(0, paddingTop, 0, paddingBottom)
                    if (layoutParams is MarginLayoutParams) {
                        val marginLayoutParams = layoutParams as MarginLayoutParams
                        // The when takes the first match, so a single tab gets the first-tab
                        // margins; with three tabs the left and right margins are 15/16, 16/16 and
                        // 16/15 in dip units.
                        when (index) {
                            0 -> setMargin(marginLayoutParams, dip(15), dip(16))
                            childCount - 1 -> setMargin(marginLayoutParams, dip(16), dip(15))
                            else -> setMargin(marginLayoutParams, dip(16), dip(16))
                        }
                    }
                }
            }
            this@AppTabLayout.requestLayout()
        }
    }

    private fun setMargin(layoutParams: MarginLayoutParams, startMargin: Int, endMargin: Int) {
        layoutParams.leftMargin = startMargin
        layoutParams.rightMargin = endMargin
    }

    fun setMainColor(color: Int) {
        // The indicator is always white whatever color is passed; the color only feeds the new
        // Background.
        setSelectedTabIndicatorColor(Color.WHITE)
        background = Background(context, color)
        invalidate()
    }
}
