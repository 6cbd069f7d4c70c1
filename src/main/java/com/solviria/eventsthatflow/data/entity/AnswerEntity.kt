/*
 * Maps one row of the answers table; StorIO generates the put, get and delete resolvers from the
 * annotations and reads rows back by calling the annotated constructor.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * answerId is the only key column, so generated puts and deletes find an existing row by
 * answer_answer_id; every field has a nullable type, so any column may be read or written as null.
 */
@StorIOSQLiteType(table = "answers")
data class AnswerEntity @StorIOSQLiteCreator constructor(

    @get:StorIOSQLiteColumn(name = "answer_answer_id", key = true)
    var answerId: Long?,

    @get:StorIOSQLiteColumn(
        name = "answer_parent_answer_id"
    )
    var parentAnswerId: Long?,

    @get:StorIOSQLiteColumn(
        name = "answer_weight"
    )
    var weight: Float?,

    @get:StorIOSQLiteColumn(
        name = "answer_is_single_select_mode"
    )
    var singleSelectMode: Boolean?,

    @get:StorIOSQLiteColumn(
        name = "answer_answer_image"
    )
    var answerImage: String?,

    @get:StorIOSQLiteColumn(
        name = "answer_question_id"
    )
    var questionId: Long?,

    @get:StorIOSQLiteColumn(
        name = "answer_answer_label"
    )
    var answerLabel: String?,

    @get:StorIOSQLiteColumn(
        name = "answer_answer_text"
    )
    var answerText: String?,

    @get:StorIOSQLiteColumn(
        name = "answer_ordinal"
    )
    var ordinal: Int?

)
