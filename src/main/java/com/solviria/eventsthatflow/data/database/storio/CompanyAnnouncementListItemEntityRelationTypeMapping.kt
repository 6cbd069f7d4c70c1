/*
 * Bundles the three relation-aware resolvers into one SQLiteTypeMapping. Once registered with
 * StorIO, put, get and delete of CompanyAnnouncementListItemEntity all handle the linked content
 * link as well.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntity

class CompanyAnnouncementListItemEntityRelationTypeMapping(
    putResolver: CompanyAnnouncementListItemEntityRelationPutResolver,
    getResolver: CompanyAnnouncementListItemEntityRelationGetResolver,
    deleteResolver: CompanyAnnouncementListItemEntityRelationDeleteResolver)
    : SQLiteTypeMapping<CompanyAnnouncementListItemEntity>(putResolver, getResolver, deleteResolver)
