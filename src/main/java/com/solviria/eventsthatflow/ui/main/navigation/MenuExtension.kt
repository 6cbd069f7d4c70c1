/*
 * Resolves drawable resource ids for drawer menu entries. Menu wheel models look up a fixed code
 * table. Seminar wheels prefer their navigation data and use the code table only when that data is
 * null or blank. The code lookup returns null for unknown codes, while the navigation-data lookup
 * always returns an icon.
 */
package com.solviria.eventsthatflow.ui.main.navigation

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarWheel
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel

internal fun MenuWheelModel.getIconResId(): Int? = getMenuItemIconByCode(this.code)

internal fun SeminarWheel.getIconResId(): Int? {
    // isNullOrBlank guards the !! below, so a blank value such as " " goes to the code lookup
    // instead.
    return if (navigationData.isNullOrBlank().not()) {
        getMenuItemIconByNavigationData(navigationData!!)
    } else {
        getMenuItemIconByCode(code)
    }
}

private fun getMenuItemIconByNavigationData(navigationData: String): Int {
    var drawableResId = R.drawable.drawer_item_systems
    // The checks run in order, so a content link wins over a program link; anything else, web URLs
    // included, keeps the systems icon.
    if (navigationData.contains("://contentLink/")) {
        drawableResId = R.drawable.drawer_item_materials
    } else if (navigationData.run { !(startsWith("www") || startsWith("http") || startsWith("https")) } && (navigationData.contains("://program/") || navigationData.contains("://specifiedPrograms/"))) {
        drawableResId = R.drawable.drawe_item_collections
    }
    return drawableResId
}


private fun getMenuItemIconByCode(navItemCode: String): Int? {
    // Matches exact, case-sensitive codes. Several codes share an icon, for example both support
    // codes map to preferences, and any other code yields null.
    return when (navItemCode) {
        "BOOK_ROOM_IPHONE" -> R.drawable.drawer_item_book_room
        "COMPANY_LIVE_FEED" -> R.drawable.drawer_item_event_feed
        "COMPANY_COLLECTIONS" -> R.drawable.drawe_item_collections
        "COMPANY_CUSTOMERS" -> R.drawable.drawer_item_customers
        "SPEAKERS_IPHONE" -> R.drawable.drawer_item_speakers
        "SPONSORS" -> R.drawable.drawer_item_companies
        "SYSTEMS" -> R.drawable.drawer_item_systems
        "COMPANY_PROFILE" -> R.drawable.drawer_item_profile
        "GUIDES_IPHONE" -> R.drawable.drawer_item_guides
        "MATERIALS_IPHONE" -> R.drawable.drawer_item_materials
        "COMPANY_HOME" -> R.drawable.drawer_item_home
        "PROFILE_IPHONE" -> R.drawable.drawer_item_profile
        "EVENTS_IPHONE" -> R.drawable.drawer_item_events
        "EVENT_FEED_IPHONE" -> R.drawable.drawer_item_event_feed
        "MAPS_IPHONE" -> R.drawable.drawer_item_map
        "COMPANY_EVENTS" -> R.drawable.drawer_item_events
        "HOME_IPHONE" -> R.drawable.drawer_item_home
        "CUSTOMERS" -> R.drawable.drawer_item_customers
        "PEOPLE_IPHONE" -> R.drawable.drawer_item_people
        "COMPANY_PEOPLE" -> R.drawable.drawer_item_people
        "PREFERENCES_IPHONE" -> R.drawable.drawer_item_preferences
        "SCHEDULE_IPHONE" -> R.drawable.drawer_item_schedule
        "CATALOG_IPHONE" -> R.drawable.drawer_item_catalog
        "GALLERY_IPHONE" -> R.drawable.drawer_item_gallery
        "SPONSORS_EXHIBITS_IPHONE" -> R.drawable.drawer_item_sponsors_exhibits
        "CATALOG" -> R.drawable.drawe_item_collections
        "COMPANY_NOTIFICATIONS" -> R.drawable.ic_notificatio_bell
        "COMPETE" -> R.drawable.drawer_item_compete
        "LEAD_IPHONE" -> R.drawable.drawer_item_leads
        "COMPANY_SUPPORT" -> R.drawable.drawer_item_preferences
        "SUPPORT_IPHONE" -> R.drawable.drawer_item_preferences
        else -> null
    }
}
