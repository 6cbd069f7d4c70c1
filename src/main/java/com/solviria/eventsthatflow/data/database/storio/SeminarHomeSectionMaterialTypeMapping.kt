/*
 * Registers SeminarHomeSectionMaterialItemEntity with StorIO by pairing the injected custom put
 * and get resolvers with the generated delete resolver, so puts and gets of this type run the
 * custom resolvers.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntityStorIOSQLiteDeleteResolver

class SeminarHomeSectionMaterialTypeMapping(
    putResolver: SeminarHomeSectionMaterialPutResolver,
    getResolver: SeminarHomeSectionMaterialGetResolver
) :
    SQLiteTypeMapping<SeminarHomeSectionMaterialItemEntity>(
        putResolver, getResolver,
        SeminarHomeSectionMaterialItemEntityStorIOSQLiteDeleteResolver()
    )
