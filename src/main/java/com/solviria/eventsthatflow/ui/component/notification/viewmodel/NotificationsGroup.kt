package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import com.solviria.eventsthatflow.domain.model.NotificationItem

import org.joda.time.DateTime

/**
 * Notifications items grouped by date
 */
data class NotificationsGroup(
    val dateTime: DateTime,
    val notifications: List<NotificationItem>
)
