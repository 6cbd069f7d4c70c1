/*
 * Holds one activity's data as a mutable bean in which every field is a var with a default. An
 * instance can therefore be created empty and filled in field by field. Optional details default
 * to null, list fields default to empty lists, and the cache status starts at DOWNLOAD.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.data.api.model.TagCloud
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntity
import com.solviria.eventsthatflow.domain.model.home.ContentLink

class ActivityItem {

    /**
     * Non-null and 0 until assigned, so an unset ID reads as 0 rather than null.
     */
    var activityID: Long = 0

    var activityTitleID: String? = null

    var activityType: String? = null

    var title: String? = null

    var description: String? = null

    var descriptionHTML: String? = null

    var ableToShare: Boolean? = null

    var estimatedTime: Long? = null

    var level: String? = null

    var presenter: String? = null

    var presenterFacility: String? = null

    var contentLink: ContentLink? = null

    var skills: List<SkillPercentShare> = emptyList()

    var rating: Long? = null

    var awardsCredits: Float? = null

    var publicDownloadUrl: String? = null

    var typeIcon: String? = null

    var isComingSoon: Boolean? = null

    var progress: Double? = null

    var activityDate: String? = null

    var formatDurationText: String? = null

    var enableCertifyCompletion: Boolean? = null

    var iconPath: String? = null

    var iconTabletPath: String? = null

    var lastModifiedByDateTime: String? = null

    var topics: List<TagCloud> = emptyList()

    var catalogCategories: List<CatalogCategoryEntity> = emptyList()

    /**
     * Every new instance starts at DOWNLOAD; no code in this class moves it to another state.
     */
    var materialCacheStatus: LoadingStatus = LoadingStatus.DOWNLOAD

    /**
     * Each state carries an Int code, 0, 1 and 2 in declaration order, for use where the status
     * must be handled as a number.
     */
    enum class LoadingStatus(val status: Int) {
        DOWNLOAD(0),
        DOWNLOADING(1),
        DOWNLOADED(2)
    }
}
