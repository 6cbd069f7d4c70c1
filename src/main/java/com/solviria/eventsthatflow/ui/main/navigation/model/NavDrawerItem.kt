/*
 * Collects the string codes for drawer and navigation destinations as constants in an interface
 * companion, so callers use them without an instance. They fall into four groups: system items,
 * company manager areas, non-opening actions, and fake codes for shared navigation actions.
 * COMPANY_ITEMS_SET gathers the company codes into one set.
 */
package com.solviria.eventsthatflow.ui.main.navigation.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

interface NavDrawerItem {
    /**
     * Kept at runtime, ItemId can tag properties, functions or types; it carries no members.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
    annotation class ItemId

    companion object {
        const val UNKNOWN = "UNKNOWN"

        // <editor-fold desc="System items">
        const val EVENTS = "EVENTS_IPHONE"
        const val HOME = "HOME_IPHONE"
        const val MAPS = "MAPS_IPHONE"
        /**
         * Name and value differ here. SPONSORS holds SPONSORS_EXHIBITS_IPHONE, while COMPANIES
         * below holds the bare "SPONSORS", so compare against the constant, not its name.
         */
        const val SPONSORS = "SPONSORS_EXHIBITS_IPHONE"
        const val SCHEDULE = "SCHEDULE_IPHONE"
        const val PEOPLE = "PEOPLE_IPHONE"
        const val SYSTEMS = "SYSTEMS"
        /**
         * EXPLORE and SETTINGS below also differ from their values: GUIDES_IPHONE and
         * SUPPORT_IPHONE.
         */
        const val EXPLORE = "GUIDES_IPHONE"
        const val SPEAKERS = "SPEAKERS_IPHONE"
        const val SETTINGS = "SUPPORT_IPHONE"
        const val CATALOG = "CATALOG_IPHONE"
        /**
         * COLLECTIONS holds "CATALOG", which is not equal to CATALOG's value CATALOG_IPHONE.
         */
        const val COLLECTIONS = "CATALOG"
        const val MATERIALS = "MATERIALS_IPHONE"
        const val PREFERENCES = "PREFERENCES_IPHONE"
        const val GALLERY = "GALLERY_IPHONE"
        const val LEAD = "LEAD_IPHONE"
        const val PROFILE = "PROFILE_IPHONE"
        const val EVENT_FEED = "EVENT_FEED_IPHONE"
        const val BOOK = "BOOK_ROOM_IPHONE" // Book Room
        /**
         * The two appointment codes are the BOOK value with an _ALL or _MY suffix.
         */
        const val BOOK_ALL_APPOINTMENTS = "BOOK_ROOM_IPHONE_ALL" // Book Room
        const val BOOK_MY_APPOINTMENTS = "BOOK_ROOM_IPHONE_MY" // Book Room
        const val COMPETE = "COMPETE" // compete
        const val CUSTOMERS = "CUSTOMERS"
        const val CUSTOMERS_MASTER_LIST = "CUSTOMERS_MASTER_LIST"
        const val CUSTOMERS_ATTENDANCE = "CUSTOMERS_ATTENDANCE"
        const val CUSTOMERS_ENGAGEMENTS = "CUSTOMERS_ENGAGEMENTS"
        const val LEADERBOARD = "LEADERBOARD"
        const val COMPANIES = "SPONSORS"
        const val CHALLENGES = "CHALLENGES"
        /**
         * Schedule and compete sub-codes extend their parent's value or name with a suffix.
         */
        const val SCHEDULE_TRACK_LOCAL = "SCHEDULE_IPHONE_TRACK_LOCAL"
        const val SCHEDULE_MY_SCHEDULE = "SCHEDULE_MY_SCHEDULE"
        const val SCHEDULE_SCHEDULE_AT_A_GLANCE = "SCHEDULE_SCHEDULE_AT_A_GLANCE"
        const val COMPETE_COMPETITIONS = "COMPETE_COMPETITIONS"
        const val COMPETE_LEADERBOARD = "COMPETE_LEADERBOARD"
        const val COMPETE_TEAMS = "COMPETE_TEAMS"
        // </editor-fold>

        // <editor-fold desc="Company managers areans">
        const val COMPANY_HOME = "COMPANY_HOME"
        const val COMPANY_COLLECTIONS = "COMPANY_COLLECTIONS"
        const val COMPANY_PEOPLE = "COMPANY_PEOPLE"
        const val COMPANY_CUSTOMERS = "COMPANY_CUSTOMERS"
        const val COMPANY_FEEDS = "COMPANY_LIVE_FEED"
        /**
         * Unlike its neighbours, this value uses the ActivityFeedCategory_ form and matches
         * EVENT_FEED_CATEGORY_MAIN with COMPANY_ inserted.
         */
        const val COMPANY_FEED_CATEGORY_MAIN = "ActivityFeedCategory_COMPANY_DEFAULT"
        const val COMPANY_NOTIFICATIONS = "COMPANY_NOTIFICATIONS"
        const val COMPANY_PROFILE = "COMPANY_PROFILE"
        const val COMPANY_EVENTS = "COMPANY_EVENTS"
        /**
         * Like SETTINGS, this holds a SUPPORT value, not a SETTINGS one.
         */
        const val COMPANY_SETTINGS = "COMPANY_SUPPORT"
        /**
         * Holds the ten COMPANY_ constants plus ACTION_VIEW_COMPANY, eleven codes in all. Using a
         * const declared further down works because const values are compile-time constants.
         */
        val COMPANY_ITEMS_SET = setOf(COMPANY_HOME, COMPANY_COLLECTIONS, COMPANY_PEOPLE, COMPANY_CUSTOMERS, COMPANY_FEEDS, COMPANY_FEED_CATEGORY_MAIN, COMPANY_NOTIFICATIONS, COMPANY_PROFILE, COMPANY_EVENTS, COMPANY_SETTINGS, ACTION_VIEW_COMPANY)
        // </editor-fold>

        // <editor-fold desc="Common non opening items">
        const val EVENT_FEED_CATEGORY_MAIN = "ActivityFeedCategory_DEFAULT"
        /**
         * All four codes in this group share the ACTION_VIEW prefix.
         */
        const val ACTION_VIEW = "ACTION_VIEW"
        const val ACTION_VIEW_PROGRAM = "ACTION_VIEW_PROGRAM"
        const val ACTION_VIEW_COMPANY = "ACTION_VIEW_COMPANY"
        const val ACTION_VIEW_PROGRAM_COMPANY = "ACTION_VIEW_PROGRAM_COMPANY"
        // </editor-fold>

        // <editor-fold desc="Fake code for common navigation actions">
        const val FAKE_BOOK_ROOM_VIEW_AVAILABILITY = "FAKE_BOOK_ROOM_VIEW_AVAILABILITY"
        /**
         * These codes stand only for navigation actions and name no destination in the groups
         * above.
         */
        const val FAKE_COMPANY_FEEDS_MENU_TRACK_VIEW_ALL = "FAKE_COMPANY_FEEDS_MENU_TRACK_VIEW_ALL"
        const val FAKE_EVENT_FEEDS_MENU_TRACK_VIEW_ALL = "FAKE_EVENT_FEEDS_MENU_TRACK_VIEW_ALL"
        const val FAKE_SCHEDULE_MENU_TRACK_VIEW_ALL = "FAKE_SCHEDULE_MENU_TRACK_VIEW_ALL"

        // </editor-fold>
    }
}
