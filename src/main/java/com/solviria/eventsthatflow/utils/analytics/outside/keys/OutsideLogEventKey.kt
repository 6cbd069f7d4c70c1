/*
 * Defines the fixed set of event keys passed to OutsideAnalytics.logEvent, each carrying a
 * human-readable label in actionKey. Entries are grouped into user actions, opened sections and
 * session events, and that label is the only data an entry holds.
 */
package com.solviria.eventsthatflow.utils.analytics.outside.keys

enum class OutsideLogEventKey(val actionKey: String) {
    ACTION_CREATE_SPEAKER("Create speaker"),
    ACTION_UPDATE_SPEAKER("Update speaker"),

    /**
     * Live Feed labels are not uniformly prefixed: liking uses a "Live Feed - " prefix, while
     * creating posts and comments uses lowercase past-tense text, so searching labels by prefix
     * misses some entries.
     */
    ACTION_LIVE_FEED_LIKE_POST("Live Feed - like post"),
    ACTION_LIVE_FEED_CREATE_NEW_POST("created new post"),
    ACTION_LIVE_FEED_CREATE_NEW_COMMENT("created new comment"),
    ACTION_LIVE_FEED_EDIT_COMMENT("edited comment"),
    ACTION_OPEN_SYSTEM("Open system"),
    ACTION_OPEN_MATERIAL("Open material"),
    ACTION_OPEN_MENU_ITEM("Open Menu Item"),
    ACTION_SEMINAR_CHANGED("Seminar Changed"),
    ACTION_SEMINAR_UPDATE("Seminar Updated"),
    ACTION_OPEN_NOTIFICATION("Open notification"),
    ACTION_DELETE_NOTIFICATION("Delete notification"),
    ACTION_CONFIRMED_CONNECTION("Confirmed Connection"),
    ACTION_REJECTED_CONNECTION("Rejected Connection"),
    ACTION_CREATE_PUBLIC_CHANNEL("Create Public Channel"),
    ACTION_CREATE_PRIVATE_CHANNEL("Create Private Channel"),
    ACTION_CREATE_DIRECT_CHANNEL("Create Direct Channel"),
    ACTION_OPEN_CONVERSATION("Open Conversation"),

    /**
     * Section entries record screen openings, and their label is usually just the section name;
     * for example OPEN_SECTION_SYSTEMS maps to "System", singular, while the constant name is
     * plural.
     */
    OPEN_SECTION_CHALLENGES("Challenges"),
    OPEN_SECTION_COMPETE("Compete"),
    OPEN_SECTION_COMPETE_FILTER("Compete filter"),
    OPEN_SECTION_COMPETE_TEAMS("Compete Teams"),
    OPEN_SECTION_CUSTOMERS("Customers"),
    OPEN_SECTION_CUSTOMERS_FILTER("Customers filter"),
    OPEN_SECTION_SYSTEMS("System"),
    OPEN_SECTION_CATALOG("Catalog"),
    OPEN_SECTION_NOTIFICATIONS("Notifications"),
    OPEN_SECTION_EXPLORE("Explore"),
    OPEN_SECTION_PHOTOS("Photos"),
    OPEN_SECTION_MATERIALS("Materials"),
    OPEN_SECTION_PROFILE("Profile"),
    OPEN_SECTION_SCHEDULE("Schedule"),
    OPEN_SECTION_SCHEDULE_DETAILS("Schedule Details"),
    OPEN_SECTION_SPEAKERS("Speakers"),
    OPEN_SECTION_SPEAKER_PROFILE("Speaker profile"),
    OPEN_SECTION_SPEAKERS_FILTER("Speakers filter"),
    OPEN_SECTION_MAPS("Maps"),
    OPEN_SECTION_PEOPLE("People"),
    OPEN_SECTION_PEOPLE_DETAILS("People Details"),
    OPEN_SECTION_LIVE_FEEDS("Live Feeds"),
    OPEN_SECTION_LIVE_FEED_CREATE("Live Feed - create new feed screen"),
    OPEN_SECTION_LIVE_FEED_COMMENTS("Live Feed Comments"),
    OPEN_SECTION_LEADS("Leads"),
    OPEN_SECTION_EVENTS("Events"),
    OPEN_SECTION_SUPPORT("Support"),
    OPEN_SECTION_HOME_PAGE("Home Page"),

    /**
     * Session events use labels that match their constant names written in title case.
     */
    LOGIN("Login"),
    SIGN_UP("Sign Up"),
    LOGOUT("Logout")
}
