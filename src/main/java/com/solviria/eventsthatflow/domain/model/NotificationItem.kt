/*
 * Holds one inbox entry as immutable values; the read state is not stored but follows from
 * readDate.
 */
package com.solviria.eventsthatflow.domain.model

import org.joda.time.DateTime

/**
 * An entry of the notification inbox: a notification the user received, or a connection request
 * waiting for an answer.
 */
data class NotificationItem(
    val key: String,
    val date: DateTime?,
    val readDate: DateTime?,
    val subject: String?,
    val message: String?,
    val deepLink: String?,
    val seminarArsInstanceId: String?,
    val massNotificationId: Long?,
    val seminarId: Long?,
    val originalType: String?,
    val sourceType: SourceType
) {

    /**
     * Any non-null readDate, whatever its value, marks the entry read; null means unread.
     */
    val isRead: Boolean
        get() = readDate != null

    enum class SourceType {
        INBOX,
        CONNECTION_REQUEST
    }
}
