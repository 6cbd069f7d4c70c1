/*
 * Keeps one Appearance per section code, plus an RxJava BehaviorSubject per code so observers
 * receive the current value and later changes. Missing entries are filled lazily from
 * createDefaultAppearance. setColor publishes to the subject first and then stores the value. The
 * appearance map can be exported and replaced as a Serializable, which leaves the subjects
 * untouched.
 */
package com.solviria.eventsthatflow.ui.appearance

import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

object AppearanceHandler
{
    private val publishers: MutableMap<String, BehaviorSubject<Appearance>> = mutableMapOf()

    private var appearances: ConcurrentHashMap<String, Appearance> = ConcurrentHashMap()

    fun getAppearanceSubject(code: String): BehaviorSubject<Appearance>
    {
        var subject = publishers[code]
        if (subject == null)
        {
            // A new subject starts with the default appearance, not with any value already stored
            // for the code in appearances.
            subject = createSubject(code)
            publishers[code] = subject
        }
        return subject
    }

    fun getAppearance(code: String): Appearance
    {
        var appearance = appearances[code]
        if (appearance == null)
        {
            appearance = createDefaultAppearance(code)
            appearances[code] = appearance
        }
        return appearance

    }

    fun setColor(code: String, color: Int)
    {
        // A color set this way is flagged as non-default.
        setColor(code, Appearance(color, false))
    }

    fun setColor(code: String, appearance: Appearance)
    {
        getAppearanceSubject(code)?.onNext(appearance)
        appearances[code] = appearance
    }

    fun clear()
    {
        appearances.clear()
        publishers.clear()
    }

    fun exportData(): Serializable = appearances

    fun importData(data: Serializable)
    {
        // Input that is not a ConcurrentHashMap is ignored and the current map is kept.
        appearances = data as? ConcurrentHashMap<String, Appearance> ?: return
    }

    private fun createSubject(code: String): BehaviorSubject<Appearance> = BehaviorSubject.createDefault(createDefaultAppearance(code))
    private fun createDefaultAppearance(code: String): Appearance
    {
        // This code reuses the stored schedule-at-a-glance appearance object when one exists, and
        // the fake availability code below reuses BOOK_ROOM_IPHONE's in the same way.
        if (code == "SCHEDULE_IPHONE_TRACK_LOCAL")
        {
            val scheduleAppearance = appearances["SCHEDULE_SCHEDULE_AT_A_GLANCE"]
            if (scheduleAppearance != null)
            {
                return scheduleAppearance
            }
        }


        if (code == "FAKE_BOOK_ROOM_VIEW_AVAILABILITY")
        {
            val bookRoomAppearance = appearances["BOOK_ROOM_IPHONE"]
            if (bookRoomAppearance != null)
            {
                return bookRoomAppearance
            }
        }

        return Appearance(getDefaultSectionColor(code), true)
    }
}
