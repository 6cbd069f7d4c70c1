/*
 * Bundles the relation-aware put, get and delete resolvers for MenuListItemEntity into one SQLite
 * type mapping, so StorIO uses all three for that type.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.MenuListItemEntity

class MenuListItemEntityRelationTypeMapping(putResolver: MenuListItemEntityRelationPutResolver, getResolver: MenuListItemEntityRelationGetResolver, deleteResolver: MenuListItemEntityRelationDeleteResolver) : SQLiteTypeMapping<MenuListItemEntity>(
    putResolver, getResolver, deleteResolver)
