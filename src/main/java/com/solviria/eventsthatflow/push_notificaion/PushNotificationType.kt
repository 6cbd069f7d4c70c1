/*
 * Gathers the string constants for push notifications: a notification channel id, two payload key
 * names, and the type names that identify what a notification is about and which screen its deep
 * link targets. @Keep keeps the object and its fields from being removed or renamed by code
 * shrinking.
 */
package com.solviria.eventsthatflow.push_notificaion

import androidx.annotation.Keep

@Keep
object PushNotificationType {

    const val APP_NOTIFICATION_CHANEL_ID = "cadence"

    /**
     * Key names, as opposed to the TYPE_ values below, which are values compared against a
     * notification's type.
     */
    const val KEY_NOTIFICATION = "notification"
    const val KEY_CUSTOM_ITEMS = "customItems"

    // LIFE FEED
    const val TYPE_DEEP_LINK_LIFE_FEED: String = "SeminarActivityFeedThread"

    // QUESTION SET
    const val TYPE_DEEP_LINK_QUESTION_SET: String = "MaterialQuestionSet"

    // COMPANY WHEEL
    const val TYPE_DEEP_LINK_COMPANY_WHEEL: String = "FromAdminCompanyWheel"

    // USER
    const val TYPE_DEEP_LINK_USER: String = "FromAdminUser"

    // MATERIAL
    const val TYPE_DEEP_LINK_MATERIAL: String = "FromAdminMaterial"

    // CUSTOM
    const val TYPE_DEEP_LINK_CUSTOM: String = "FromAdminCustom"

    // ASK QUESTION
    const val TYPE_DEEP_LINK_ASK_QUESTION: String = "EventAskQuestionAllowed"

    // EVENT
    const val TYPE_DEEP_LINK_EVENT: String = "FromAdminEvent"

    // APPOINTMENT
    const val TYPE_DEEP_LINK_APPOINTMENT: String = "FromAdminRoomReservation"

    // ADMIN LIFE FEED
    const val TYPE_DEEP_LINK_ADMIN_LIFE_FEED : String = "FromAdminSeminarActivityFeedThread"

    // WHEEL
    const val TYPE_DEEP_LINK_WHEEL: String = "FromAdminSeminarWheel"

    // LIVE
    const val TYPE_DEEP_LINK_LIVE_PRESENTATION : String = "StartPresentation"

    // ARS QUESTION_SET
    const val TYPE_DEEP_LINK_ARS_QUESTION_SET : String = "ArsQuestionSet"

    // EVENT_CHAT
    const val TYPE_DEEP_LINK_EVENT_CHAT: String = "FromAdminEventChat"

    /**
     * Unlike the TYPE_DEEP_LINK_ group above, these type names carry no deep-link prefix.
     */
    const val TYPE_CONVERSATION_MESSAGE = "NewConversationMessage"
    const val TYPE_USER_CONNECTION_ACCEPTED = "UserConnectionAccepted"
    const val TYPE_APPLICATION_UPDATE = "AppUpdateNotification"

    const val TYPE_EVENT_INSTANCE_MATERIAL = "EventInstanceMaterial"

    const val TYPE_EVENT_REMINDER = "EventReminder"
    const val TYPE_FROM_ADMIN = "FromAdmin"

}
