package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.HtmlUtils
import com.solviria.eventsthatflow.utils.extention.changeDrawablesColor
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import java.lang.ref.WeakReference

class NotificationRequestViewHolder(itemView: View) :
    NotificationViewHolder(itemView) {

    private val themeColor: Int by lazy {
        AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
    }

    init {
        header.backgroundTintList = ColorStateList.valueOf(themeColor)
        accept.setTextColor(themeColor)
        close.setColorFilter(themeColor)

        val background = GradientDrawable().apply {
            setStroke(getDip(1), ColorStateList.valueOf(themeColor))
            setColor(ColorStateList.valueOf(Color.WHITE))
            cornerRadius = getDip(5).toFloat()
        }
        accept.background = background

        accept.changeDrawablesColor(themeColor)
    }

    override fun bind(
        notification: NotificationItem,
        delegateWeakReference: WeakReference<NotificationListAdapter.ClickDelegate>?
    ) {
        notification.message?.let {
            // Recolor black text in the HTML message with the theme color
            val black = Integer.toHexString(Color.BLACK).substring(2)
            val themeColorString = Integer.toHexString(themeColor).substring(2)
            val replaced = it.replace(black, themeColorString)

            message.text = HtmlUtils.trimTrailingWhitespace(HtmlUtils.fromHtml(replaced))
        }

        title.text = notification.subject
        notification.date?.let { timeAgo.text = setTimeAgo(it.toDate()) }

        icon.setImageResource(R.drawable.ic_notification_connection)
        accept.show()
        decline.show()
        view.gone()

        accept.setOnClickListener { delegateWeakReference?.get()?.acceptConnectionRequest(notification) }
        decline.setOnClickListener { delegateWeakReference?.get()?.declineConnectionRequest(notification) }
        close.setOnClickListener { delegateWeakReference?.get()?.deleteNotification(notification) }
    }
}
