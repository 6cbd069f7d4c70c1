/*
 * Remembers which event was picked for asking a question, with one entry per seminar in its own
 * preferences file. saveEvent writes "eventId_date" under a key built from the current
 * SeminarUtils.seminarId, and getEventId reads it back under the same key. Because both use the
 * current seminarId, a save made for one seminar is not seen after seminarId changes.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.getAppContext
import org.joda.time.DateTime
import org.joda.time.LocalDate

object AskQuestionPrefUtils {
    private const val key_ask_event = "ask_"
    private const val FILE_NAME = "ask_home_widget"

    /**
     * The value joins the two numbers with an underscore. For example, event 42 saved at millis
     * 1700 becomes "42_1700", which getEventId splits back apart.
     */
    fun saveEvent(eventId: Long, date: Long) = getPrefs(getAppContext).edit().putString(key_ask_event + SeminarUtils.seminarId,
        "${eventId}_${date}").apply()

    // Returns the saved event id only if it was saved today, otherwise -1
    fun getEventId(): Long {
        val id: String = getPrefs(getAppContext).getString("$key_ask_event${SeminarUtils.seminarId}", "") ?: ""
        if (id.isEmpty()) {
            return -1L
        } else {
            var eventId: Long = -1L
            try {
                val innerId = id.split("_")
                // The saved millis and today are both turned into a local date in the default time
                // zone. A malformed value throws, which is caught below, so the method returns -1.
                if (DateTime(innerId[1].toLong()).toLocalDate() == LocalDate.now()) {
                    eventId = innerId[0].toLong()
                }
            } catch (e: Exception) {
                L.e(e)
            }
            return eventId
        }
    }
    fun clear() = getPrefs(getAppContext).edit().clear().apply()
    private fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

}
