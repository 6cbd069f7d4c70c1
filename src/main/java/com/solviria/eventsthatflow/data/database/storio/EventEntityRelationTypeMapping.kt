/*
 * Groups the relation-aware put, get and delete resolvers into one StorIO type mapping for
 * EventEntity, so operations through it also handle related rows.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.EventEntity

class EventEntityRelationTypeMapping(
        putResolver: EventEntityRelationPutResolver,
        getResolver: EventEntityRelationGetResolver,
        deleteResolver: EventEntityRelationDeleteResolver
)
    : SQLiteTypeMapping<EventEntity>(putResolver, getResolver, deleteResolver)
