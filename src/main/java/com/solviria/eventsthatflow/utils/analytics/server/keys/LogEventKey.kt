/*
 * Each constant pairs the literal action string in actionKey with a LoggerType, whose
 * loggerUrlPart gives the path segment the event is saved under. Most constants use IPAD_DATA,
 * while the seminar, ebook, podcast, digital print and interactive video events each use their own
 * logger type.
 */
package com.solviria.eventsthatflow.utils.analytics.server.keys

enum class LogEventKey(val loggerType: LoggerType, val actionKey: String) {

    APPLICATION_HOME_BUTTON(LoggerType.IPAD_DATA, "application_home_button_action"),
    APPLICATION_START(LoggerType.IPAD_DATA, "application_start"),
    APPLICATION_USER_FROM_BACKGROUND(LoggerType.IPAD_DATA, "application_user_from_background"),
    APPLICATION_OPEN_HOME_SCREEN(LoggerType.IPAD_DATA, "application_open_home_screen"),
    APPLICATION_OPEN_EXTERNAL_URL(LoggerType.IPAD_DATA, "application_open_external_url"),
    APPLICATION_OPEN_MENU_ITEM(LoggerType.IPAD_DATA, "application_open_menu_item"),
    APPLICATION_OPEN_LINK(LoggerType.IPAD_DATA, "application_open_link"),
    /**
     * The actionKey string is written out separately and not derived from the constant name, so
     * this constant carries application_open_massnotification, and renaming the constant does not
     * change the string.
     */
    APPLICATION_OPEN_NOTIFICATION(LoggerType.IPAD_DATA, "application_open_massnotification"),

    APPLICATION_CREATE_PUBLIC_CHANNEL(LoggerType.IPAD_DATA, "application_create_public_channel"),
    APPLICATION_CREATE_PRIVATE_CHANNEL(LoggerType.IPAD_DATA, "application_create_private_channel"),
    APPLICATION_CREATE_DIRECT_MESSAGE(LoggerType.IPAD_DATA, "application_create_direct_message"),
    APPLICATION_VIEW_USER(LoggerType.IPAD_DATA, "application_view_user"),
    APPLICATION_OPEN_USER_PHOTO(LoggerType.IPAD_DATA, "application_open_user_photo"),
    APPLICATION_OPEN_ACTIVITY_FEED(LoggerType.IPAD_DATA, "application_open_activity_feed"),

    /**
     * This constant has no APPLICATION_ prefix but still uses the IPAD_DATA logger.
     */
    REGISTEREDURL_OPEN(LoggerType.IPAD_DATA, "registeredurl_open"),

    ONSITEEVENT_ACCESS_SESSIONMATERIAL(LoggerType.SEMINAR, "onsiteevent_access_sessionmaterial"),

    EBOOK_OPEN_BOOK(LoggerType.EBOOK, "ebook_open_book"),

    PODCAST_TRACK_START(LoggerType.PODCASTS, "podcast_track_start"),

    DIGITALPRINT_OPEN_DIGITALPRINT(LoggerType.DIGITAL_PRINT, "digitalprint_open_digitalprint"),

    INTERACTIVEVIDEO_OPEN_INTERACTIVEVIDEO(LoggerType.INTERACTIVE_VIDEO, "interactivevideo_open_interactivevideo"),
}
