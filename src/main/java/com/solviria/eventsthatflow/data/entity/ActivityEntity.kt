/*
 * Maps one row of the SQLite table "activity" to an object for the StorIO library, with each
 * annotated primary-constructor property bound to one column and activityID as the key. StorIO
 * builds instances through the primary constructor, so rows read back only fill column values. The
 * related objects and lists declared in the body are not columns; they start as null or empty.
 * They are filled only by the secondary constructor or by direct assignment. Because this is a
 * data class, equals, hashCode, toString and copy use only the column properties.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Every column name carries the "activity_" prefix, so a new column must be named the same way,
 * and its annotated property must be added to both constructors.
 */
@StorIOSQLiteType(table = "activity")
data class ActivityEntity
/**
 * StorIO's generated resolver calls this constructor with the value read from each annotated
 * column. Any SQL NULL arrives as null, which is why every parameter is nullable.
 */
@StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(key = true, name = "activity_activity_id") var activityID: Long?,
        @field:StorIOSQLiteColumn(name = "activity_title") var title: String?,
        @field:StorIOSQLiteColumn(name = "activity_is_coming_soon") var isComingSoon: Boolean?,
        @field:StorIOSQLiteColumn(name = "activity_description") var description: String?,
        @field:StorIOSQLiteColumn(name = "activity_description_html") var descriptionHTML: String?,
        @field:StorIOSQLiteColumn(name = "activity_activity_title_id") var activityTitleID: String?,
        @field:StorIOSQLiteColumn(name = "activity_estimated_time") var estimatedTime: Long?,
        @field:StorIOSQLiteColumn(name = "activity_icon_path") var iconPath: String?,
        @field:StorIOSQLiteColumn(name = "activity_icon_tablet_path") var iconTabletPath: String?,

        @field:StorIOSQLiteColumn(name = "activity_progress") var progress: Double?,
        @field:StorIOSQLiteColumn(name = "activity_activity_date") var activityDate: String?,
        @field:StorIOSQLiteColumn(name = "activity_level") var level: String?,
        @field:StorIOSQLiteColumn(name = "activity_presenter") var presenter: String?,
        @field:StorIOSQLiteColumn(name = "activity_presenter_facility") var presenterFacility: String?,
        @field:StorIOSQLiteColumn(name = "activity_rating") var rating: Long?,
        @field:StorIOSQLiteColumn(name = "activity_activity_type") var activityType: String?,
        @field:StorIOSQLiteColumn(name = "activity_format_duration_text") var formatDurationText: String?,
        @field:StorIOSQLiteColumn(name = "activity_awards_credits") var awardsCredits: Float?,
        @field:StorIOSQLiteColumn(name = "activity_public_download_url") var publicDownloadUrl: String?,
        @field:StorIOSQLiteColumn(name = "activity_able_to_share") var ableToShare: Boolean?,
        @field:StorIOSQLiteColumn(name = "activity_enable_certify_completion") var enableCertifyCompletion: Boolean?,
        @field:StorIOSQLiteColumn(name = "activity_content_link") var contentLinkId: Long?,

        @field:StorIOSQLiteColumn(name = "activity_last_modified_by_date_time") var lastModifiedByDateTime: String?
) {

    // Only contentLinkId is stored. This object is not part of the primary constructor, so it is
    // ignored by equals and hashCode. Calling copy() on an entity resets it to null.
    var contentLink: ContentLinkEntity? = null

    // These lists default to empty rather than null, so callers can iterate them without null
    // checks. Like contentLink, they are outside the primary constructor. For example, two
    // entities with the same columns but different skills still compare equal.
    var skills: List<SkillPercentShareEntity> = emptyList()
    var activitySeries: List<ActivitySeriesShortEntity> = emptyList()
    var metadataDictionaryItems: List<MetadataDictionaryItemModelEntity> = emptyList()

    var catalogCategories: List<CatalogCategoryEntity> = emptyList()

    // Full constructor that also fills the fields not stored as columns
    constructor(
            activityID: Long? = null,
            title: String? = null,
            isComingSoon: Boolean? = null,
            description: String? = null,
            descriptionHTML: String? = null,
            activityTitleID: String? = null,
            estimatedTime: Long? = null,
            iconPath: String? = null,
            iconTabletPath: String? = null,
            progress: Double? = null,
            activityDate: String? = null,
            level: String? = null,
            presenter: String? = null,
            presenterFacility: String? = null,
            rating: Long? = null,
            activityType: String? = null,
            formatDurationText: String? = null,
            awardsCredits: Float? = null,
            publicDownloadUrl: String? = null,
            ableToShare: Boolean? = null,
            enableCertifyCompletion: Boolean? = null,
            contentLinkId: Long? = null,
            contentLink: ContentLinkEntity? = null,
            skills: List<SkillPercentShareEntity> = emptyList(),
            activitySeries: List<ActivitySeriesShortEntity> = emptyList(),
            metadataDictionaryItems: List<MetadataDictionaryItemModelEntity> = emptyList(),
            catalogCategories: List<CatalogCategoryEntity> = emptyList(),
            lastModifiedByDateTime: String? = null
    ) : this(activityID, title, isComingSoon, description, descriptionHTML, activityTitleID,
            estimatedTime, iconPath, iconTabletPath, progress, activityDate, level,
            presenter, presenterFacility, rating, activityType, formatDurationText, awardsCredits, publicDownloadUrl, ableToShare,
            enableCertifyCompletion, contentLinkId, lastModifiedByDateTime ) {
        // The delegated this(...) call runs before this body, so these assignments store the same
        // values again. Every parameter has a default, so ActivityEntity() with no arguments
        // resolves here, because the primary constructor has no defaults. Argument positions
        // differ from the primary constructor: position 23 is contentLink here but
        // lastModifiedByDateTime there, so callers should pass named arguments.
        this.activityID = activityID
        this.title = title
        this.isComingSoon = isComingSoon
        this.description = description
        this.descriptionHTML = descriptionHTML
        this.activityTitleID = activityTitleID
        this.estimatedTime = estimatedTime
        this.iconPath = iconPath
        this.iconTabletPath = iconTabletPath
        this.progress = progress
        this.activityDate = activityDate
        this.level = level
        this.presenter = presenter
        this.presenterFacility = presenterFacility
        this.rating = rating
        this.activityType = activityType
        this.formatDurationText = formatDurationText
        this.awardsCredits = awardsCredits
        this.publicDownloadUrl = publicDownloadUrl
        this.ableToShare = ableToShare
        this.enableCertifyCompletion = enableCertifyCompletion
        this.contentLinkId = contentLinkId
        // Only this constructor, or a later assignment, sets the non-column fields. Rows loaded
        // from the table leave them at null or empty until the caller attaches them.
        this.contentLink = contentLink
        this.skills = skills
        this.activitySeries = activitySeries
        this.metadataDictionaryItems = metadataDictionaryItems
        this.catalogCategories = catalogCategories
        this.lastModifiedByDateTime = lastModifiedByDateTime
    }
}
