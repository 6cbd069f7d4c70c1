/*
 * Deep-link notification for asked questions with a caller-supplied colour and icon. Only the
 * title handling differs from the base.
 */
package com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.solviria.eventsthatflow.R

class InAppNotificationDeepLinkAskQuestionViewHolder(
    context: Context,
    @ColorInt val bgColor: Int,
    @DrawableRes val icoRes: Int
) : BaseInAppNotificationDeepLinkViewHolder(context) {

    @ColorInt
    override fun getBackgroundColor() = bgColor

    override fun getIcon() = icoRes

    /**
     * Discards the incoming title and shows the corrected ask-question title resource. The message
     * from bind passes through unchanged.
     */
    override fun setTitle(title: String) {
        super.setTitle(
                    itemView.context.getString(
            R.string.notification_ask_question_corrected_title
        ))
    }
}
