/*
 * Registers the extended sponsor entity with StorIOSQLite through its put, get and delete
 * resolvers.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.database.storio.companies.CompanySponsorExtendedEntityDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.companies.CompanySponsorExtendedEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.companies.CompanySponsorExtendedEntityPutResolver
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntity

/**
 * Each parameter defaults to a new resolver of the matching type, so a no-argument constructor
 * works and callers override only the resolvers they need to change.
 */
class CompanySponsorExtendedEntityTypeMapping(
    putResolver: CompanySponsorExtendedEntityPutResolver = CompanySponsorExtendedEntityPutResolver(),
    getResolver: CompanySponsorExtendedEntityGetResolver = CompanySponsorExtendedEntityGetResolver(),
    deleteResolver: CompanySponsorExtendedEntityDeleteResolver = CompanySponsorExtendedEntityDeleteResolver())
    : SQLiteTypeMapping<CompanySponsorExtendedEntity>(putResolver, getResolver, deleteResolver)
