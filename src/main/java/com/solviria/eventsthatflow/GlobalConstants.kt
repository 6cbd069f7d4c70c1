/*
 * Holds app-wide fixed values: page limits, polling and update intervals, preference and tooltip
 * keys, job IDs, regex patterns for links, phone numbers and ffmpeg output, image cache names and
 * social network base links. The nested objects group event-creation and image-selector names, and
 * the image selector's cached name is the same string as the event-creation original.
 */
package com.solviria.eventsthatflow

import com.giphy.sdk.core.models.enums.RatingType

import java.util.regex.Pattern

object GlobalConstants {

    val GIPHY_RAITING = RatingType.unrated
    const val COMPANY_USERS_PAGE_LIMIT = 4000
    const val APPOINTMENT_REQUIRED_PEOPLE_TOOLTIP_KEY = "com.solviria.eventsthatflow#APPOINTMENT_REQUIRED_PEOPLE_TOOLTIP_KEY"

    val urlPattern: Pattern = Pattern.compile(
            "https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9]\\.[^\\s]{2,}",
            Pattern.DOTALL or Pattern.MULTILINE or Pattern.CASE_INSENSITIVE
    )
    /**
     * With MULTILINE, ^ and $ check each line: an optional +, three digits, an optional hyphen,
     * then 6 to 12 digits, so "+123-4567890" matches and "12-345678" does not.
     */
    val phonePattern: Pattern = Pattern.compile(
            "^\\+?[0-9]{3}-?[0-9]{6,12}\$",
            Pattern.DOTALL or Pattern.MULTILINE or Pattern.CASE_INSENSITIVE
    )
    /**
     * Matches a WxH token such as "1920x1080" in ffmpeg text; each side is one character other
     * than '0' followed by digits.
     */
    const val FFMPEG_VIDEO_RESOLUTION_REGEX = "(\\b[^0]\\d+x[^0]\\d+\\b)"
    const val FFMPEG_VIDEO_TIME_STAMP_REGEX = "(\\d{2}:\\d{2}:\\d{2}.\\d{2})"
    const val INVALID_ID: Long = -1

    // EventsThatFLow
    const val PREFS_FILENAME = "com.solviria.eventsthatflow.prefs"

    const val TOOLTIP_NEEDS_SHOWING = "tooltip_needs_showing"

    // Job IDs
    const val SYNC_JOB_ID_ATTENDEE_SIGN_IN = 20
    const val SYNC_JOB_ID_ANALYTICS_DATA = 30
    const val SYNC_JOB_ID_ASSESSMENT_DATA = 40
    const val LIVE_POLLING_AVAILABLE_INTERVAL_MINUTES = 20

    object EventCreate {
        const val IMAGE_ORIGINAL_PATH = "createEvent_image_original"
        const val IMAGE_WEB_RESULT_PATH = "createEvent_webImage_result"
        const val IMAGE_PHONE_RESULT_PATH = "createEvent_phoneImage_result"
        const val IMAGE_TABLET_RESULT_PATH = "createEvent_tabletImage_result"

        const val IMAGE_ITEM_PREFERRED_WIDTH = 3000
    }

    object ImageSelector {
        const val IMAGE_CACHED_NAME = EventCreate.IMAGE_ORIGINAL_PATH
    }

    object SocialNetworkLinks {
        const val BASE_LINK_FACEBOOK = "https://www.facebook.com/"
        const val BASE_LINK_LINKEDIN_COMPANY = "https://www.linkedin.com/company/"
        const val BASE_LINK_LINKEDIN_PROFILE = "https://www.linkedin.com/in/"
        const val BASE_LINK_INSTAGRAM = "https://www.instagram.com/"
        const val BASE_LINK_TWITTER = "https://twitter.com/"
    }

    // One hour
    const val HOME_NOTIFICATION_AVAILABLE_TIME_INTERVAL_MILLIS: Long = 60 * 60 * 1000
    const val HOME_NOTIFICATION_AVAILABLE_ITEMS_COUNT = 3

    const val UPDATE_INTERVAL: Long = 3L

    const val VIDEO_COMPRESSION_PREFIX = "compression_video_"

    const val DEFAULT_PAGE_LIMIT = 9000
}
