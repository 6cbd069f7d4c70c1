/*
 * Maps each notification target kind to the string carried in value.
 */
package com.solviria.eventsthatflow.domain.types

enum class MassNotificationType(val value: String) {
    EXTERNAL("External"),
    HOME("Home"),
    NOTIFICATION_SCREEN("NotificationScreen"),
    IN_APP_NOTIFICATION("InAppNotification"),
}
