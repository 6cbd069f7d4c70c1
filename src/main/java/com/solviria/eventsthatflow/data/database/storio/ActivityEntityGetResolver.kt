/*
 * Maps ActivityEntity rows with the generated StorIO get resolver, then fills in each entity's
 * related objects with further blocking queries on the same StorIOSQLite. Each mapped row triggers
 * three lookups: its content link by contentLinkId, and its skill shares and catalog categories
 * through join tables filtered by activityID. The nested resolvers are held as fields and reused
 * for every row. Both performGet overrides store the StorIOSQLite instance in a per-thread slot
 * before the base class runs the query.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.ActivityEntity
import com.solviria.eventsthatflow.data.entity.ActivityEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntity
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.ContentLinkEntity
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SkillPercentShareEntity
import com.solviria.eventsthatflow.data.entity.SkillPercentShareEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToCatalogCategoryEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToSkillPercentShareEntityRelation

class ActivityEntityGetResolver : ActivityEntityStorIOSQLiteGetResolver() {

    /**
     * Holds the StorIOSQLite passed to the most recent performGet on the current thread; each
     * thread reads only the value it set itself.
     */
    private val storIOFromPerformGet: ThreadLocal<StorIOSQLite?> = ThreadLocal()

    /**
     * Created once per resolver instance and reused for every nested lookup made while mapping
     * rows.
     */
    private val contentLinkGetPesolver = ContentLinkEntityStorIOSQLiteGetResolver()
    private val skillPercentGetResolver = SkillPercentShareEntityStorIOSQLiteGetResolver()

    private val catalogCategoryGetResolver = CatalogCategoryEntityStorIOSQLiteGetResolver()

    /**
     * Records the instance for this thread, then lets the generated resolver run the raw query and
     * return its cursor.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, rawQuery: RawQuery): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, rawQuery)
    }

    /**
     * Same as the raw-query overload, for structured queries.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }

    /**
     * Base columns are mapped first because the nested lookups need contentLinkId and activityID.
     * If either column is null, the !! assertions throw a NullPointerException and mapping of the
     * row fails.
     */
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): ActivityEntity {

        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // Left null when no content_links row carries this id.
        entity.contentLink = getContentLink(storIOSQLite, entity.contentLinkId!!)

        entity.skills = getSkills(storIOSQLite,entity.activityID!!)
        entity.catalogCategories = getCatalogCategories(storIOSQLite, entity.activityID!!)

        return entity
    }

    /**
     * Joins skill_percent_share with the activity-to-skill table on the skill id and keeps the
     * rows linked to this activity. For activityId 7 the filter becomes r.activity_id = 7. An
     * activity with no links yields an empty list.
     */
    private fun getSkills(storIOSQLite: StorIOSQLite, activityId: Long): List<SkillPercentShareEntity> {
        val query = "" +
                "select * from skill_percent_share as s join " +
                "${ActivityEntityToSkillPercentShareEntityRelation.TABLE_NAME} as r " +
                "on r.skill_id = s.skill_percent_share_skill_id " +
                "where r.activity_id = $activityId"

        return storIOSQLite
            .get()
            .listOfObjects(SkillPercentShareEntity::class.java)
                .withQuery(RawQuery.builder().query(query).build())
                .withGetResolver(skillPercentGetResolver)
                .prepare()
                .executeAsBlocking()!!
    }

    /**
     * Looks up content_links by content_link_modality_entity_id, passing the id as a bound
     * argument. The single-object get returns null when no row matches.
     */
    private fun getContentLink(storIOSQLite: StorIOSQLite, contentLinkId: Long): ContentLinkEntity? {
        return storIOSQLite
            .get()
            .`object`(ContentLinkEntity::class.java)
            .withQuery(Query.builder()
                .table("content_links")
                .where(
                    "content_link_modality_entity_id = ?")
                .whereArgs(contentLinkId)
                .build())
            .withGetResolver(contentLinkGetPesolver)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Same pattern as getSkills: joins catalog_category with the activity-to-category table on
     * catalog_category_id, so an activity with no links gets an empty list.
     */
    private fun getCatalogCategories(storIOSQLite: StorIOSQLite, activityId: Long): List<CatalogCategoryEntity> {
        val query = "" +
                "select * from catalog_category as s join " +
                "${ActivityEntityToCatalogCategoryEntityRelation.TABLE_NAME} as r " +
                "on r.catalog_category_id = s.catalog_category_id " +
                "where r.activity_id = $activityId"

        return storIOSQLite
            .get()
            .listOfObjects(CatalogCategoryEntity::class.java)
                .withQuery(RawQuery.builder().query(query).build())
                .withGetResolver(catalogCategoryGetResolver)
                .prepare()
                .executeAsBlocking()!!
    }
}
