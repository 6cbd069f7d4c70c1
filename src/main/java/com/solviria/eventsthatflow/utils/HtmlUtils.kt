/*
 * Turns HTML into styled Spanned text in legacy mode, and trims trailing whitespace from such text
 * without losing its spans.
 */
package com.solviria.eventsthatflow.utils

import android.text.Spanned
import android.text.SpannableStringBuilder
import androidx.core.text.HtmlCompat

object HtmlUtils {

    /**
     * A null text gives an empty result.
     */
    @JvmStatic
    fun fromHtml(html: String?): Spanned =
        HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Drops the whitespace (such as the newlines a closing paragraph leaves) at the end.
     */
    @JvmStatic
    fun trimTrailingWhitespace(text: CharSequence): CharSequence {
        var end = text.length
        // The loop counts back from the end, so "ab\n\n" gives end 2 and all-whitespace text gives
        // end 0, which yields an empty result. Spanned input is copied with its spans; other text
        // is only cut.
        while (end > 0 && Character.isWhitespace(text[end - 1])) end--
        return if (text is Spanned) SpannableStringBuilder(text, 0, end) else text.subSequence(0, end)
    }
}
