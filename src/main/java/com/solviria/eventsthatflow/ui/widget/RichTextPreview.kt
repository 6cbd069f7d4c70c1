/*
 * Shows HTML in a WebView, clipped by the layout's maxHeight to previewHeight, with a read-more
 * label and a shade that onMeasure shows while the content reaches that height. init reads font
 * size, font face and the already-read flag from styled attributes, then inflates and finds the
 * views before pastCreate configures the WebView. setHtml wraps the markup in a template whose
 * @font-face points at one of three bundled font files. Clicking read more lifts the height cap
 * for good.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.sp

class RichTextPreview @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val FONT_BOOK = 0
        const val FONT_MEDIUM = 1
        const val FONT_LIGHT = 2
    }

    private lateinit var preview: WebView
    private lateinit var readMore: TextView
    private lateinit var shade: View

    /**
     * Serves as both the collapsed height cap and the threshold that onMeasure compares against.
     */
    private val previewHeight = dip(200)

    private var fontSize = 17
    private var fontStyle = FONT_BOOK
    private var text = ""
    private var alreadyRead = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RichTextPreview, 0, defStyle)
        fontSize = array.getInt(1, 17)
        fontStyle = array.getInt(2, FONT_BOOK)
        // Attribute index 0 defaults to true and is inverted, so only an explicit false marks the
        // preview as already read and keeps read more and the shade hidden.
        alreadyRead = !array.getBoolean(0, true)
        array.recycle()
        // Inflation and assignViews must run before pastCreate, because the lateinit views throw
        // if read before they are assigned. fontSize must also be read first, because pastCreate
        // applies it.
        LayoutInflater.from(context).inflate(R.layout.rich_text_preview, this, true)
        maxHeight = previewHeight
        assignViews()
        pastCreate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Offer "read more" only while the content is clipped at the preview height
        if (measuredHeight >= previewHeight && !alreadyRead) {
            readMore.show()
            shade.show()
        } else {
            readMore.gone()
            shade.gone()
        }
    }

    private fun assignViews() {
        preview = findViewById(R.id.preview)
        readMore = findViewById(R.id.read_more)
        shade = findViewById(R.id.gradient)
    }

    private fun pastCreate() {
        preview.settings.javaScriptEnabled = false
        preview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        preview.settings.setAppCacheEnabled(false)
        preview.settings.blockNetworkImage = true
        preview.settings.loadsImagesAutomatically = true
        preview.settings.setGeolocationEnabled(false)
        preview.settings.setNeedInitialFocus(false)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // The WebView already applies the user's text zoom, so the size is passed unconverted.
        preview.settings.defaultFontSize = fontSize
        // There is no path back to the collapsed state. alreadyRead stays true and the cap stays
        // at Integer.MAX_VALUE, so the next measure hides read more and the shade.
        readMore.setOnClickListener {
            alreadyRead = true
            maxHeight = Integer.MAX_VALUE
            preview.requestLayout()
        }
    }

    fun setFontSize(size: Int) {
        fontSize = size
        preview.settings.defaultFontSize = fontSize
    }

    fun setHtml(html: String) {
        text = html
        // text is kept so that setFontType can rebuild the page. The markup is inserted into the
        // template as it is, without escaping.
        preview.loadDataWithBaseURL("", getTemplate(html), "text/html", "UTF-8", "")
        setBackgroundColor(0x00000000)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Changes the font only by reloading the last HTML passed to setHtml, because the font file is
     * written into the template.
     */
    fun setFontType(fontStyle: Int) {
        this.fontStyle = fontStyle
        setHtml(text)
    }

    private fun getTemplate(text: String) = """<html>
<head>
    <style>
        html {
        }
        body {
        }
        @font-face {
            font-family: 'CustomFont';
            src: url('file:///android_res/font/${getStyle(fontStyle)}');
        }
        body {
            background-color: transparent;
        }
        #font {
            font-family: 'CustomFont';
            background-color: transparent;
        }
    </style>
</head>
<body>
     <div id="font">$text</div></body>"""

    /**
     * Any value other than the three constants falls back to the book face; for example, 5 gives
     * gotham_rounded_book.otf.
     */
    private fun getStyle(style: Int) = when (style) {
        FONT_BOOK -> "gotham_rounded_book.otf"
        FONT_MEDIUM -> "gotham_rounded_medium.otf"
        FONT_LIGHT -> "gotham_rounded_light.otf"
        else -> "gotham_rounded_book.otf"
    }

}
