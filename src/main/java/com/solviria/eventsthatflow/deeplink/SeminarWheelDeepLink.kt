/*
 * Turns a deep link whose path reads /{seminarId}/{code}/{id} into a navigation model. Both the
 * seminar id and the code are parsed lazily from the path and fall back to
 * DeepLink.SEMINAR_NOT_SUPPORTED or an empty string when parsing fails. toModel first asks whether
 * the code is one of two sub-item codes; if so, it builds a schedule or feed fragment keyed by the
 * third segment. Any other code goes through getCode, where known screen codes pass through
 * unchanged and the rest are looked up in the seminar_wheels table. This link type builds no task
 * stack.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

class SeminarWheelDeepLink(val context: Context, deepLink: Uri, val title: String?) : DeepLink(deepLink), KoinComponent {
    companion object {
        const val CATEGORY = "seminarWheel"

        @JvmStatic
        fun getCATEGORY(): String {
            return CATEGORY
        }

        private const val ELECTIVE_BY_TRACK = "ELECTIVE_BY_TRACK"
        private const val EVENT_LIVE_FEED_BY_CATEGORY = "EVENT_LIVE_FEED_BY_CATEGORY"
    }

    /**
     * Resolved through Koin on first access; only checkInDatabase uses it.
     */
    private val storIOSQLite by inject<StorIOSQLite>()

    // Path segments: /{seminarId}/{code}/{id}
    val code: String by lazy {
        // substring(1) drops the leading slash, so /42/SPONSORS/7 splits into [42, SPONSORS, 7]
        // and the code is SPONSORS; a path with fewer than two segments throws, and the logged
        // fallback leaves an empty code, which makes isValid false.
        try {
            deepLink.path?.substring(1)?.split("/")?.get(1) ?: ""
        } catch (e: Exception) {
            L.e(e)
            ""
        }
    }

    private val seminarID: Long by lazy {
        try {
            // A null path, a null conversion result or a thrown exception all give
            // SEMINAR_NOT_SUPPORTED.
            deepLink.path?.substring(1)?.split("/")?.get(0)?.toNLong() ?: DeepLink.SEMINAR_NOT_SUPPORTED
        } catch (e: Exception) {
            L.e(e)
            DeepLink.SEMINAR_NOT_SUPPORTED
        }
    }

    override val seminarId: Long get() {
        return seminarID
    }

    override suspend fun toModel(): DeepLink.Model {
        // Sub-item codes skip wheel resolution entirely and yield a section fragment instead of a
        // wheelCode.
        if (isSubItem(code)) {
            return getSubItemModel(code)
        } else {
            return Model().apply {
                // getCode may run a blocking database query, so it is moved onto
                // Dispatchers.Default instead of the caller's dispatcher.
                wheelCode = withContext(Dispatchers.Default) { getCode(code) }
            }
        }
    }

    private fun getSubItemModel(code: String): Model {
        return Model().apply {
            when (code) {
                // The third segment is the id; a missing or non-numeric segment becomes -1, so
                // /42/ELECTIVE_BY_TRACK gives -1.
                ELECTIVE_BY_TRACK ->
                    section = ScheduleFragment.newInstance(true, title, try {
                        deepLink.path!!.substring(1).split("/").get(2).toLong()
                    } catch (e: Exception) {
                        -1L
                    }, true)
                EVENT_LIVE_FEED_BY_CATEGORY ->
                    section = FeedsFragment.newInstance(null, try {
                        deepLink.path!!.substring(1).split("/").get(2).toLong()

                    } catch (e: Exception) {
                        -1L
                    }, false, title)

            }
        }
    }

    /**
     * Only the code decides validity; the seminar id may still be SEMINAR_NOT_SUPPORTED.
     */
    override fun isValid(): Boolean = code.isNotEmpty()

    private fun isSubItem(code: String): Boolean {
        when (code) {
            EVENT_LIVE_FEED_BY_CATEGORY,
            ELECTIVE_BY_TRACK -> return true
        }
        return false
    }

    /**
     * Listed screen codes are returned as is (SPONSORS gives SPONSORS); any other value is
     * resolved through the database, and an unknown one ends as an empty string.
     */
    suspend fun getCode(value: String): String {
        when (value) {
            "HOME_IPHONE",
            "EVENT_FEED_IPHONE",
            "ACTION_VIEW",
            "MATERIALS_IPHONE",
            "GUIDES_IPHONE",
            "SPEAKERS_IPHONE",
            "SPONSORS_EXHIBITS_IPHONE",
            "SPONSORS",
            "LEAD_IPHONE",
            "SUPPORT_IPHONE",
            "LEADERBOARD",
            "PREFERENCES_IPHONE",
            "PROFILE_IPHONE",
            "PEOPLE_IPHONE",
            "MAPS_IPHONE",
            "CUSTOMERS",
            "CUSTOMERS_MASTER_LIST",
            "CUSTOMERS_ENGAGEMENTS",
            "CUSTOMERS_ATTENDANCE",
            "COMPETE",
            "COMPETE_COMPETITIONS",
            "COMPETE_LEADERBOARD",
            "COMPETE_TEAMS",
            "CATALOG",
            "CATALOG_IPHONE",
            "GALLERY_IPHONE",
            "SCHEDULE_IPHONE",
            "SCHEDULE_SCHEDULE_AT_A_GLANCE",
            "SCHEDULE_MY_SCHEDULE",
            "EVENTS_IPHONE",
            "BOOK_ROOM_IPHONE",
            "BOOK_ROOM_IPHONE_ALL",
            "BOOK_ROOM_IPHONE_MY" -> {
                return value
            }
            else -> {
                return checkInDatabase(value)
            }
        }
    }

    private fun checkInDatabase(value: String): String {
        // Blocking lookup of the row whose seminar_wheel_code equals the value; a missing row
        // gives null.
        val entity: SeminarWheelEntity? = storIOSQLite.get().`object`(SeminarWheelEntity::class.java)
                .withQuery(Query.builder()
                        .table("seminar_wheels")
                        .where("seminar_wheel_code=?")
                        .whereArgs(value)
                        .build())
                .prepare()
                .executeAsBlocking()
        // A missing row or missing navigation data both collapse to an empty string rather than an
        // error.
        if (entity != null && entity.navigationData != null) {
            return entity.navigationData!!
        }
        return ""
    }

    /**
     * No back stack is built for this link, so callers always get null.
     */
    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }

}
