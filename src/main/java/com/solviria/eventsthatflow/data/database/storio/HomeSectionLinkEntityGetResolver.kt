/*
 * Loads one home-section link row and the related records it points at. mapFromCursor first lets
 * the generated base resolver build the entity from the current cursor row. Then, for each of the
 * location, facilitator, user, event and sponsor ids that is not null, it runs a blocking
 * single-object query on the matching table and stores the result on the entity. Each lookup is a
 * separate query on the calling thread while the outer cursor is still open, so a list of N links
 * can cost up to 5×N extra queries. Related fields whose id is null are left as the base resolver
 * set them.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionEventShortInfoEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionEventShortInfoEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionUserEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionUserEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.LocationEntity
import com.solviria.eventsthatflow.data.entity.LocationEntityStorIOSQLiteGetResolver

/**
 * Extends the generated resolver so that the plain column mapping stays in the base class and only
 * the related-object loading is added here.
 */
class HomeSectionLinkEntityGetResolver: HomeSectionLinkEntityStorIOSQLiteGetResolver(){
  /**
   * The child resolvers are created once per instance and reused for every row this resolver maps.
   */
  private val locationEntityGetResolver: GetResolver<LocationEntity> = LocationEntityStorIOSQLiteGetResolver()
  private val facilitatorEntityGetResolver: GetResolver<FacilitatorItemEntity> = FacilitatorItemEntityStorIOSQLiteGetResolver()
  private val userEntityGetResolver: GetResolver<HomeSectionUserEntity> = HomeSectionUserEntityStorIOSQLiteGetResolver()
  private val eventEntityGetResolver: GetResolver<HomeSectionEventShortInfoEntity> = HomeSectionEventShortInfoEntityStorIOSQLiteGetResolver()
  private val sponsorEntityStorIOSQLiteGetResolver = CompanySponsorEntityStorIOSQLiteGetResolver()
  /**
   * Returns the same entity the base class built, with its related objects filled in where the ids
   * allow.
   */
  override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): HomeSectionLinkEntity {
    // The base mapping must run first, because the foreign ids read below come from the entity it
    // returns.
    val entity = super.mapFromCursor(storIOSQLite, cursor)

    val locationId = entity._locationId

    // A null id skips the query, so the location is not looked up at all. When the id is set but
    // no row matches, the blocking object get yields null and the field ends up null.
    if (locationId != null) {
      entity.location = storIOSQLite.get()
          .`object`(LocationEntity::class.java)
          .withQuery(com.pushtorefresh.storio3.sqlite.queries.Query.builder()
              .table("locations")
              .where("location_id = ?")
              .whereArgs(locationId)
              .build())
          .withGetResolver(locationEntityGetResolver)
          .prepare()
          .executeAsBlocking()
    }

    val facilitatorId = entity._facilitatorId

    // The facilitator is matched on its facilitator id column rather than on a row id, so the link
    // stores that facilitator id.
    if (facilitatorId != null) {
      entity.facilitator = storIOSQLite.get()
          .`object`(FacilitatorItemEntity::class.java)
          .withQuery(com.pushtorefresh.storio3.sqlite.queries.Query.builder()
              .table("facilitator_items")
              .where("facilitator_item_facilitator_id = ?")
              .whereArgs(facilitatorId)
              .build())
          .withGetResolver(facilitatorEntityGetResolver)
          .prepare()
          .executeAsBlocking()
    }

    val userId = entity._userId

    // Same pattern as above, keyed on the user id column of the home-section users table.
    if (userId != null) {
      entity.user = storIOSQLite.get()
          .`object`(HomeSectionUserEntity::class.java)
          .withQuery(com.pushtorefresh.storio3.sqlite.queries.Query.builder()
              .table("home_section_users")
              .where("home_section_user_userId = ?")
              .whereArgs(userId)
              .build())
          .withGetResolver(userEntityGetResolver)
          .prepare()
          .executeAsBlocking()
    }

    val eventId = entity._eventId

    // Same pattern, keyed on the event id column of the home-section events table.
    if (eventId != null) {
      entity.event = storIOSQLite.get()
          .`object`(HomeSectionEventShortInfoEntity::class.java)
          .withQuery(com.pushtorefresh.storio3.sqlite.queries.Query.builder()
              .table("home_section_events")
              .where("home_section_event_event_id = ?")
              .whereArgs(eventId)
              .build())
          .withGetResolver(eventEntityGetResolver)
          .prepare()
          .executeAsBlocking()
    }

    val sponsorId = entity._sponsorId
    // Same null-id rule as the other lookups. This query is built without an explicit get
    // resolver, unlike the four above.
    if (sponsorId != null) {
      entity.sponsor = storIOSQLite.get()
          .`object`(CompanySponsorEntity::class.java)
          .withQuery(com.pushtorefresh.storio3.sqlite.queries.Query.builder()
              .table("company_sponsors")
              .where("company_sponsor_id = ? ")
              .whereArgs(sponsorId)
              .build())

          .prepare()
          .executeAsBlocking()
    }

    return entity
  }
}
