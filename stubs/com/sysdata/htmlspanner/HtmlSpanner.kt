// Stand-in for the HtmlSpanner fork (not served): turns HTML into spans through the platform's android.text.Html, with block quotes drawn in the given text colour.
package com.sysdata.htmlspanner

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.QuoteSpan

class HtmlSpanner(private val textColor: Int, textSize: Float) {

    fun fromHtml(html: String): Spannable {
        val spannable = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
        for (quote in spannable.getSpans(0, spannable.length, QuoteSpan::class.java)) {
            val start = spannable.getSpanStart(quote)
            val end = spannable.getSpanEnd(quote)
            val flags = spannable.getSpanFlags(quote)
            spannable.removeSpan(quote)
            spannable.setSpan(QuoteSpan(textColor), start, end, flags)
        }
        return spannable
    }
}
