/*
 * Converts a message notification into a HomeNotification so that message alerts share one type
 * with other notification sources. Colour and icon come from helper functions that take the whole
 * model.
 */
package com.solviria.eventsthatflow.domain.mapper

import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.domain.model.MessageNotificationModel
import com.solviria.eventsthatflow.notification.provideNotificationColor
import com.solviria.eventsthatflow.notification.provideNotificationIcon

object MessageNotificationModelMapper {
    fun map(model: MessageNotificationModel): HomeNotification {
        // Conversation id, conversation name and last unread time are passed by position, so their
        // order must match the HomeNotification constructor; the source type is always MESSAGE.
        return HomeNotification(
                model.conversationId,
                model.conversationName,
                model.lastUnreadMessageDateTime,
                provideNotificationColor(model),
                provideNotificationIcon(model),
                HomeNotification.HomeNotificationSourceType.MESSAGE
        )
    }
}
