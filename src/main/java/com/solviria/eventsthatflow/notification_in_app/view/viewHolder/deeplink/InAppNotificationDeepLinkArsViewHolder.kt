/*
 * Deep-link notification with a caller-supplied colour and icon. It uses the tap-to-begin hint
 * string and always shows a fixed title resource instead of the title it is given.
 */
package com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.solviria.eventsthatflow.R

class InAppNotificationDeepLinkArsViewHolder(
    context: Context,
    @ColorInt val bgColor: Int,
    @DrawableRes val icoRes: Int
) : BaseInAppNotificationDeepLinkViewHolder(context) {

    @ColorInt
    override fun getBackgroundColor() = bgColor

    override fun getIcon() = icoRes

    override fun getTapText(): String {
        return itemView.context.getString(
            R.string.notification_in_app_tap_to_begin
        )
    }



    /**
     * The title passed to bind is ignored, and the corrected question-set title resource is shown
     * in its place.
     */
    override fun setTitle(title: String) {
        super.setTitle(
                    itemView.context.getString(
            R.string.notification_ars_question_set_corrected_title
        ))
    }
}
