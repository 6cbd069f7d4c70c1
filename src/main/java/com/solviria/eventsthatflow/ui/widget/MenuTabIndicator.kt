/*
 * Shows a row of dot indicators for a ViewPager's pages inside a rounded dark pill that fades out
 * after each change. setPager rebuilds one dot per page, marks the current one selected and
 * attaches a page listener. On each page selection the listener moves the selected state and
 * replays the fade. The view starts gone and stays gone when the pager has no adapter or one page
 * or fewer.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.selectStateList
import com.solviria.eventsthatflow.utils.extention.show

class MenuTabIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet?, def: Int = 0) : LinearLayout(context, attrs, def) {
    private val dip8 by lazy { dip(8) }
    /**
     * Only onPageSelected acts. It relies on child index matching page position, which holds
     * because setPager adds one dot per page in page order.
     */
    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            children.forEachIndexed { index, view -> view.isSelected = index == position }
            fade()
        }
    }

    init {
        val corner = GradientDrawable()
        corner.setColor(ColorStateList.valueOf(getResColor(R.color.oxford_blue)))
        corner.cornerRadius = dip(4).toFloat()
        background = corner

        orientation = HORIZONTAL
        val divider = GradientDrawable()
        divider.setColor(ColorStateList.valueOf(Color.TRANSPARENT))
        // The transparent divider only supplies an 8dp gap, drawn between dots and not at the
        // ends.
        divider.setSize(dip8, dip8)
        dividerDrawable = divider
        showDividers = SHOW_DIVIDER_MIDDLE
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val dp13 = dip(13)

        setPadding(dp13, dip8, dp13, dip8)

        layoutParams = lp
        gone()
    }

    fun setPager(pager: ViewPager) {
        removeAllViews()
        // Removing before adding keeps repeated calls with the same pager from stacking listeners.
        pager.removeOnPageChangeListener(pageListener)
        pager.adapter?.run {
            // A count of 0 or 1 yields null, so the chain falls to gone(). With 3 pages, three
            // dots are added.
            count.takeIf { it > 1 }
        }?.also { size ->
            repeat(size) {
                val view = createIndicator()
                view.isSelected = it == pager.currentItem
                addView(view)
            }
            pager.addOnPageChangeListener(pageListener)
            show()
            fade()
        } ?: gone()
    }

    private fun fade() {
        // Resetting alpha makes the dots visible again, then the animation waits 1s and fades out
        // over 1s.
        alpha = 1f
        animate()
            .setStartDelay(1000)
            .setDuration(1000)
            .alpha(0f)
            .start()
    }

    private fun createIndicator(): View {
        return View(context).apply {
            val circle = GradientDrawable()
            circle.setColor(selectStateList(Color.WHITE, Color.parseColor("#66e9e9e9")))
            circle.setShape(GradientDrawable.OVAL)

            layoutParams = LayoutParams(dip8, dip8)
            background = circle
        }
    }
}
