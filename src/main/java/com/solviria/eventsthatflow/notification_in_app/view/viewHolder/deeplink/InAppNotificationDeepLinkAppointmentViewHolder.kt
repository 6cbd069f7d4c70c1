/*
 * Deep-link notification for appointments. The caller supplies both the background colour and the
 * icon, which are applied once the base's posted setup runs.
 */
package com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class InAppNotificationDeepLinkAppointmentViewHolder(
    context: Context,
    @ColorInt val bgColor: Int,
    @DrawableRes val icoRes: Int
) : BaseInAppNotificationDeepLinkViewHolder(context) {

    @ColorInt
    override fun getBackgroundColor() = bgColor

    override fun getIcon() = icoRes
}
