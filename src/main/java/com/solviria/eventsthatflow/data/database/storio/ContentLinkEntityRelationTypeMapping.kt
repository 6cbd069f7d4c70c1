/*
 * Binds the content link entity to its three generated resolvers for StorIOSQLite.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ContentLinkEntity
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLitePutResolver

/**
 * The constructor takes the get resolver first, but it hands the resolvers to the superclass in
 * put, get, delete order.
 */
class ContentLinkEntityRelationTypeMapping(
    getResolver: ContentLinkEntityStorIOSQLiteGetResolver,
    putResolver: ContentLinkEntityStorIOSQLitePutResolver,
    deleteResolver: ContentLinkEntityStorIOSQLiteDeleteResolver)
    : SQLiteTypeMapping<ContentLinkEntity>(putResolver, getResolver, deleteResolver)
