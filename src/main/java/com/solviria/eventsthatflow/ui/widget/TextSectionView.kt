/*
 * A titled text block: a vertical LinearLayout inflates a title and a description, fills them from
 * optional XML attributes converted from HTML, and lets callers replace either text later through
 * setHtml. The description uses LinkMovementMethod so that links in its HTML respond to taps.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.setHtml
import com.solviria.eventsthatflow.utils.extention.toHtml

class TextSectionView @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        val defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val description: TextView

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_view_text_section, this, true)
        orientation = VERTICAL
        title = findViewById(R.id.view_text_section_title)
        description = findViewById(R.id.view_text_section_description)
        description.movementMethod = LinkMovementMethod.getInstance()

        // Attributes are read only when an attribute set is given. A missing attribute leaves that
        // view's inflated text, and the typed array is recycled after both reads.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                    it,
                    R.styleable.TextSectionView,
                    defStyleAttr,
                    0
            )

            typedArray.getText(R.styleable.TextSectionView_text_section_title_text)?.let {
                title.text = it.toString().toHtml()
            }

            typedArray.getText(R.styleable.TextSectionView_text_section_description_text)?.let {
                description.text = it.toString().toHtml()
            }

            typedArray.recycle()
        }
    }

    fun setTitleText(text: String) {
        title.setHtml(text)
    }

    fun setDescriptionText(text: String) {
        description.setHtml(text)
    }
}
