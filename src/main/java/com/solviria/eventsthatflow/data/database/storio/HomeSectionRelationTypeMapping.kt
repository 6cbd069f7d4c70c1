/*
 * Combines the custom put, get and delete resolvers for HomeSectionEntity into one type mapping.
 * Operations on that type that use this mapping also write, load or clear the section's modality
 * and link relations.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity

class HomeSectionRelationTypeMapping(
    putResolver: HomeSectionRelationPutResolver,
    getResolver: HomeSectionRelationGetResolver,
    deleteResolver: HomeSectionRelationDeleteResolver
) : SQLiteTypeMapping<HomeSectionEntity>(putResolver, getResolver, deleteResolver)
