/*
 * Deep-link notification for events. A caller-supplied background colour and icon replace the base
 * defaults when the posted setup runs, and text handling is inherited unchanged.
 */
package com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class InAppNotificationDeepLinkEventViewHolder(
    context: Context,
    @ColorInt val bgColor: Int,
    @DrawableRes val icoRes: Int
) : BaseInAppNotificationDeepLinkViewHolder(context) {

    @ColorInt
    override fun getBackgroundColor() = bgColor

    override fun getIcon() = icoRes
}
