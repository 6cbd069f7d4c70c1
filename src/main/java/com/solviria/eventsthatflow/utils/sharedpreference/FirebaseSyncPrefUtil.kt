/*
 * Tracks feed sync times and read markers as epoch millis in the "sync_pref" file. Event-feed keys
 * are scoped by seminar and optional category, and company-feed keys by optional category. A
 * missing value is read as -1 and turned into null. The update methods write the current time only
 * when nothing is stored yet, and the read checks compare a post's time with the stored read and
 * update times.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import com.solviria.eventsthatflow.utils.extention.getAppContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object FirebaseSyncPrefUtil {

    private const val FILE_NAME = "sync_pref"

    private const val PREF_LAST_EVENT_FEED_UPDATE_DATE = "LAST_FEED_UPDATE_DATE"

    private const val PREF_HOME_READ_UPDATE = "HOME_READ_UPDATE"

    private const val PREF_COMPANY_HOME_READ_UPDATE = "COMPANY_HOME_READ_UPDATE"

    private const val PREF_LAST_COMPANY_FEED_UPDATE_DATE = "LAST_COMPANY_FEED_UPDATE_DATE"

    fun getLastEventFeedUpdateDate(seminarId: Long, category: Long?): Long? {
        // With seminarId 7, a null category gives "7_LAST_FEED_UPDATE_DATE" and category 3 gives
        // "7_3_LAST_FEED_UPDATE_DATE". setEventFeedUpdateDate builds the same keys.
        val key = if (category == null) {
            "${seminarId}_$PREF_LAST_EVENT_FEED_UPDATE_DATE"
        } else {
            "${seminarId}_${category}_$PREF_LAST_EVENT_FEED_UPDATE_DATE"
        }
        // -1f.toLong() is simply -1L, used as the "absent" marker. A stored time of -1 is
        // therefore also reported as null.
        val date = getPrefs(getAppContext).getLong(key, -1f.toLong())
        return if (date == -1f.toLong()) null else date
    }

    fun setEventFeedUpdateDate(seminarId: Long, category: Long?, time: Long) {
        val key = if (category == null) {
            "${seminarId}_$PREF_LAST_EVENT_FEED_UPDATE_DATE"
        } else {
            "${seminarId}_${category}_$PREF_LAST_EVENT_FEED_UPDATE_DATE"
        }
        getPrefs(getAppContext).edit().putLong(key, time).apply()
    }

    /**
     * Writes only when no date is stored, so the first recorded time is kept and later calls leave
     * it alone. withZone does not change the epoch millis that are saved.
     */
    fun updateDate(seminarId: Long, category: Long?) {
        if (getLastEventFeedUpdateDate(seminarId, category) == null)
            setEventFeedUpdateDate(seminarId, category, DateTime.now().withZone(DateTimeZone.UTC).millis)
    }

    fun getLastCompanyFeedUpdateDate(category: Long?): Long? {
        // A null category uses the bare key; otherwise the category comes first, for example
        // "3_LAST_COMPANY_FEED_UPDATE_DATE".
        val key = if (category == null) {
            PREF_LAST_COMPANY_FEED_UPDATE_DATE
        } else {
            "${category}_$PREF_LAST_COMPANY_FEED_UPDATE_DATE"
        }
        val date = getPrefs(getAppContext).getLong(key, -1f.toLong())
        return if (date == -1f.toLong()) null else date
    }

    fun setCompanyFeedUpdateDate(category: Long?, time: Long) {
        val key = if (category == null) {
            PREF_LAST_COMPANY_FEED_UPDATE_DATE
        } else {
            "${category}_$PREF_LAST_COMPANY_FEED_UPDATE_DATE"
        }
        getPrefs(getAppContext).edit().putLong(key, time).apply()
    }

    fun updateCompanyFeedDate(category: Long?) {
        if (getLastCompanyFeedUpdateDate(category) == null)
            setCompanyFeedUpdateDate(category, DateTime.now().withZone(DateTimeZone.UTC).millis)
    }

    /**
     * Overwrites the seminar's read marker that isEventPostRead compares against.
     */
    fun homeReadDate(seminarId: Long, time: Long) {
        getPrefs(getAppContext).edit().putLong("${seminarId}_$PREF_HOME_READ_UPDATE", time).apply()
    }

    fun isEventPostRead(seminarId: Long, category: Long?, time: Long): Boolean {
        val seminarLatestReadDate = getPrefs(getAppContext).getLong("${seminarId}_$PREF_HOME_READ_UPDATE", -1L)
        val lastEventUpdateDate = getLastEventFeedUpdateDate(seminarId, category)
        // False when no read marker exists. Otherwise true if the post time equals the marker, or
        // if the feed update date is later than the post time. With marker 500 and update date
        // 1000, a post at 800 is read, but a post at 1200 is not. Without an update date, the -1
        // fallback never exceeds a non-negative time.
        return seminarLatestReadDate != -1L && (time == seminarLatestReadDate || (lastEventUpdateDate
            ?: -1f.toLong()) > time)
    }

    fun isCompanyPostRead(companyCode: String, time: Long): Boolean {
        val seminarLatestReadDate = getPrefs(getAppContext).getLong("${companyCode}_$PREF_COMPANY_HOME_READ_UPDATE", -1L)
        if (seminarLatestReadDate == -1L) return false
        // Only an exact match with the stored marker counts as read; there is no comparison with
        // update dates as for events.
        return time == seminarLatestReadDate
    }

    @Deprecated("")
    fun readCompanyPost(companyCode: String, time: Long) {
        // Writes the marker that isCompanyPostRead reads, under the same companyCode key.
        getPrefs(getAppContext).edit().putLong("${companyCode}_$PREF_COMPANY_HOME_READ_UPDATE", time).apply()
    }


    /**
     * Removes all sync dates and read markers for every seminar and company together.
     */
    fun clear() = getPrefs(getAppContext).edit().clear().apply()

    private fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

}
