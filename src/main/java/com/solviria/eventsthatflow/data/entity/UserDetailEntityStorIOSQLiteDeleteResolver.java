/*
 * Builds the StorIO delete query for a UserDetailEntity, matching the user_detail row by user id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class UserDetailEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<UserDetailEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(UserDetailEntity userDetailEntity) {
        // Table and column names are literals here, so they must be kept in line by hand with the
        // put and get resolvers.
        return DeleteQuery.builder()
                .table("user_detail")
                .where("user_detail_user_id = ?")
                .whereArgs(userDetailEntity.getUserId())
                .build();
    }
}
