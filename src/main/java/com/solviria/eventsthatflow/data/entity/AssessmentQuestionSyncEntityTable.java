/*
 * Holds the schema of the assessment_question_sync table: the table and column names shared by the
 * put resolver, and the CREATE TABLE statement.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class AssessmentQuestionSyncEntityTable {

  private AssessmentQuestionSyncEntityTable() { }

  public static final String NAME = "assessment_question_sync";

  public static final String ID_COLUMN = "assessment_question_sync_id";

  public static final String SESSION_ID_COLUMN = "assessment_question_sync_question_session_id";

  public static final String QUESTION_ID_COLUMN = "assessment_question_sync_question_id";

  public static final String JSON_COLUMN = "assessment_question_sync_json";

  /**
   * Declares the id as INTEGER PRIMARY KEY, which in SQLite makes it the rowid alias, so a row
   * inserted with a null id receives a generated one.
   */
  public static void createTable(SQLiteDatabase database) {
      database.execSQL(
          "CREATE TABLE " + NAME + " ("
              + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
              + SESSION_ID_COLUMN + " INTEGER,\n"
              + QUESTION_ID_COLUMN + " INTEGER,\n"
              + JSON_COLUMN + " TEXT"
          + ");"
          );
  }

  public static void updateTable(SQLiteDatabase database, int oldVersion) {

  }
}
