/*
 * Links the company home section entity to its injected put, get and delete resolvers for
 * StorIOSQLite, so its relation handling is applied to operations on that type.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntity

class CompanyHomeSectionRelationTypeMapping(
    putResolver: CompanyHomeSectionRelationPutResolver,
    getResolver: CompanyHomeSectionRelationGetResolver,
    deleteResolver: CompanyHomeSectionRelationDeleteResolver)
    : SQLiteTypeMapping<CompanyHomeSectionEntity>(putResolver, getResolver, deleteResolver)
