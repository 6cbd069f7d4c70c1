/*
 * Holds one row of the ars_models table, keyed by a string id, together with a list of questions
 * that lives only in memory.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "ars_models")
data class ArsModelEntity @StorIOSQLiteCreator constructor (
    @get:StorIOSQLiteColumn(name = "id", key = true) var id: String?,
    @get:StorIOSQLiteColumn(name = "by_question") var byQuestion: Boolean?,
    @get:StorIOSQLiteColumn(name = "closed_date") var closedDate: Long?,
    @get:StorIOSQLiteColumn(name = "current_question_id") var currentQuestionId: Long?,
    @get:StorIOSQLiteColumn(name = "event_id") var eventId: Long?,
    @get:StorIOSQLiteColumn(name = "last_sent_date") var lastSentDate: Long?,
    @get:StorIOSQLiteColumn(name = "name") var name: String?,
    @get:StorIOSQLiteColumn(name = "opened_date") var openedDate: Long?,
    @get:StorIOSQLiteColumn(name = "question_set_id") var questionSetId: Long?,
    @get:StorIOSQLiteColumn(name = "seminar_ars_instance_id") var seminarArsInstanceId: Long?,
    @get:StorIOSQLiteColumn(name = "seminar_id") var seminarId: Long?
) {
    /**
     * questions has no column annotation and sits outside the constructor, so StorIO neither
     * stores nor loads it, and the data class's equals, hashCode, copy and toString ignore it;
     * every row read back starts with an empty list.
     */
    var questions: List<QuestionModelEntity> = emptyList()
}
