/*
 * Shows an attachment preview image from a URL, Uri, drawable or bitmap, with a close icon on top,
 * both taken from an inflated layout. A click on the close icon goes to the closeListener field
 * until setOnCloseListener is called, and after that straight to the given callback.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.loadImage
import com.solviria.eventsthatflow.utils.extention.show

class AppAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val close: ImageView
    private val preview: ImageView

    private var closeListener: (View) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_app_attachment, this, true)
        close = findViewById(R.id.iv_attachment_remove)
        preview = findViewById(R.id.iv_attachment_image)

        close.setOnClickListener {
            closeListener(it)
        }
    }

    fun hideClose() = close.gone()

    fun showClose() = close.show()

    fun setOnCloseListener(listener: (View) -> Unit) {
        // Replaces the click listener set in init and passes this whole view, not the close icon,
        // to the callback.
        close.setOnClickListener { listener(this) }
    }

    fun setImageUrl(url: String) = preview.loadImage(url)

    /**
     * Converts the Uri to its string form and reuses the URL overload.
     */
    fun setImageUrl(uri: Uri) = setImageUrl(uri.toString())

    fun setImageDrawable(image: Drawable) = preview.setImageDrawable(image)

    fun setImageBitmap(image: Bitmap) = preview.setImageBitmap(image)
}
