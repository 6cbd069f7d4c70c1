/*
 * Binds a generic notification card: message text with linkified content and a relative time, plus
 * a title and action label chosen from originalType. Colors and the icon are taken from the
 * notification. Taps on close and on view go to a delegate held only weakly. The view action is
 * shown only when that delegate accepts the deep link, and accept and decline are always hidden.
 */
package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.util.Linkify
import android.view.View
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.notification.provideNotificationColor
import com.solviria.eventsthatflow.notification.provideNotificationIcon
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import java.lang.ref.WeakReference

class NotificationDefaultViewHolder(itemView: View) : NotificationViewHolder(itemView) {
    override fun bind(
        notification: NotificationItem,
        delegateWeakReference: WeakReference<NotificationListAdapter.ClickDelegate>?
    ) {
        message.text = notification.message
        // Makes links in the message clickable; their color is set below from the notification
        // color.
        @Suppress("DEPRECATION") Linkify.addLinks(message, Linkify.ALL)
        // timeAgo is updated only when the date converts to a non-null value.
        notification.date?.toDate()?.let { messageDate -> timeAgo.text = setTimeAgo(messageDate) }

        close.setOnClickListener {
            // The delegate is fetched when the tap happens; if it has already been collected, the
            // tap does nothing.
            delegateWeakReference?.get()?.deleteNotification(notification)
        }
        view.setOnClickListener {
            delegateWeakReference?.get()?.executeDeepLink(notification)
        }

        val color = notification.provideNotificationColor()
        val icon = notification.provideNotificationIcon()
        var title = notification.subject
        var deepLinkText = getResString(R.string.view)

        if (notification.originalType == "FromAdminEvent") {
            deepLinkText = getResString(R.string.view_session)
        }

        message.setLinkTextColor(color)

        // ArsQuestionSet and StartPresentation replace the subject title, and EventReminder
        // relabels the action; FromAdminEvent was relabelled above.
        when (notification.originalType) {
            "ArsQuestionSet" -> {
                title = getResString(R.string.notification_ars_question_set_corrected_title)
            }
            "StartPresentation" -> {
                title = getResString(R.string.notification_live_presentation_corrected_title)
            }
            "EventReminder" -> {
                deepLinkText = getResString(R.string.view_reminder)
            }
        }

        this.title.text = title ?: ""
        view.setTextColor(color)
        ((view.background) as GradientDrawable).setStroke(getDip(1), color)
        view.text = deepLinkText
        val colorStateList = ColorStateList.valueOf(color)
        this.icon.setImageResource(icon)
        this.icon.setColorFilter(Color.WHITE)
        close.setColorFilter(color)

        // Needs both a non-empty deepLink and a reachable delegate that accepts it; otherwise view
        // is gone.
        val isDeepLinkValid = !notification.deepLink.isNullOrEmpty() &&
                delegateWeakReference?.get()?.isDeepLinkValid(notification.deepLink ?: "") == true

        if (isDeepLinkValid) {
            view.show()
        } else {
            view.gone()
        }

        header.backgroundTintList = colorStateList
        accept.gone()
        decline.gone()
    }
}
