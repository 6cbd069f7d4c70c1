/*
 * Holds the optional parameters of one app log or analytics record as a single immutable value.
 * Every property is nullable and defaults to null, so a caller names only the fields that apply to
 * its kind of event and leaves the rest unset. The comment groups inside the constructor sort the
 * fields by feature area, but the type itself does not link those groups or check which ones are
 * filled in. Timestamps use Joda-Time's DateTime and not java.time.
 */
package com.solviria.eventsthatflow.domain.model.analytics

import org.joda.time.DateTime

/**
 * Because every constructor parameter has a default, AppLogParams() builds an instance with all
 * fields null, and on the JVM Kotlin also emits a no-argument constructor. Callers should pass
 * arguments by name, since there are many parameters of the same type and positional calls could
 * put a value in the wrong field. As a data class, equality, hashCode and toString cover every
 * property. The properties are val, so copy(...) is the way to get a variant with a few fields
 * changed.
 */
data class AppLogParams(
    //podcatcher
    val podcastId: Long?= null,
    val trackNumber: Int?= null,
    val afterTrackNumber: Int?= null,

    //studycard
    val studycardId: Long?= null,

    //activity
    val activityId: Long?= null,
    val actionType: String?= null,

    //notifications
    val actionUserId: Long? = null,
    val sessionId: Long? = null,

    val webcastId: Long? = null,
    val presentationId: Long? = null,
    val contentType: WebcastContentTypes? = null,

    val fromSlideNumber: Int? = null,
    val fromSlideTime: Int? = null,
    val slideNumber: Int? = null,
    val slideTime: Int? = null,

    val stepNumber: Int? = null,
    val fromSectionNumber: Int? = null,
    val toSectionNumber: Int? = null,
    val questionId: Long? = null,
    val studyGroupId: Long? = null,

    val eBookId: Long? = null,
    val digitalPrintId: Long? = null,
    val interactiveVideoId: Long? = null,
    val fromPageNumber: Int? = null,
    val toPageNumber: Int? = null,
    val pageNumber: Int? = null,
    val time: Int? = null,
    val numberOfVisits: Int? = null,

    //casualgame
    val casualGameId: Long? = null,
    val gameLevel: String? = null,
    val gameLevelFinishTime: String? = null,

    //scorm
    val scormId: Long? = null,
    val courseName: String? = null,
    val simulationName: String? = null,
    val simulationProgress: String? = null,
    val shareToUserId: Long? = null,
    val progress: Long? = null,

    //ANALYTICS
    val seminarId: Long? = null,
    val eventId: Long? = null,
    val modalityEntityId: Long? = null,
    val archivedHtmlPageId: Long? = null,
    val experientBusinessLeadId: Long? = null,
    val entityId: Long? = null,
    val section: String? = null,
    val actionName: String? = null,
    val name: String? = null,
    val data: String? = null,
    val terms: String? = null,
    val questionSetId: Long? = null,
    val noteId: Int? = null,
    val location: String? = null,
    val search: String? = null,
    val result: String? = null,
    val bookmark: String? = null,
    val openModality: String? = null,
    val email: String? = null,
    val registeredUrlId: Long? = null,
    val messageInstanceId: Long? = null,
    val code: String? = null,
    val slidePlayerId: Long? = null,
    val videoCallId: Long? = null,
    val programId: Long? = null,
    val programCustomRecordId: Long? = null,
    val viewedUserId: Long? = null,
    val toUserId: Long? = null,
    val applicationLinkId: Long? = null,
    val actionDateTime: DateTime? = null,
    val massNotificationId: Long? = null,
    val conversationIdC: String? = null,
    val event_photo_id: Long? = null,
    val threadID: Long? = null,

    //appLog
    val openType: String? = null,
    val mNotificationId: Long? = null,

    //menu, external links, notifications and action buttons
    val clickedMenuId: String? = null,
    val url: String? = null,
    val notificationId: Long? = null,
    val notificationCategory: String? = null,
    val additionalDetail: String? = null

)
