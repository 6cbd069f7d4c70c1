/*
 * Converts activities in two directions: from the API model into the stored entity, and from that
 * entity into the domain ActivityItem. Each direction builds an empty target, copies scalar fields
 * one by one, and then turns nested collections into entities or domain objects through the other
 * mappers. The entity-to-item direction can also take the device registration result, which
 * supplies the type icon.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.mapper.home.ContentLinkApiMapper
import com.solviria.eventsthatflow.data.api.model.ActivityItemApi
import com.solviria.eventsthatflow.data.entity.ActivityEntity
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntity
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntity
import com.solviria.eventsthatflow.data.entity.RegisterDeviceResultEntity
import com.solviria.eventsthatflow.data.entity.mapper.home.ContentLinkDataMapper
import com.solviria.eventsthatflow.domain.model.ActivityItem

object ActivityMapper {
  /**
   * The API item's nullable lists become empty lists rather than null, so later code can iterate
   * over them without checks.
   */
  fun map(activityItemApi: ActivityItemApi): ActivityEntity {
    val activityEntity = ActivityEntity()
    activityEntity.activityID = activityItemApi.activityId
    activityEntity.title = activityItemApi.title
    activityEntity.isComingSoon = activityItemApi.isComingSoon
    activityEntity.description = activityItemApi.description
    activityEntity.descriptionHTML = activityItemApi.descriptionHTML
    activityEntity.activityTitleID = activityItemApi.activityTitleId
    activityEntity.estimatedTime = activityItemApi.estimatedTime
    activityEntity.iconPath = activityItemApi.iconPath
    activityEntity.iconTabletPath = activityItemApi.iconTabletPath
    activityEntity.progress = activityItemApi.progress
    activityEntity.presenterFacility = activityItemApi.presenterFacility
    activityEntity.activityDate = activityItemApi.activityDate
    activityEntity.level = activityItemApi.level
    activityEntity.presenter = activityItemApi.presenter
    activityEntity.presenterFacility = activityItemApi.presenterFacility
    activityEntity.rating = activityItemApi.rating
    activityEntity.activityType = activityItemApi.activityType
    activityEntity.formatDurationText = activityItemApi.formatDurationText
    activityEntity.awardsCredits = activityItemApi.awardsCredits
    activityEntity.publicDownloadUrl = activityItemApi.publicDownloadUrl
    activityEntity.ableToShare = activityItemApi.ableToShare
    activityEntity.enableCertifyCompletion = activityItemApi.enableCertifyCompletion
    activityEntity.contentLinkId = activityItemApi.contentLink.modalityEntityID
    activityEntity.lastModifiedByDateTime = activityItemApi.lastModifiedByDateTime
    // The content link is read twice: once for its modalityEntityID and once for a full mapping,
    // so the API item must carry one.
    activityEntity.contentLink =  ContentLinkApiMapper.map(activityItemApi.contentLink)
    // Any skill whose skillPercentShare is null throws a NullPointerException here and aborts the
    // whole mapping.
    activityEntity.skills = activityItemApi.skills?.toList()?.map {
      SkillPercentShareMapper.map(it.skillPercentShare!!)
    } ?: listOf()
    // A null element in activitySeries throws a NullPointerException for the same reason.
    activityEntity.activitySeries = activityItemApi.activitySeries?.toList()?.map {
      ActivitySeriesShortMapper.map(it!!)
    } ?: listOf()
    // Null category elements are kept, with a null id, ordinal 0 and an empty name, instead of
    // being dropped.
    activityEntity.catalogCategories = activityItemApi.catalogCategories?.toList()?.map {
      CatalogCategoryEntity(it?.catalogCategoryId, it?.ordinal ?: 0, it?.name ?: "")
    } ?: listOf()
    // Only the dictionary item id is carried over; the second constructor argument is always null
    // here.
    activityEntity.metadataDictionaryItems = activityItemApi.metadataDictionaryItems?.toList()?.map {
      MetadataDictionaryItemModelEntity(it!!.metadataDictionaryItemId, null)
    } ?: listOf()

    return activityEntity
  }

  /**
   * Only the fields assigned below reach the ActivityItem. Entity fields such as activitySeries,
   * metadataDictionaryItems and contentLinkId are not copied.
   */
  fun map(activityEntity: ActivityEntity, registerDeviceResultEntity: RegisterDeviceResultEntity? = null): ActivityItem {
    val activityItem = ActivityItem()
    // The entity must have an activityID, or this throws a NullPointerException.
    activityItem.activityID = activityEntity.activityID!!
    activityItem.title = activityEntity.title
    activityItem.isComingSoon = activityEntity.isComingSoon
    activityItem.description = activityEntity.description
    activityItem.descriptionHTML = activityEntity.descriptionHTML
    activityItem.activityTitleID = activityEntity.activityTitleID
    activityItem.estimatedTime = activityEntity.estimatedTime
    activityItem.iconPath = activityEntity.iconPath
    activityItem.iconTabletPath = activityEntity.iconTabletPath
    activityItem.progress = activityEntity.progress
    activityItem.presenterFacility = activityEntity.presenterFacility
    activityItem.activityDate = activityEntity.activityDate
    activityItem.level = activityEntity.level
    activityItem.presenter = activityEntity.presenter
    activityItem.presenterFacility = activityEntity.presenterFacility
    activityItem.rating = activityEntity.rating
    activityItem.activityType = activityEntity.activityType
    activityItem.formatDurationText = activityEntity.formatDurationText
    activityItem.awardsCredits = activityEntity.awardsCredits
    activityItem.publicDownloadUrl = activityEntity.publicDownloadUrl
    activityItem.ableToShare = activityEntity.ableToShare
    activityItem.enableCertifyCompletion = activityEntity.enableCertifyCompletion
    activityItem.contentLink = activityEntity.contentLink?.let { ContentLinkDataMapper.map(it) }
    activityItem.skills = activityEntity.skills.map { SkillPercentShareMapper.map(it) }
    // Takes the first modality whose name equals the activity type, ignoring case. For example,
    // type "Video" matches a modality named "video". The result is an empty string when there is
    // no registration result, no match, or the matched icon path is null. Because both sides are
    // null-safe, a modality with a null name matches an activity whose type is null.
    activityItem.typeIcon = registerDeviceResultEntity?.modalities?.firstOrNull{it.name?.toLowerCase() == activityEntity.activityType?.toLowerCase()}?.activityTypeIconPath ?: ""
    // The category entities are passed as-is, so the entity and the item share the same list
    // instance.
    activityItem.catalogCategories = activityEntity.catalogCategories
    activityItem.lastModifiedByDateTime = activityEntity.lastModifiedByDateTime
    return  activityItem
  }
}
