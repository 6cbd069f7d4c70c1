/*
 * Lays out strings as pill TextViews in a FlexboxLayout, showing only the first defaultShowLimit
 * and hiding the rest. When the list is longer, two toggles follow the pills: "+ N more" reveals
 * every child, while "- N less" hides every child from index defaultShowLimit onward, toggles
 * included, before showing "more" again. LayoutTransition animates these visibility changes.
 * setShowLimit and setAppearance change the toggle texts and colors only on the next addItems
 * call.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntity
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class PillListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var defaultShowLimit = 3
    private var appearanceColor =  getResColor(R.color.black_two)
    private var listLayout: FlexboxLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pill_list, this)
        listLayout = findViewById(R.id.root_for_pills)

        layoutTransition = LayoutTransition()//auto transform when view gone or visible
    }

    fun addItemsAsString(list: List<String>) {

        //Convert dip to px, dip = 2
        val margins = resources.displayMetrics.density.toInt() * 2

        // One LayoutParams instance is shared by every pill and both toggles; its margin is
        // density truncated, then doubled: 2.75 gives 2 * 2 = 4 px, and 0.75 gives 0.
        val params = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.setMargins(margins, margins, margins, margins)

        // Each call replaces all previous pills and toggles.
        listLayout.removeAllViews()

        list.forEach {

            val tv = TextView.inflate(getAppContext, R.layout.item_collection_catalog_appears_in, null) as TextView

            tv.text = it
            tv.layoutParams = params

            // indexOf finds the first match, so a repeated string takes its first position: with
            // limit 3, a copy of item 0 at position 4 stays visible.
            if (list.indexOf(it) >= defaultShowLimit) {
                //gone textview if position exceed defaultShowLimit
                tv.gone()
            }
            listLayout.addView(tv)
        }

        // Example: 5 items with limit 3 add pills 0 to 4 (3 and 4 hidden), then "+ 2 more" at
        // index 5 and "- 2 less" at index 6.
        if (list.size > defaultShowLimit) {

            val showMoreTv = TextView.inflate(
                getAppContext,
                R.layout.item_collection_catalog_appears_in_more,
                null
            ) as TextView

            showMoreTv.text = "+ ${list.size - defaultShowLimit} more"
            showMoreTv.layoutParams = params
            showMoreTv.setTextColor(appearanceColor)


            val showLessTv = TextView.inflate(
                getAppContext,
                R.layout.item_collection_catalog_appears_in_more,
                null
            ) as TextView

            showLessTv.text = "- ${list.size - defaultShowLimit} less"
            showLessTv.layoutParams = params
            showLessTv.gone()
            showLessTv.setTextColor(appearanceColor)


            listLayout.addView(showMoreTv)
           
            listLayout.addView(showLessTv)

            showMoreTv.setOnClickListener {

                // Showing every child also shows showMoreTv, which the next line hides again.
                listLayout.children.forEach { child ->
                    child.show()
                }

                showMoreTv.gone()
                showLessTv.show()
            }

            showLessTv.setOnClickListener {

                // defaultShowLimit is read at click time, so a later setShowLimit changes which
                // pills stay visible, while the toggle texts keep their old counts.
                listLayout.children.forEach { child ->
                    if (listLayout.children.indexOf(child) < defaultShowLimit) {
                        child.show()
                    } else {
                        child.gone()
                    }
                }

                showMoreTv.show()
                showLessTv.gone()
            }

        }
    }

    @JvmName("addItems")
    fun addItems(catalogCategories: List<CatalogCategoryEntity>) {
        // Only each category's name is shown.
        val list = mutableListOf<String>()
        catalogCategories.forEach {
            list += it.name
        }
        addItemsAsString(list)
    }

    fun setShowLimit(newLimit: Int) {
        defaultShowLimit = newLimit
    }

    fun setAppearance(@ColorInt appearanceColor: Int) {
        this.appearanceColor = appearanceColor
    }
}
