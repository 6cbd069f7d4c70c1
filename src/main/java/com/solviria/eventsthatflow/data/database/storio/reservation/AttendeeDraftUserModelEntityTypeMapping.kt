/*
 * Bundles the custom put, get and delete resolvers for AttendeeDraftUserModelEntity into one
 * SQLite type mapping; each default argument builds a new resolver, so callers can replace any one
 * of them.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntity

class AttendeeDraftUserModelEntityTypeMapping (
    putResolver: AttendeeDraftUserModelEntityPutResolver = AttendeeDraftUserModelEntityPutResolver(),
    getResolver: AttendeeDraftUserModelEntityGetResolver = AttendeeDraftUserModelEntityGetResolver(),
    deleteResolver: AttendeeDraftUserModelEntityDeleteResolver = AttendeeDraftUserModelEntityDeleteResolver(),
) : SQLiteTypeMapping<AttendeeDraftUserModelEntity>(
    putResolver,
    getResolver,
    deleteResolver
) {
}
