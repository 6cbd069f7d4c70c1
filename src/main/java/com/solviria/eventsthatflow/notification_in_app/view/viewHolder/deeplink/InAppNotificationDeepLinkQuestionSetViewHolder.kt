/*
 * Gives the question-set deep-link in-app notification holder a background color and icon taken
 * unchanged from its constructor arguments, passing only the context to the base class.
 */
package com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class InAppNotificationDeepLinkQuestionSetViewHolder(
        context: Context
        , val bgColor: Int
        , val icoRes: Int
) : BaseInAppNotificationDeepLinkViewHolder(
        context
) {

    @ColorInt
    override fun getBackgroundColor(): Int = bgColor

    @DrawableRes
    override fun getIcon(): Int = icoRes
}
