/*
 * Saves a home-section link together with the related objects embedded in it. performPut first
 * writes each non-null related object through its own generated put resolver, then copies any
 * newly inserted row id into the link's matching id field, and only then writes the link row
 * itself through the base resolver. The order matters: the base put reads the link's id fields, so
 * the related rows must be written first for a new child's id to reach the link row.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionEventShortInfoEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionEventShortInfoEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionUserEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionUserEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.LocationEntity
import com.solviria.eventsthatflow.data.entity.LocationEntityStorIOSQLitePutResolver

/**
 * Counterpart of HomeSectionLinkEntityGetResolver: the related objects that the get resolver loads
 * by id are written here before the link.
 */
class HomeSectionLinkEntityPutResolver : HomeSectionLinkEntityStorIOSQLitePutResolver() {

  /**
   * One put resolver per related type, created once and reused for every link this instance saves.
   */
  private val locationStorIOSQLitePutResolver = LocationEntityStorIOSQLitePutResolver()
  private val facilitatorStorIOSQLitePutResolver = FacilitatorItemEntityStorIOSQLitePutResolver()
  private val userStorIOSQLitePutResolver = HomeSectionUserEntityStorIOSQLitePutResolver()
  private val eventStorIOSQLitePutResolver = HomeSectionEventShortInfoEntityStorIOSQLitePutResolver()
  private val sponsorIOSQLitePutResolver = CompanySponsorEntityStorIOSQLitePutResolver()

  /**
   * Returns only the link row's own PutResult. The results of the related puts are used just to
   * pick up inserted ids and are not returned.
   */
  override fun performPut(storIOSQLite: StorIOSQLite, entity: HomeSectionLinkEntity): PutResult {
    val location = entity.location

    // The stored id is taken from insertedId(), which is only set when the put inserted a row;
    // after an update the id already on the entity is kept.
    if (location != null) {
      val locationResult = locationStorIOSQLitePutResolver.performPut(storIOSQLite, location)
      entity._locationId = locationResult.insertedId() ?: entity._locationId
    }

    val facilitatorEntity = entity.facilitator

    // Same rule as the location. If the facilitator is null, _facilitatorId keeps whatever value
    // it already had.
    if (facilitatorEntity != null) {
      val facilitatorResult =
          facilitatorStorIOSQLitePutResolver.performPut(storIOSQLite, facilitatorEntity)
      entity._facilitatorId = facilitatorResult.insertedId() ?: entity._facilitatorId
    }

    val userEntity = entity.user

    // Same rule for the user: a new row's id replaces _userId, and an update leaves it unchanged.
    if (userEntity != null) {
      val userResult = userStorIOSQLitePutResolver.performPut(storIOSQLite, userEntity)
      entity._userId = userResult.insertedId() ?: entity._userId
    }

    val eventEntity = entity.event

    // Same rule for the event and _eventId.
    if (eventEntity != null) {
      val eventResult = eventStorIOSQLitePutResolver.performPut(storIOSQLite, eventEntity)
      entity._eventId = eventResult.insertedId() ?: entity._eventId
    }
    val sponsorEntity = entity.sponsor
    // The sponsor is written, but its PutResult is not read, so _sponsorId keeps the value it
    // already had on the entity.
    if (sponsorEntity != null) {
      sponsorIOSQLitePutResolver.performPut(storIOSQLite, sponsorEntity)
    }

    // This runs last so the link row is written with the id fields updated above.
    return super.performPut(storIOSQLite, entity)
  }
}
