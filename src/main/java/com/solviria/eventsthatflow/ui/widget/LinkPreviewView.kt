/*
 * Renders a rounded card preview of a link with title, description, host and image, and opens the
 * link's URL in a browser when tapped. load stores the model for the click handler, fills the
 * texts, starts a Glide image request and picks a line limit for the description. The request
 * listener later shows or hides the image and resets that limit.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.utils.extention.browse
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class LinkPreviewView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {


    private val image: ImageView
    private val title: TextView
    private val text: TextView
    private val resource: TextView
    private var model: LinkPreview? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_link_preview, this, true)

        image = findViewById(R.id.link_preview_preview)
        title = findViewById(R.id.link_preview_title)
        text = findViewById(R.id.link_preview_text)
        resource = findViewById(R.id.link_preview_resource)

        val radius = dip(4)
        setRadius(radius.toFloat())

        // Until load has been called the model is null, so taps do nothing.
        setOnClickListener {
            model?.url?.let {
                context.browse(it)
            }
        }
    }

    fun load(model: LinkPreview) {
        this.model = model

        title.text = model.title
        text.text = model.description
        Glide.with(this)
                .load(model.image)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        image.show()
                        text.maxLines = 2
                        // Returning false lets Glide continue and put the drawable into the image
                        // view.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        image.gone()
                        text.maxLines = 3
                        // Returning false here keeps Glide's own failure handling of the target.
                        return false
                    }
                })
                .into(image)
        resource.text = model.host
        // Twitter previews get 10 lines, previews without an image get 3 and all others get 2. If
        // the Glide listener fires after this line, its 2 or 3 replaces this value, including the
        // Twitter limit.
        text.maxLines = if (model.type == LinkPreview.Type.Twitter) {
            10
        } else if (model.image.isNullOrEmpty()) {
            3
        } else {
            2
        }
    }

}
