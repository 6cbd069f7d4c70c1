/*
 * A hook that attaches a Glide RequestListener to the avatar request. It tells
 * OnboardingProfileInfoFragment which button to show based on how the load ends.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.ui.common.GlideRequest

/**
 * Follows the avatar's load: once a picture shows, "replace" is offered instead of "upload";
 * when none can be loaded, "upload" again.
 */
internal class AvatarLoadListener(private val fragment: OnboardingProfileInfoFragment) : (GlideRequest<Drawable>) -> Unit {

    override fun invoke(request: GlideRequest<Drawable>) {
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                fragment.showUploadButton(true)
                // Returning false lets Glide still pass the failure to the target as usual.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                fragment.showUploadButton(false)
                // Returning false lets Glide still set the drawable on the target.
                return false
            }
        })
    }
}
