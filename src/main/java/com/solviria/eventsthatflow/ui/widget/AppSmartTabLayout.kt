/*
 * A SmartTabLayout that builds each tab itself as a centered 14sp TextView showing the page title,
 * colored by stateList and with 15dp margins on both sides. Each tab's font follows its selection
 * state: selectFont when selected and unselectFont otherwise. setBackgroundColor is overridden to
 * install a Background built from the color in place of a plain color fill.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResFont
import com.solviria.eventsthatflow.utils.extention.selectStateList

class AppSmartTabLayout @JvmOverloads
constructor(context: Context, val attrs:AttributeSet? = null, defStyleAttr:Int = 0):SmartTabLayout(context,attrs,defStyleAttr){
    // The tab override reads both fonts each time a tab's selection changes, so assigning them
    // later affects existing tabs from their next selection change.
    var selectFont: Typeface? = context.getResFont(R.font.gotham_rounded_medium)
    var unselectFont: Typeface? = context.getResFont(R.font.gotham_rounded_light)
    // Read only when a tab is created, so changing it afterwards affects only tabs built later.
    var stateList:ColorStateList = selectStateList(Color.WHITE,context.getResColor(R.color.white80))
    val dip15 = dip(15)


    init {
        // Registered in init so that every tab the layout builds from an adapter goes through this
        // provider.
        setCustomTabView(object :SmartTabLayout.TabProvider{
            override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): TextView {
                val text = adapter.getPageTitle(position)
                // Tab label switches font with its selection state
                val view = object: TextView(context){
                    override fun setSelected(selected: Boolean) {
                        super.setSelected(selected)
                        typeface = if (selected) selectFont else unselectFont
                    }
                }
                view.gravity = Gravity.CENTER
                view.text = text
                view.setTextColor(stateList)
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                view.typeface = selectFont
                val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT)
                param.marginStart = dip15
                param.marginEnd = dip15
                view.layoutParams = param
                // Setting this goes through the override above, so the tab starts in unselectFont
                // even though selectFont was set a few lines earlier.
                view.isSelected = false
                return view
            }
        })
    }

    // Passes the color to Background together with the context and uses the result as the
    // background drawable.
    override fun setBackgroundColor(color: Int) {
        background = Background(context,color)
    }

}
