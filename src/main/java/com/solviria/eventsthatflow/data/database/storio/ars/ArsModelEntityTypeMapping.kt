/*
 * Bundles the custom put, get and delete resolvers so that ArsModelEntity writes, reads and
 * deletes also handle its question rows.
 */
package com.solviria.eventsthatflow.data.database.storio.ars

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ArsModelEntity

class ArsModelEntityTypeMapping : SQLiteTypeMapping<ArsModelEntity>(
        ArsModelEntityPutResolver(),
        ArsModelEntityGetResolver(),
        ArsModelEntityDeleteResolver()
)
