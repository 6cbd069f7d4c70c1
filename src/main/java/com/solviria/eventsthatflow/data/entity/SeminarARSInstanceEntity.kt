package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Entity for StorIO SQLite manipulations on the SEMINAR_ARS table.
 */
@StorIOSQLiteType(table = "SEMINAR_ARS")
data class SeminarARSInstanceEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name = "SEMINAR_ARS_ID", key = true)
        var seminarARSInstanceID: Long?,
        @StorIOSQLiteColumn(name = "SEMINAR_ARS_NAME")
        var name: String?,
        @StorIOSQLiteColumn(name = "SEMINAR_ARS_EVENT_ID")
        var eventID: Long?,
        @StorIOSQLiteColumn(name = "SEMINAR_ARS_QUESTION_SET_ID")
        var questionSetID: Long?,
        @StorIOSQLiteColumn(name = "SEMINAR_ARS_OPENED_DATE")
        var openedDate: Long?,
        @StorIOSQLiteColumn(name = "SEMINAR_ARS_LAST_SENT_DATE")
        var lastSentDate: Long?,
        @StorIOSQLiteColumn(name = "SEMINAR_ARS_SEMINAR_ID")
        var seminarID: Long?,
        @StorIOSQLiteColumn(name = "SEMINAR_ARS_CLOSED_DATE")
        var closedDate: Long? = null,
        @StorIOSQLiteColumn(name = "SEMINAR_ARS_BY_QUESTION")
        var byQuestion: Boolean? = null
)
