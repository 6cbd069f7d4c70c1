/*
 * Maps assessment question sync entities to rows of the assessment_question_sync table for StorIO
 * puts. The put flow uses the update query's where clause on the id column to find an existing
 * row, updating it when one matches and inserting otherwise, and both paths write the same
 * four-column ContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class AssessmentQuestionSyncEntityStorIOSQLitePutResolver extends DefaultPutResolver<AssessmentQuestionSyncEntity> {

  @Override
  public InsertQuery mapToInsertQuery(AssessmentQuestionSyncEntity object) {
    return InsertQuery.builder()
        .table(AssessmentQuestionSyncEntityTable.NAME)
        .build();
  }

  /**
   * Matches by id only, so two entities with the same id overwrite one another rather than
   * producing two rows.
   */
  @Override
  public UpdateQuery mapToUpdateQuery(AssessmentQuestionSyncEntity object) {
    return UpdateQuery.builder()
        .table(AssessmentQuestionSyncEntityTable.NAME)
        .where(AssessmentQuestionSyncEntityTable.ID_COLUMN + " = ?")
        .whereArgs(object.getId())
        .build();
  }

  @Override
  public ContentValues mapToContentValues(AssessmentQuestionSyncEntity object) {
    final ContentValues contentValues = new ContentValues(4);

    contentValues.put(AssessmentQuestionSyncEntityTable.ID_COLUMN, object.getId());
    contentValues.put(AssessmentQuestionSyncEntityTable.SESSION_ID_COLUMN, object.getSessionId());
    contentValues.put(AssessmentQuestionSyncEntityTable.QUESTION_ID_COLUMN, object.getQuestionId());
    contentValues.put(AssessmentQuestionSyncEntityTable.JSON_COLUMN, object.getJson());

    return contentValues;
  }
}
