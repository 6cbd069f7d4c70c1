/*
 * Maps a notification's type string to a colour and a drawable. The overloads for in-app popups,
 * inbox items and chat messages all forward to the two String? functions, so those two when blocks
 * decide every case.
 */
package com.solviria.eventsthatflow.notification

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MessageNotificationModel
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.notification_in_app.model.InAppNotification
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance

/**
 * Colour and icon of a notification by its type, shared by the inbox cards and the in-app popups:
 * connections from users, meet-ups for room reservations, information for every other type.
 */
@ColorInt
fun provideNotificationColor(type: String?): Int = when (type) {
    "FromAdminUser" -> DefaultAppearance.Color.notificationConnectionColor
    "FromAdminRoomReservation" -> DefaultAppearance.Color.notificationMeetUpColor
    else -> DefaultAppearance.Color.notificationInfoColor
}

/**
 * Uses the same keys as the colour mapping; a null or unknown type gets the bell icon.
 */
@DrawableRes
fun provideNotificationIcon(type: String?): Int = when (type) {
    "FromAdminUser" -> R.drawable.ic_notification_connection
    "FromAdminRoomReservation" -> R.drawable.ic_calendar_icon
    else -> R.drawable.ic_notificatio_bell
}

/**
 * Popups are keyed by the type they carry.
 */
@ColorInt
fun provideNotificationColor(notification: InAppNotification): Int = provideNotificationColor(notification.type)

@DrawableRes
fun provideNotificationIcon(notification: InAppNotification): Int = provideNotificationIcon(notification.type)

/**
 * Inbox items are keyed by their originalType.
 */
@ColorInt
fun NotificationItem.provideNotificationColor(): Int = provideNotificationColor(originalType)

@DrawableRes
fun NotificationItem.provideNotificationIcon(): Int = provideNotificationIcon(originalType)

/**
 * A chat message notification carries no type, so it takes the information colour and icon.
 */
@ColorInt
fun provideNotificationColor(notification: MessageNotificationModel): Int = provideNotificationColor(null as String?)

/**
 * The cast pins the call to the String? overload, whose else branch gives the bell icon.
 */
@DrawableRes
fun provideNotificationIcon(notification: MessageNotificationModel): Int = provideNotificationIcon(null as String?)
