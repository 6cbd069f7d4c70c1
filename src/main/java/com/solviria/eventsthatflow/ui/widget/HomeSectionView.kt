/*
 * Shows a vertical section made of a title and an optional HTML body, inflated from
 * home_section_view into this layout during construction. setSection always sets the title, and it
 * shows or hides the body depending on whether any HTML text was given.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.VisibilityUtils
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.setHtml
import com.solviria.eventsthatflow.utils.extention.setVisibleIfNeeded

class HomeSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    /**
     * Both views are looked up on first use, which works because init has already inflated the
     * layout before any setter can run.
     */
    private val title by lazy { findViewById<TextView>(R.id.title) }
    private val text by lazy { findViewById<TextView>(R.id.text) }

    init {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.home_section_view, this, true)

        postInit()
    }


    private fun postInit() {

    }

    fun setSection(s: String, textHtml: String) {
        title.text = s

        if (!TextUtils.isEmpty(textHtml)) {
            text.setHtml(textHtml)
            text.setLinkTextColor(getResColor(R.color.materials))
            text.setVisibleIfNeeded()
        } else {
            VisibilityUtils.hideIfNeeded(text)
        }
    }
}
