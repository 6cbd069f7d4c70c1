/*
 * Draws a mention inside chat text and handles taps on it. The span underlines its text and colors
 * it from the tag's type unless a fixed color is given. Each click passes the tag to an optional
 * listener.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter

import android.content.Context
import android.text.TextPaint
import android.view.View

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.AppClickableSpan
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.conversation.model.Tag
import com.solviria.eventsthatflow.utils.extention.getFont

class ChatMentionSpan(
    context: Context,
    private var tag: Tag,
    private val mentionColor: Int? = null,
    private var clickListener: ClickListener? = null
) : AppClickableSpan(context.getFont(R.font.gotham_rounded_light)) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // An explicit mentionColor wins. Otherwise the color comes from the tag type, and the
        // paint keeps its current color when the type is unknown.
        ds.color = mentionColor ?: getColor(tag.type, ds.color)
    }

    override fun onClick(widget: View) {
        // With no listener the click does nothing.
        clickListener?.onClick(tag)
    }

    /**
     * Maps "user", "material" and "session" to the main color of an appearance looked up by key in
     * AppearanceHandler. Any other type returns defaultColor unchanged.
     */
    private fun getColor(type: String, defaultColor: Int): Int {
        var color = defaultColor
        when (type) {
            "user" -> {
                color = AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
            }
            "material" -> {
                color = AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
            }
            "session" -> {
                color = AppearanceHandler.getAppearance("SCHEDULE_IPHONE").mainColor
            }
        }
        return color
    }

    interface ClickListener {
        fun onClick(tag: Tag)
    }
}
