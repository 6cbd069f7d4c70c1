/*
 * Immutable notification entry: key, title, optional Joda DateTime, color and icon ints, and which
 * of three sources produced it.
 */
package com.solviria.eventsthatflow.domain.model

import org.joda.time.DateTime

data class HomeNotification(
    val key: String,
    val title: String,
    val dateTime: DateTime?,
    val color: Int,
    val iconRes: Int,
    val sourceType: HomeNotificationSourceType
) {
    enum class HomeNotificationSourceType {
        INBOX,
        REQUEST,
        MESSAGE
    }
}
