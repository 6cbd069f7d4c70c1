/*
 * Supplies a Glide Target with empty callbacks that subclasses can override. It reports a fixed
 * width and height to Glide and stores the Request that Glide attaches to it.
 */
package com.solviria.eventsthatflow.ui.common

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

open class SimpleTarget<T : Any>(private val width: Int = Target.SIZE_ORIGINAL, private val height: Int = Target.SIZE_ORIGINAL) :
    Target<T> {

    /**
     * Holds whatever Glide last set through setRequest, so getRequest can return the same request
     * and Glide can clear or reuse it.
     */
    private var request: Request? = null

    /**
     * Reports the size right away instead of waiting for layout. With the SIZE_ORIGINAL defaults,
     * Glide loads the resource at its own full size.
     */
    override fun getSize(cb: SizeReadyCallback) = cb.onSizeReady(width, height)

    override fun getRequest(): Request? = request

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun onDestroy() = Unit
    override fun onLoadCleared(placeholder: Drawable?) = Unit
    override fun onLoadFailed(errorDrawable: Drawable?) = Unit
    override fun onLoadStarted(placeholder: Drawable?) = Unit
    override fun onResourceReady(resource: T, transition: Transition<in T>?) = Unit
    override fun onStart() = Unit
    override fun onStop() = Unit
    override fun removeCallback(cb: SizeReadyCallback) = Unit
}
