/*
 * Converts a NotificationItem into the same HomeNotification type the message mapper produces. It
 * copies key and date, derives colour and icon through extension helpers, and translates the
 * item's source type.
 */
package com.solviria.eventsthatflow.domain.mapper

import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.notification.provideNotificationColor
import com.solviria.eventsthatflow.notification.provideNotificationIcon

object NotificationItemMapper {
    fun map(model: NotificationItem): HomeNotification {
        // A null message becomes an empty string, so the result never gets null text from this
        // field.
        return HomeNotification(
                model.key,
                model.message ?: "",
                model.date,
                model.provideNotificationColor(),
                model.provideNotificationIcon(),
                when (model.sourceType) {
                    // This when is an expression with no else branch, so a new SourceType value
                    // stops compilation here until it is mapped.
                    NotificationItem.SourceType.INBOX -> HomeNotification.HomeNotificationSourceType.INBOX
                    // The names differ across the two enums: CONNECTION_REQUEST maps to REQUEST.
                    NotificationItem.SourceType.CONNECTION_REQUEST -> HomeNotification.HomeNotificationSourceType.REQUEST
                }
        )
    }
}
