package com.solviria.eventsthatflow.ui.common.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Simple RequestListener class which provides the ability to listen to the image load complete and
 * image load failed events.
 */
class SimpleLoadListener(private val onResourceReady: () -> Unit,
                         private val onLoadFailed: () -> Unit): RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        onLoadFailed()
        // Returning false lets Glide go on with its default handling, such as setting the error
        // drawable.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        onResourceReady()
        // Returning false lets Glide still place the resource on the target; the callback only
        // observes.
        return false
    }
}
