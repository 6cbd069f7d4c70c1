/*
 * A removable word tag: it inflates its tag layout into itself, shows one word and passes clicks
 * on its close area to a callback. The word is also kept in its own field, so getText returns
 * exactly what setText was given. setAppearance swaps the background for a rounded fill of a
 * chosen color.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.wordcloud

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip

class WordCloudView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Holds the last string passed to setText; it stays empty until setText is called.
     */
    private var name: String = ""
    private lateinit var textView: TextView
    private lateinit var close: View

    init {
        // attachToRoot is true, so the inflated children join this view and the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.word_cloud_tag, this, true)
        setBackgroundResource(R.drawable.word_cloud_tag)

        textView = findViewById(R.id.text)
        close = findViewById(R.id.close_area)
    }

    fun setText(text: String) {
        name = text
        textView.text = text
    }

    fun getText() = name

    fun setAppearance(color: Int) {
        // This replaces the drawable set in init; the corner radius is 18 converted by dip.
        background = GradientDrawable().apply {
            cornerRadius = dip(18).toFloat()
            this.color = ColorStateList.valueOf(color)
        }
    }

    fun setOnCloseListener(callback: () -> Unit) {
        // Each call replaces any listener set earlier on the close area.
        close.setOnClickListener { callback() }
    }
}
