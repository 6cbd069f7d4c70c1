package com.solviria.eventsthatflow.ui.appearance

import android.graphics.Color

/**
 * A null or unknown code gives black. Several codes share one section colour, for example all the
 * COMPETE-related codes.
 */
fun getDefaultSectionColor(code: String?): Int
{
    return when (code)
    {
        null                              -> Color.BLACK
        "HOME_IPHONE"                     -> Color.BLACK
        "PEOPLE_IPHONE"                   -> DefaultAppearance.Color.attendeesSectionColor
        "LEAD_IPHONE"                     -> DefaultAppearance.Color.leadsSectionColor
        "BOOK_ROOM_IPHONE"                -> DefaultAppearance.Color.appointmentSectionColor
        "SPEAKERS_IPHONE"                 -> DefaultAppearance.Color.speakersSectionColor
        "SUPPORT_IPHONE"                  -> DefaultAppearance.Color.supportSectionColor
        "SPONSORS_EXHIBITS_IPHONE"        -> DefaultAppearance.Color.attendeesSectionColor
        "GUIDES_IPHONE"                   -> DefaultAppearance.Color.exploreSectionColor
        "CATALOG_IPHONE"                  -> DefaultAppearance.Color.collectionsSectionColor
        "GALLERY_IPHONE"                  -> DefaultAppearance.Color.gallerySectionColor
        "EVENT_FEED_IPHONE"               -> DefaultAppearance.Color.eventFeedSectionColor
        "MATERIALS_IPHONE"                -> DefaultAppearance.Color.materialsSectionColor
        "CHALLENGES"                      -> DefaultAppearance.Color.competeSectionColor
        "COMPETE"                         -> DefaultAppearance.Color.competeSectionColor
        "COMPETE_TEAMS"                   -> DefaultAppearance.Color.competeSectionColor
        "LEADERBOARD"                     -> DefaultAppearance.Color.competeSectionColor
        "MAPS_IPHONE"                     -> DefaultAppearance.Color.mapsSectionColor
        "SCHEDULE_IPHONE"                 -> DefaultAppearance.Color.scheduleSectionColor
        "PREFERENCES_IPHONE"              -> DefaultAppearance.Color.supportSectionColor
        "CATALOG"                         -> DefaultAppearance.Color.collectionsSectionColor
        "CUSTOMERS"                       -> DefaultAppearance.Color.customersSectionColor
        "SPONSORS"                        -> DefaultAppearance.Color.companiesSectionColor
        "PROFILE_IPHONE"                  -> DefaultAppearance.Color.attendeesSectionColor
        "EVENTS_IPHONE"                   -> DefaultAppearance.Color.eventsSectionColor

        "COMPANY_PROFILE",
        "COMPANY_CUSTOMERS",
        "COMPANY_COLLECTIONS",
        "COMPANY_LIVE_FEED",
        "COMPANY_NOTIFICATIONS",
        "COMPANY_EVENTS",
        "COMPANY_PEOPLE",
        "COMPANY_SUPPORT" -> DefaultAppearance.Color.companyMenuColor
        else                              -> Color.BLACK

    }
}
