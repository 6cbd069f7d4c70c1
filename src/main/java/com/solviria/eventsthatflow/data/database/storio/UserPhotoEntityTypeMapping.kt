/*
 * Registers UserPhotoEntity with StorIO so that each put goes through UserPhotoEntityPutResolver,
 * which also writes the user-photo relation, while get and delete use the generated resolvers.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.UserPhotoEntity
import com.solviria.eventsthatflow.data.entity.UserPhotoEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.UserPhotoEntityStorIOSQLiteGetResolver

class UserPhotoEntityTypeMapping : SQLiteTypeMapping<UserPhotoEntity>(
    UserPhotoEntityPutResolver(), UserPhotoEntityStorIOSQLiteGetResolver(),
    UserPhotoEntityStorIOSQLiteDeleteResolver()
)
