/*
 * Holds only the schema and column names for a table pairing question sets with answers. The
 * autoincrement id is the only key, so the same pair can be stored more than once.
 */
package com.solviria.eventsthatflow.data.entity.relation

interface QuestionSetSessionAnsweRelation {
  object Request {

    const val TABLE_NAME = "question_set_session_relations"
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.ID}  INTEGER PRIMARY KEY AUTOINCREMENT," +
            "${Column.QUESTION_SET_ID}  INTEGER," +
            "${Column.ANSWER_ID}  INTEGER" +
          ")"
  }

  object Column {
    const val ID = "question_set_session_relation_id"
    const val QUESTION_SET_ID = "question_set_session_relation_question_set_id"
    const val ANSWER_ID = "question_set_session_relation_answer_id"
  }
}
