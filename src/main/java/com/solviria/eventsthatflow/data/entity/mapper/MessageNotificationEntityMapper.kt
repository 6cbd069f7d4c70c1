/*
 * Converts message notifications both ways between the stored entity and the domain model. The
 * entity keeps the last unread message time as epoch milliseconds, and the model keeps it as a
 * Joda DateTime in UTC.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.MessageNotificationEntity
import com.solviria.eventsthatflow.domain.model.MessageNotificationModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object MessageNotificationEntityMapper {

    fun map(entity: MessageNotificationEntity) = entity.let {
        MessageNotificationModel(
            entity.conversationId,
            entity.conversationName,
            DateTime(entity.lastUnreadMessageDateTime, DateTimeZone.UTC))
    }

    fun map(entities: List<MessageNotificationEntity>) = entities.map { map(it) }

    /**
     * Only the instant is stored, so any time zone on the model's DateTime is lost and comes back
     * as UTC.
     */
    fun map(model: MessageNotificationModel) = MessageNotificationEntity(
            model.conversationId,
            model.conversationName,
            model.lastUnreadMessageDateTime.millis)
}
