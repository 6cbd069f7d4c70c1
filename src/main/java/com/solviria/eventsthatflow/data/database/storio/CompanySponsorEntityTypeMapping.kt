/*
 * Registers the sponsor entity with StorIOSQLite through its put, get and delete resolvers.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.database.storio.companies.CompanySponsorEntityDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.companies.CompanySponsorEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.companies.CompanySponsorEntityPutResolver
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity

/**
 * Every resolver has a default new instance, so the mapping can be built with no arguments, or
 * with any single resolver replaced, for example in a test.
 */
class CompanySponsorEntityTypeMapping(
    putResolver: CompanySponsorEntityPutResolver = CompanySponsorEntityPutResolver(),
    getResolver: CompanySponsorEntityGetResolver = CompanySponsorEntityGetResolver(),
    deleteResolver: CompanySponsorEntityDeleteResolver = CompanySponsorEntityDeleteResolver())
    : SQLiteTypeMapping<CompanySponsorEntity>(putResolver, getResolver, deleteResolver)
