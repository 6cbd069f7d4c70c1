/*
 * Converts a stored inbox notification into a domain NotificationItem. Raw date values become UTC
 * Joda DateTime objects, and the result is tagged with the INBOX source type.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.InboxNotificationEntity
import com.solviria.eventsthatflow.domain.model.NotificationItem
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object InboxNotificationEntityMapper {

    fun map(model: InboxNotificationEntity) =
        with(model) {
            // key!! throws NullPointerException for a null key. A null date or readDate stays null
            // instead of becoming a DateTime.
            NotificationItem(
                key = key!!,
                date = date?.let { DateTime(it, DateTimeZone.UTC) },
                readDate = readDate?.let { DateTime(it, DateTimeZone.UTC) },
                subject = subject,
                message = message,
                deepLink = deepLink,
                seminarArsInstanceId = seminarARSInstanceId,
                massNotificationId = massNotificationId,
                seminarId = seminarId,
                originalType = originalType,
                sourceType = NotificationItem.SourceType.INBOX
            )
        }
}
