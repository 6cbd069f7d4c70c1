/*
 * Builds an ARS instance from a Firebase snapshot in two stages. First getValue fills the
 * PropertyName-bound scalar fields, then parse fills the Exclude-marked fields by hand from child
 * nodes. The date children are read as strings and tried against four Joda patterns that differ
 * only in fractional-second digits. The Questions and questionsetmeta children are handed to the
 * parse functions of their own model classes. IgnoreExtraProperties lets getValue pass over keys
 * with no bound property, such as these.
 */
package com.solviria.eventsthatflow.data.firebase.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@IgnoreExtraProperties
class ArsModelFirebase {
    /**
     * Excluded from mapping because the value is the node's key rather than one of its children;
     * parse assigns it.
     */
    @get:Exclude
    @set:Exclude
    var id: String? = null

    @get:PropertyName("SeminarARSInstanceID")
    @set:PropertyName("SeminarARSInstanceID")
    var seminarArsInstanceId: Long? = null

    @get:PropertyName("EventID")
    @set:PropertyName("EventID")
    var eventId: Long? = null

    @get:PropertyName("SeminarID")
    @set:PropertyName("SeminarID")
    var seminarId: Long? = null

    @get:PropertyName("QuestionSetID")
    @set:PropertyName("QuestionSetID")
    var questionSetId: Long? = null

    @get:PropertyName("Name")
    @set:PropertyName("Name")
    var name: String? = null

    @get:PropertyName("CurrentQuestionID")
    @set:PropertyName("CurrentQuestionID")
    var currentQuestionId: Long? = null

    /**
     * Non-null with a false default, so a node without ByQuestion maps to false. Volatile makes a
     * write on one thread visible to readers on others.
     */
    @get:PropertyName("ByQuestion")
    @set:PropertyName("ByQuestion")
    @Volatile
    var byQuestion: Boolean = false

    /**
     * The database mapper does not handle DateTime, so this date and the two below are excluded
     * and set from their string children in parse.
     */
    @get:Exclude
    @set:Exclude
    var lastSentDate: DateTime? = null

    @get:Exclude
    @set:Exclude
    var openedDate: DateTime? = null

    @get:Exclude
    @set:Exclude
    var closedDate: DateTime? = null

    @get:Exclude
    @set:Exclude
    var questionsetmeta: QuestionSetMetaModelFirebase? = null

    /**
     * Defaults to an empty list, so callers never see null even before parse runs.
     */
    @get:Exclude
    @set:Exclude
    var questions: List<QuestionModelFirebase> = emptyList()

    companion object {
        private const val KEY_SEMINAR_ARS_INSTANCE_ID = "SeminarARSInstanceID"
        private const val KEY_EVENT_ID = "EventID"
        private const val KEY_SEMINAR_ID = "SeminarID"
        private const val KEY_BY_QUESTION = "ByQuestion"
        private const val KEY_CURRENT_QUESTION_ID = "CurrentQuestionID"
        private const val KEY_NAME = "Name"
        private const val KEY_LAST_SENT_DATE = "LastSentDate"
        private const val KEY_OPENED_DATE = "OpenedDate"
        private const val KEY_CLOSED_DATE = "ClosedDate"
        private const val KEY_QUESTION_SET_ID = "QuestionSetID"
        private const val KEY_QUESTIONSETMETA = "questionsetmeta"
        private const val KEY_QUESTIONS = "Questions"

        // Returns null when the snapshot is null or getValue yields null. The apply block runs
        // only on a successfully mapped object.
        fun parse(dataSnapshot: DataSnapshot?) = dataSnapshot?.getValue(ArsModelFirebase::class.java)?.apply {
            id = dataSnapshot.key
            // A missing child gives a null string and leaves the date null. A string that matches
            // none of the patterns also ends as null.
            closedDate = dataSnapshot.child(KEY_CLOSED_DATE).getValue(String::class.java)?.let {
                parseData(it)
            }
            lastSentDate = dataSnapshot.child(KEY_LAST_SENT_DATE).getValue(String::class.java)?.let {
                parseData(it)
            }
            openedDate = dataSnapshot.child(KEY_OPENED_DATE).getValue(String::class.java)?.let {
                parseData(it)
            }
            // A missing Questions node has no children, giving an empty list. mapNotNull drops any
            // child that fails to map.
            questions = dataSnapshot.child(KEY_QUESTIONS).children
                .mapNotNull { QuestionModelFirebase.parse(it) }
            // child never returns null, so this always sets a metadata object, even when the node
            // is absent.
            questionsetmeta = QuestionSetMetaModelFirebase.parse(dataSnapshot.child(KEY_QUESTIONSETMETA))
        }

        // None of the patterns carries a zone. They accept zero to three fractional-second digits.
        private val DATE_TIME_FORMAT_0 = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
        private val DATE_TIME_FORMAT_1 = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.S")
        private val DATE_TIME_FORMAT_2 = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SS")
        private val DATE_TIME_FORMAT_3 = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

        // Tries the formats from the most to the fewest fractional-second digits.
        private fun parseData(dataString: String): DateTime? =
            tryParseData(dataString, DATE_TIME_FORMAT_3)
                ?: tryParseData(dataString, DATE_TIME_FORMAT_2)
                ?: tryParseData(dataString, DATE_TIME_FORMAT_1)
                ?: tryParseData(dataString, DATE_TIME_FORMAT_0)

        // parseDateTime throws IllegalArgumentException on a mismatch, which becomes null so the
        // elvis chain in parseData tries the next pattern. withZoneRetainFields keeps the parsed
        // field values and labels them UTC, so the wall-clock reading is not shifted.
        private fun tryParseData(dataString: String, format: DateTimeFormatter) = try {
            format.parseDateTime(dataString).withZoneRetainFields(DateTimeZone.UTC)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
