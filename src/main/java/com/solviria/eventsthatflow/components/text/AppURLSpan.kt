package com.solviria.eventsthatflow.components.text

import android.content.Context
import android.os.Parcel
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getFont
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.sp
import org.koin.java.KoinJavaComponent.inject

class AppURLSpan : URLSpan {

    private val context: Context by inject(Context::class.java)

    private var urlLinkColor: Int? = null

    constructor(parcel: Parcel) : super(parcel)

    constructor(url: String, linkColor: Int? = null) : super(url) {
        urlLinkColor = linkColor
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.typeface = context.getFont(R.font.gotham_rounded_book)
        ds.textSize = 12.sp.toFloat()
        ds.linkColor = urlLinkColor ?: context.getResColor(R.color.materials)
        ds.isUnderlineText = true
    }

    override fun getURL(): String {
        val url = super.getURL()
        if (!(url.startsWith("http") || url.startsWith("https"))) {
            return "https://$url"
        }
        return url
    }

    /**
     * Tests the raw URL, so an empty one never reaches URLSpan's handler, which reads getURL and
     * would open the prefix alone.
     */
    override fun onClick(widget: View) {
        val url = super.getURL()
        if (url.isNotEmpty()) {
            super.onClick(widget)
        }
    }
}
