package com.solviria.eventsthatflow.notification_in_app.model

/**
 * What an in-app popup opens: the pushed deep link and the id of the inbox notification it marks.
 */
data class InAppNotificationData(
    val deepLink: String,
    val notificationId: Long?
)
