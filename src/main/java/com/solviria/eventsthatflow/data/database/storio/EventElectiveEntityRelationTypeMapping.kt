/*
 * Bundles the relation-aware put, get and delete resolvers into one StorIO mapping for
 * EventElectiveEntity, so every operation on that type goes through them.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.EventElectiveEntity

class EventElectiveEntityRelationTypeMapping(
    putResolver: EventElectiveEntityRelationPutResolver,
    getResolver: EventElectiveEntityRelationGetResolver,
    deleteResolver: EventElectiveEntityRelationDeleteResolver,
) : SQLiteTypeMapping<EventElectiveEntity>(
    putResolver,
    getResolver,
    deleteResolver
)
