/*
 * Styles a mention as a tappable span in a fixed color and font with no underline, and hands the
 * bound mention to the supplied callback when it is tapped.
 */
package com.solviria.eventsthatflow.ui.component.mention.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.feed.Mention
import com.solviria.eventsthatflow.utils.extention.getFont

import java.lang.ref.WeakReference

class MentionClickableSpan(
    context: Context,
    private var mention: Mention,
    private var clickListener: (mention: Mention) -> Unit
) : ClickableSpan() {

    /**
     * Held weakly so the span does not keep the Context alive; once it is collected, drawing keeps
     * the paint's current typeface.
     */
    private var context = WeakReference<Context>(context)

    private val commonColor = ContextCompat.getColor(context, R.color.united_nations_blue)

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.typeface = (this.context.get()?.let{
            it.getFont(R.font.gotham_rounded_book)
        } ?: ds.typeface)

        ds.color = commonColor
    }

    override fun onClick(widget: View) {
        clickListener.invoke(mention)
    }
}
