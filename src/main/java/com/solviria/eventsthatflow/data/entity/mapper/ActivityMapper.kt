package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.mapper.home.ContentLinkApiMapper
import com.solviria.eventsthatflow.data.api.model.ActivityItemApi
import com.solviria.eventsthatflow.data.entity.ActivityEntity
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntity
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntity
import com.solviria.eventsthatflow.data.entity.RegisterDeviceResultEntity
import com.solviria.eventsthatflow.data.entity.mapper.home.ContentLinkDataMapper
import com.solviria.eventsthatflow.domain.model.ActivityItem

/**
 * Converts activities between API, stored entity and domain forms.
 */
object ActivityMapper {
  /**
   * Throws if a skill's skillPercentShare or a series entry is null; null categories and
   * dictionary items are handled differently below.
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
    // Reads contentLink without a null check, so the API model must always carry one.
    activityEntity.contentLinkId = activityItemApi.contentLink.modalityEntityID
    activityEntity.lastModifiedByDateTime = activityItemApi.lastModifiedByDateTime
    activityEntity.contentLink =  ContentLinkApiMapper.map(activityItemApi.contentLink)
    // A missing list becomes empty rather than null, so readers never need a null check.
    activityEntity.skills = activityItemApi.skills?.toList()?.map {
      SkillPercentShareMapper.map(it.skillPercentShare!!)
    } ?: listOf()
    activityEntity.activitySeries = activityItemApi.activitySeries?.toList()?.map {
      ActivitySeriesShortMapper.map(it!!)
    } ?: listOf()
    activityEntity.catalogCategories = activityItemApi.catalogCategories?.toList()?.map {
      // A null category entry still yields an entity, with ordinal 0 and an empty name.
      CatalogCategoryEntity(it?.catalogCategoryId, it?.ordinal ?: 0, it?.name ?: "")
    } ?: listOf()
    activityEntity.metadataDictionaryItems = activityItemApi.metadataDictionaryItems?.toList()?.map {
      // Only the item id is kept; the second field is always null here.
      MetadataDictionaryItemModelEntity(it!!.metadataDictionaryItemId, null)
    } ?: listOf()

    return activityEntity
  }

  /**
   * Requires activityID to be set, otherwise it throws. Series and metadata items are not copied
   * to the domain model.
   */
  fun map(activityEntity: ActivityEntity, registerDeviceResultEntity: RegisterDeviceResultEntity? = null): ActivityItem {
    val activityItemApi = ActivityItem()
    activityItemApi.activityID = activityEntity.activityID!!
    activityItemApi.title = activityEntity.title
    activityItemApi.isComingSoon = activityEntity.isComingSoon
    activityItemApi.description = activityEntity.description
    activityItemApi.descriptionHTML = activityEntity.descriptionHTML
    activityItemApi.activityTitleID = activityEntity.activityTitleID
    activityItemApi.estimatedTime = activityEntity.estimatedTime
    activityItemApi.iconPath = activityEntity.iconPath
    activityItemApi.iconTabletPath = activityEntity.iconTabletPath
    activityItemApi.progress = activityEntity.progress
    activityItemApi.presenterFacility = activityEntity.presenterFacility
    activityItemApi.activityDate = activityEntity.activityDate
    activityItemApi.level = activityEntity.level
    activityItemApi.presenter = activityEntity.presenter
    activityItemApi.presenterFacility = activityEntity.presenterFacility
    activityItemApi.rating = activityEntity.rating
    activityItemApi.activityType = activityEntity.activityType
    activityItemApi.formatDurationText = activityEntity.formatDurationText
    activityItemApi.awardsCredits = activityEntity.awardsCredits
    activityItemApi.publicDownloadUrl = activityEntity.publicDownloadUrl
    activityItemApi.ableToShare = activityEntity.ableToShare
    activityItemApi.enableCertifyCompletion = activityEntity.enableCertifyCompletion
    activityItemApi.contentLink = activityEntity.contentLink?.let { ContentLinkDataMapper.map(it) }
    activityItemApi.skills = activityEntity.skills.map { SkillPercentShareMapper.map(it) }
    // The icon comes from the modality whose name matches activityType case-insensitively, e.g.
    // "Video" matches "video". With no device result or no match, typeIcon is an empty string.
    activityItemApi.typeIcon = registerDeviceResultEntity?.modalities?.firstOrNull{it.name?.toLowerCase() == activityEntity.activityType?.toLowerCase()}?.activityTypeIconPath ?: ""
    activityItemApi.catalogCategories = activityEntity.catalogCategories
    activityItemApi.lastModifiedByDateTime = activityEntity.lastModifiedByDateTime
    return  activityItemApi
  }
}
