/*
 * Writes an ActivityEntity row with the generated put resolver, then writes the rows that depend
 * on it. These are its content link, each skill share row, and the join rows linking the activity
 * to catalog categories, metadata dictionary items and skills. Only the PutResult of the activity
 * row is returned; results of the dependent puts are discarded.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ActivityEntity
import com.solviria.eventsthatflow.data.entity.ActivityEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SkillPercentShareEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToCatalogCategoryEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToMetadataDictionaryItemModelEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToSkillPercentShareEntityRelation

class ActivityEntityPutResolver: ActivityEntityStorIOSQLitePutResolver() {

    private val contentLinkPutResolver = ContentLinkEntityStorIOSQLitePutResolver()
    private val skillPutResolver = SkillPercentShareEntityStorIOSQLitePutResolver()

    override fun performPut(storIOSQLite: StorIOSQLite, entity: ActivityEntity): PutResult {
        // The activity row is written before anything else; every join row below refers to its
        // activityID.
        val putResult = super.performPut(storIOSQLite, entity)

        // Skipped when the entity carries no content link.
        entity.contentLink?.let { contentLinkPutResolver.performPut(storIOSQLite, it) }

        entity.skills.forEach { skillPutResolver.performPut(storIOSQLite, it) }

        // Only join rows are written for categories, not the category rows themselves. Both
        // activityID and each catalogCategoryId must be non-null, or the !! throws partway through
        // the writes.
        entity.catalogCategories.forEach {
            ActivityEntityToCatalogCategoryEntityRelation.putResolver.performPut(storIOSQLite,
                ActivityEntityToCatalogCategoryEntityRelation.create(entity.activityID!!, it.catalogCategoryId!!)
            )
        }

        // Metadata items get join rows only, and metadataDictionaryItemID must be non-null.
        entity.metadataDictionaryItems.forEach {
            ActivityEntityToMetadataDictionaryItemModelEntityRelation.putResolver.performPut(storIOSQLite,
                ActivityEntityToMetadataDictionaryItemModelEntityRelation.create(entity.activityID!!, it.metadataDictionaryItemID!!)
            )
        }

        // A second pass over skills: the first wrote the share rows, and this one links each to
        // the activity by skillId, which must be non-null.
        entity.skills.forEach {
            ActivityEntityToSkillPercentShareEntityRelation.putResolver.performPut(storIOSQLite,
                ActivityEntityToSkillPercentShareEntityRelation.create(entity.activityID!!, it.skillId!!)
            )
        }

        return putResult
    }
}
