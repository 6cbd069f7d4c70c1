/*
 * Maps a row of seminar_presentations through StorIO, taking names from
 * SeminarPresentationContract so they match CREATE_TABLE. Unlike the other entities, its
 * properties are val and mostly non-null; only openedDate and closedDate may be null.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The table lets name, url and other columns hold NULL, but their parameters here are non-null, so
 * building from such a row fails at the constructor's null checks. Equality compares all ten
 * properties, so two rows with the same id but different URLs are unequal.
 */
@StorIOSQLiteType(table = SeminarPresentationContract.TABLE_NAME)
data class SeminarPresentationEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_ID, key = true)
        val seminarPresentationID: Long,

        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_SEMINAR_ID)
        val seminarID: Long,

        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_NAME)
        val name: String,

        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_EVENT_ID)
        val eventID: Long,

        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_EVENT_NAME)
        val eventName: String,

        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_OPENED_DATE)
        val openedDate: Long?,

        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_CLOSED_DATE)
        val closedDate: Long?,

        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_URL)
        val presentationUrl: String,

        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_ZIP_URL)
        val presentationZipUrl: String,

        @field:StorIOSQLiteColumn(name = SeminarPresentationContract.COLUMN_SUPPORT_ASK_QUESTION)
        val supportAskQuestion: Boolean
)
