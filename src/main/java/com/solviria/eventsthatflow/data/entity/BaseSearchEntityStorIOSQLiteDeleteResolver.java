/*
 * Builds the delete query for a BaseSearchEntity, removing the row of the base_search table whose
 * base_search_id equals the entity's id; the table and column names are written inline here.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class BaseSearchEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<BaseSearchEntity> {

  @Override
  public DeleteQuery mapToDeleteQuery(BaseSearchEntity object) {
    return DeleteQuery.builder()
        .table("base_search")
        .where("base_search_id = ?")
        .whereArgs(object.getId())
        .build();
  }
}
