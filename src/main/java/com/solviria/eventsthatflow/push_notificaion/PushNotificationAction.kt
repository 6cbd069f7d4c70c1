/*
 * Holds three action-name strings as compile-time constants, and @Keep stops code shrinking from
 * removing or renaming the object.
 */
package com.solviria.eventsthatflow.push_notificaion

import androidx.annotation.Keep

@Keep
object PushNotificationAction {

    const val ACTION_LOAD_NOTIFICATIONS: String = "ACTION_LOAD_NOTIFICATIONS"
    const val ACTION_REFRESH_EVENT_WIDGET: String = "ACTION_REFRESH_EVENT_WIDGET"
    const val ACTION_RELOAD_HOME_SECTIONS: String = "ACTION_RELOAD_HOME_SECTIONS"

}
