/*
 * A DrawerLayout that lazily finds the navdrawer view and tests whether a touch falls inside a
 * strip of width dip(35) at either edge of it.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip

class MainDrawerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : DrawerLayout(context, attrs, defStyle) {

    private val navigation by lazy { findViewById<CoordinatorLayout>(R.id.navdrawer) }
    private val swipeableEdge by lazy { dip(35) }

    private fun inEdge(ev: MotionEvent): Boolean {
        // With a width of 300 and an edge of 35, raw x values from 0 to 35 or from 265 to 300
        // count as inside.
        val navigationWidth = navigation.width
        return (ev.rawX >= 0 && ev.rawX <= 0 + swipeableEdge)
                || (ev.rawX >= navigationWidth - swipeableEdge && ev.rawX <= navigationWidth)
    }

}
