/*
 * Resolves the mention color and font once from the Context, then builds StoredMentionSpan
 * instances that all share them; a null font leaves the paint's typeface in place.
 */
package com.solviria.eventsthatflow.ui.component.mention.span

import android.content.Context

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getFont

class MentionStoredSpanCreator(context: Context) : MentionSpanCreator {

    private val color = ContextCompat.getColor(context, R.color.united_nations_blue)

    private val font = context.getFont(R.font.gotham_rounded_book)

    override fun create(): MentionSpan = StoredMentionSpan(color, font)
}
