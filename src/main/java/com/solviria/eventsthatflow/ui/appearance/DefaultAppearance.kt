/*
 * Supplies fallback section colors and fonts. getDefaultSectionColor maps a section code to a
 * color from DefaultAppearance.Color, falling back to black for null and for unknown codes.
 * DefaultAppearance gets an Android Context through Koin injection, and most colors and all fonts
 * are resolved lazily on first access, so Koin must have a Context bound before any of them is
 * read. A few colors are computed on every read from fixed values instead of resources.
 */
package com.solviria.eventsthatflow.ui.appearance

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getResFont
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Several codes share a color: the four compete-related codes all use competeSectionColor, PEOPLE,
 * SPONSORS_EXHIBITS and PROFILE use attendeesSectionColor, and both catalog codes use
 * collectionsSectionColor.
 */
fun getDefaultSectionColor(code: String?): Int
{
    return when (code)
    {
        // null and HOME_IPHONE return android.graphics.Color.BLACK directly, not the
        // resource-based homeSectionColor.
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

object DefaultAppearance : KoinComponent {
    /**
     * Koin resolves the Context lazily, the first time any resource-backed color or font below is
     * read.
     */
    private val context: Context by inject()

    object Color {
        // Each lazy color reads its resource once, on first access, and reuses that int
        // afterwards; a resource change after that point is not picked up.
        val defaultSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.black_two)
        }
        val homeSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.black_two)
        }
        // Uses the same resource as supportSectionColor.
        val eventCreateSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.oxford_blue)
        }
        val materialsSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.materials)
        }
        val exploreSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.explore)
        }
        val attendeesSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.attendees)
        }
        val messagingMainColor: Int by lazy {
            ContextCompat.getColor(context, R.color.greyish_brown)
        }
        val messagingSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.white)
        }
        val mapsSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.maps)
        }
        val eventFeedSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.eventFeed)
        }
        val scheduleSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.schedule)
        }
        val appointmentSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.appointment)
        }
        val supportSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.oxford_blue)
        }
        val languageSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.language)
        }
        // Uses the same resource as attendeesSectionColor.
        val profileSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.attendees)
        }
        // Used for every COMPANY_ section code in getDefaultSectionColor.
        val companyMenuColor: Int by lazy {
            ContextCompat.getColor(context, R.color.payne_grey)
        }

        // Not lazy: parsed from a fixed hex string on every read.
        val eventsSectionColor: Int
            get() = android.graphics.Color.parseColor("#052E40")

        val leadsSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.lead)
        }
        val customersSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.customers)
        }
        val competeSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.leaderboard)
        }
        val speakersSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.speakers)
        }
        val companiesSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.companies)
        }
        val signInSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.pine_two)
        }
        // region Notification color
        val notificationsBlack: Int by lazy {
            // Uses the same resource as defaultSectionColor and homeSectionColor.
            ContextCompat.getColor(context, R.color.black_two)
        }
        val notificationsSectionColor: Int by lazy {
            // Uses the same resource as messagingSectionColor.
            ContextCompat.getColor(context, R.color.white)
        }
        //endregion
        val collectionsSectionColor: Int by lazy {
            ContextCompat.getColor(context, R.color.dusky_blue)
        }
        val transparent: Int by lazy {
            ContextCompat.getColor(context, R.color.transparent)
        }
        val uiBarStyleBlackColor: Int
            get() = android.graphics.Color.parseColor("#595959")

        val questionSetSectionColor: Int
            get() = android.graphics.Color.parseColor("#EA7317")

        // Color.rgb always sets full alpha, so these colors are opaque.
        val notificationConnectionColor: Int
            get() = android.graphics.Color.rgb(82, 150, 219)

        val notificationInfoColor: Int
            get() = android.graphics.Color.rgb(44, 44, 44)

        val notificationMeetUpColor: Int
            get() = android.graphics.Color.rgb(114, 200, 167)

        // Parses to the same opaque black as Color.BLACK, recomputed on every read.
        val gallerySectionColor: Int
            get() = android.graphics.Color.parseColor("#000000")
    }

    object Font {
        /**
         * Each font loads once; the !! throws NullPointerException on first access if getResFont
         * returns null.
         */
        val light: Typeface by lazy {
            context.getResFont(R.font.gotham_rounded_light)!!
        }
        val medium: Typeface by lazy {
            context.getResFont(R.font.gotham_rounded_medium)!!
        }
        val book: Typeface by lazy {
            context.getResFont(R.font.gotham_rounded_book)!!
        }
        val awesome: Typeface by lazy {
            context.getResFont(R.font.custom_menu_item_icons)!!
        }
    }
}
