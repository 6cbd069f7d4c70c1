/*
 * Models one activity as the JSON API sends it, binding each Kotlin property to its PascalCase key
 * through Gson's SerializedName. Scalar values keep their raw form: ActivityDate and
 * LastModifiedByDateTime stay plain strings, and numbers keep their wire types (Long for
 * ActivityID, EstimatedTime and Rating, Double for Progress, Float for AwardsCredits). Nested
 * objects and lists arrive as their own API model types, and nothing here converts or validates
 * them.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.intermediate.ModalityShortInfoModelApi

/**
 * Every property is nullable except iconTabletPath, enableCertifyCompletion and contentLink, so
 * Kotlin callers can read those three without null checks but must handle null for the rest. As a
 * data class, its equals, hashCode and toString cover all 32 constructor properties, and copy can
 * replace any of them.
 */
data class ActivityItemApi(
    @SerializedName("ActivityID")
    val activityId: Long?,

    @SerializedName("Title")
    val title: String?,

    @SerializedName("IsComingSoon")
    val isComingSoon: Boolean?,

    @SerializedName("Description")
    val description: String?,

    @SerializedName("DescriptionHTML")
    val descriptionHTML: String?,

    @SerializedName("ActivityTitleID")
    val activityTitleId: String?,

    @SerializedName("EstimatedTime")
    val estimatedTime: Long?,

    @SerializedName("IconPath")
    val iconPath: String?,

    @SerializedName("IconTabletPath")
    val iconTabletPath: String,

    @SerializedName("StartupImagePath")
    val startupImagePath: String?,

    @SerializedName("Progress")
    val progress: Double?,

    @SerializedName("FeaturedImagePath")
    val featuredImagePath: String?,

    @SerializedName("WebSiteDetailsTitleImagePath")
    val webSiteDetailsTitleImagePath: String?,

    @SerializedName("ActivityDate")
    val activityDate: String?,

    @SerializedName("Level")
    val level: String?,

    @SerializedName("Presenter")
    val presenter: String?,

    @SerializedName("PresenterFacility")
    val presenterFacility: String?,

    @SerializedName("Rating")
    val rating: Long?,

    @SerializedName("ActivityType")
    val activityType: String?,

    @SerializedName("FormatDurationText")
    val formatDurationText: String?,

    @SerializedName("AwardsCredits")
    val awardsCredits: Float?,

    @SerializedName("Skills")
    val skills: List<SkillPercentShareModelApi>?,

    @SerializedName("Modality")
    val modality: ModalityShortInfoModelApi?,

    @SerializedName("ModalityEntityID")
    val modalityEntityId: Long?,

    @SerializedName("ActivitySeries")
    val activitySeries: List<ActivitySeriesShortModelApi>?,

    @SerializedName("MetadataDictionaryItems")
    val metadataDictionaryItems: List<MetadataDictionaryItemIdModelApi>?,

    @SerializedName("CatalogCategories")
    val catalogCategories: List<CatalogCategoryIdModelApi>?,

    @SerializedName("PublicDownloadUrl")
    val publicDownloadUrl: String?,

    @SerializedName("AbleToShare")
    val ableToShare: Boolean?,

    @SerializedName("EnableCertifyCompletion")
    val enableCertifyCompletion: Boolean,

    @SerializedName("ContentLink")
    val contentLink: ContentLinkApi,

    @SerializedName("LastModifiedByDateTime")
    val lastModifiedByDateTime: String?
)
