/*
 * Maps one row of the questions table to a Kotlin object through StorIO's generated mapping, and
 * every column is nullable, so a NULL cell arrives as null. StorIO builds the object through the
 * annotated constructor when it reads a cursor. Its generated put and delete resolvers match rows
 * on question_question_id, the key column. The answers list sits outside the table, so StorIO
 * neither reads nor writes it.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType
import org.jetbrains.annotations.Nullable

/**
 * Every stored column is a constructor parameter of a data class, so equals, hashCode and copy
 * cover all of them but leave answers out.
 */
@StorIOSQLiteType(table = "questions")
data class QuestionEntity @StorIOSQLiteCreator constructor(
        @Nullable @StorIOSQLiteColumn(name = "question_content_link_present") var contentLinkPresent: Boolean?,
        @Nullable @StorIOSQLiteColumn(name = "question_answer_correct_rationale") var answerCorrectRationale: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_answer_incorrect_rationale") var answerIncorrectRationale: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_answers_count_user_restriction_min") var answersCountUserRestrictionMin: Int?,
        @Nullable @StorIOSQLiteColumn(name = "question_answers_count_user_restriction_max") var answersCountUserRestrictionMax: Int?,
        @Nullable @StorIOSQLiteColumn(name = "question_intro_text") var introText: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_finish_text") var finishText: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_group_title") var groupTitle: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_question_image_url") var questionImageUrl: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_question_id", key = true) var questionId: Long?,
        @Nullable @StorIOSQLiteColumn(name = "question_question_label") var questionLabel: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_question_text") var questionText: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_question_type") var questionType: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_ordinal") var ordinal: Int?,
        @Nullable @StorIOSQLiteColumn(name = "question_answer_display_type") val answerDisplayType: String?) {
    // This is not a StorIO column, so a freshly read entity always starts with an empty list, and
    // copy() resets it to empty instead of carrying it over.
    var answers: List<AnswerEntity> = emptyList()
}
