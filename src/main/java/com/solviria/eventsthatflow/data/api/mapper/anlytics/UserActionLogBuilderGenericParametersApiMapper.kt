/*
 * Copies the parameters of one user-action log between three shapes: the domain AppLogParams, the
 * API request object, and the sync-queue entity kept for later sending. Data moves from map
 * (domain to request), through mapToEntity (request plus a logger URL into a queue row), and back
 * out through mapFromEntity, which rebuilds the request from a stored row. Only two fields change
 * form on the way: contentType becomes its itemValue and actionDateTime becomes a DateParameter
 * string. Every other field passes through under the same name, and the object holds no state of
 * its own.
 */
package com.solviria.eventsthatflow.data.api.mapper.anlytics

import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi
import com.solviria.eventsthatflow.data.entity.AppLogSyncQueueItemEntity
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams

/**
 * Being a Kotlin object, it has a single instance, and callers reach its methods through the
 * object name. All three methods list every field by name. A field added to the request, the
 * entity or AppLogParams must be added to each method that touches that type. Where the target
 * constructor has a default for the new field, a copy left out is dropped without any error. Where
 * it has no default, the call fails to compile.
 */
object UserActionLogBuilderGenericParametersApiMapper {
    /**
     * Turns a domain event into the request sent to the logging API. Its output is also what
     * mapToEntity takes when the log is queued, so any form set here is the form that gets stored.
     * Because the stored values are already converted, mapFromEntity can copy them straight back
     * with no further conversion.
     */
    fun map(eventParams: AppLogParams): UserActionLogBuilderGenericParametersApi {
        // Two fields are converted while the rest are copied as they are. A null contentType stays
        // null; otherwise its itemValue is sent. actionDateTime goes through a safe-call chain, so
        // a null value, or a toDate() result of null, gives a null field. Otherwise the date is
        // wrapped in DateParameter, and that object's toString() becomes the sent value.
        return UserActionLogBuilderGenericParametersApi(
            podcastId = eventParams.podcastId,
            trackNumber = eventParams.trackNumber,
            afterTrackNumber = eventParams.afterTrackNumber,
            studycardId = eventParams.studycardId,
            activityId = eventParams.activityId,
            actionType = eventParams.actionType,
            actionUserId = eventParams.actionUserId,
            sessionId = eventParams.sessionId,
            webcastId = eventParams.webcastId,
            presentationId = eventParams.presentationId,
            contentType = eventParams.contentType?.itemValue,
            fromSlideNumber = eventParams.fromSlideNumber,
            fromSlideTime = eventParams.fromSlideTime,
            slideNumber = eventParams.slideNumber,
            slideTime = eventParams.slideTime,
            stepNumber = eventParams.stepNumber,
            fromSectionNumber = eventParams.fromSectionNumber,
            toSectionNumber = eventParams.toSectionNumber,
            questionId = eventParams.questionId,
            studyGroupId = eventParams.studyGroupId,
            eBookId = eventParams.eBookId,
            digitalPrintId = eventParams.digitalPrintId,
            interactiveVideoId = eventParams.interactiveVideoId,
            fromPageNumber = eventParams.fromPageNumber,
            toPageNumber = eventParams.toPageNumber,
            pageNumber = eventParams.pageNumber,
            time = eventParams.time,
            numberOfVisits = eventParams.numberOfVisits,
            casualGameId = eventParams.casualGameId,
            gameLevel = eventParams.gameLevel,
            gameLevelFinishTime = eventParams.gameLevelFinishTime,
            scormId = eventParams.scormId,
            courseName = eventParams.courseName,
            simulationName = eventParams.simulationName,
            simulationProgress = eventParams.simulationProgress,
            shareToUserId = eventParams.shareToUserId,
            progress = eventParams.progress,
            seminarId = eventParams.seminarId,
            eventId = eventParams.eventId,
            modalityEntityId = eventParams.modalityEntityId,
            archivedHtmlPageId = eventParams.archivedHtmlPageId,
            experientBusinessLeadId = eventParams.experientBusinessLeadId,
            entityId = eventParams.entityId,
            section = eventParams.section,
            actionName = eventParams.actionName,
            name = eventParams.name,
            data = eventParams.data,
            terms = eventParams.terms,
            questionSetId = eventParams.questionSetId,
            noteId = eventParams.noteId,
            location = eventParams.location,
            search = eventParams.search,
            result = eventParams.result,
            bookmark = eventParams.bookmark,
            openModality = eventParams.openModality,
            email = eventParams.email,
            registeredUrlId = eventParams.registeredUrlId,
            messageInstanceId = eventParams.messageInstanceId,
            code = eventParams.code,
            slidePlayerId = eventParams.slidePlayerId,
            videoCallId = eventParams.videoCallId,
            programId = eventParams.programId,
            programCustomRecordId = eventParams.programCustomRecordId,
            viewedUserId = eventParams.viewedUserId,
            toUserId = eventParams.toUserId,
            applicationLinkId = eventParams.applicationLinkId,
            actionDateTime = eventParams.actionDateTime?.toDate()?.let { DateParameter(it).toString() },
            massNotificationId = eventParams.massNotificationId,
            openType = eventParams.openType
        )
    }

    /**
     * Builds a sync-queue row from a prepared request so the log can be kept and sent later. The
     * stored loggerUrl is always the loggerUrl argument, never a loggerUrl already set on
     * loggerParams. A caller that wants to keep the request's own URL has to pass it in
     * explicitly.
     */
    fun mapToEntity(  loggerParams: UserActionLogBuilderGenericParametersApi, loggerUrl: String): AppLogSyncQueueItemEntity {
        // id is passed as null, so this mapper never chooses the row's identity, and two calls
        // with the same input give equal entities apart from whatever id is assigned later. The
        // other fields are copied without conversion, because map has already turned contentType
        // and actionDateTime into their API forms.
        return AppLogSyncQueueItemEntity(
            id = null,
            podcastId = loggerParams.podcastId,
        trackNumber = loggerParams.trackNumber,
            afterTrackNumber = loggerParams.afterTrackNumber,
        studycardId = loggerParams.studycardId,
            activityId = loggerParams.activityId,
        actionType = loggerParams.actionType,
            actionUserId = loggerParams.actionUserId,
        sessionId = loggerParams.sessionId,
            webcastId = loggerParams.webcastId,
            presentationId = loggerParams.presentationId,
            contentType = loggerParams.contentType,
            fromSlideNumber = loggerParams.fromSlideNumber,
            fromSlideTime = loggerParams.fromSlideTime,
            slideNumber = loggerParams.slideNumber,
            slideTime = loggerParams.slideTime,
            stepNumber = loggerParams.stepNumber,
            fromSectionNumber = loggerParams.fromSectionNumber,
            toSectionNumber = loggerParams.toSectionNumber,
            questionId = loggerParams.questionId,
            studyGroupId = loggerParams.studyGroupId,
            eBookId = loggerParams.eBookId,
            digitalPrintId = loggerParams.digitalPrintId,
            interactiveVideoId = loggerParams.interactiveVideoId,
            fromPageNumber = loggerParams.fromPageNumber,
            toPageNumber = loggerParams.toPageNumber,
            pageNumber = loggerParams.pageNumber,
            time = loggerParams.time,
            numberOfVisits = loggerParams.numberOfVisits,
            casualGameId = loggerParams.casualGameId,
            gameLevel = loggerParams.gameLevel,
            gameLevelFinishTime = loggerParams.gameLevelFinishTime,
            scormId = loggerParams.scormId,
            courseName = loggerParams.courseName,
            simulationName = loggerParams.simulationName,
            simulationProgress = loggerParams.simulationProgress,
            shareToUserId = loggerParams.shareToUserId,
            progress = loggerParams.progress,
            seminarId = loggerParams.seminarId,
            eventId = loggerParams.eventId,
            modalityEntityId = loggerParams.modalityEntityId,
            archivedHtmlPageId = loggerParams.archivedHtmlPageId,
            experientBusinessLeadId = loggerParams.experientBusinessLeadId,
            entityId = loggerParams.entityId,
            section = loggerParams.section,
            actionName = loggerParams.actionName,
            name = loggerParams.name,
            data = loggerParams.data,
            terms = loggerParams.terms,
            questionSetId = loggerParams.questionSetId,
            noteId = loggerParams.noteId,
            location = loggerParams.location,
            search = loggerParams.search,
            result = loggerParams.result,
            bookmark = loggerParams.bookmark,
            openModality = loggerParams.openModality,
            email = loggerParams.email,
            registeredUrlId = loggerParams.registeredUrlId,
            messageInstanceId = loggerParams.messageInstanceId,
            code = loggerParams.code,
            slidePlayerId = loggerParams.slidePlayerId,
            videoCallId = loggerParams.videoCallId,
            programId = loggerParams.programId,
            programCustomRecordId = loggerParams.programCustomRecordId,
            viewedUserId = loggerParams.viewedUserId,
            toUserId = loggerParams.toUserId,
            applicationLinkId = loggerParams.applicationLinkId,
            actionDateTime = loggerParams.actionDateTime,
            loggerUrl = loggerUrl,
            massNotificationId = loggerParams.massNotificationId,
            openType = loggerParams.openType
        )
    }

    /**
     * Rebuilds the API request from a queued row, as the reverse of mapToEntity. The entity's id
     * is not carried over, so the returned request cannot tell which row it came from. A caller
     * that needs to act on that row afterwards must keep its own reference to the entity.
     */
    fun mapFromEntity(entity: AppLogSyncQueueItemEntity): UserActionLogBuilderGenericParametersApi {
            // The constructor call has no loggerUrl argument. The URL therefore cannot come in
            // with the other fields here and has to be set on the built object in a separate step.
            val loggerParams = UserActionLogBuilderGenericParametersApi(
            podcastId = entity.podcastId,
            trackNumber = entity.trackNumber,
            afterTrackNumber = entity.afterTrackNumber,
            studycardId = entity.studycardId,
            activityId = entity.activityId,
            actionType = entity.actionType,
            actionUserId = entity.actionUserId,
            sessionId = entity.sessionId,
            webcastId = entity.webcastId,
            presentationId = entity.presentationId,
            contentType = entity.contentType,
            fromSlideNumber = entity.fromSlideNumber,
            fromSlideTime = entity.fromSlideTime,
            slideNumber = entity.slideNumber,
            slideTime = entity.slideTime,
            stepNumber = entity.stepNumber,
            fromSectionNumber = entity.fromSectionNumber,
            toSectionNumber = entity.toSectionNumber,
            questionId = entity.questionId,
            studyGroupId = entity.studyGroupId,
            eBookId = entity.eBookId,
            digitalPrintId = entity.digitalPrintId,
            interactiveVideoId = entity.interactiveVideoId,
            fromPageNumber = entity.fromPageNumber,
            toPageNumber = entity.toPageNumber,
            pageNumber = entity.pageNumber,
            time = entity.time,
            numberOfVisits = entity.numberOfVisits,
            casualGameId = entity.casualGameId,
            gameLevel = entity.gameLevel,
            gameLevelFinishTime = entity.gameLevelFinishTime,
            scormId = entity.scormId,
            courseName = entity.courseName,
            simulationName = entity.simulationName,
            simulationProgress = entity.simulationProgress,
            shareToUserId = entity.shareToUserId,
            progress = entity.progress,
            seminarId = entity.seminarId,
            eventId = entity.eventId,
            modalityEntityId = entity.modalityEntityId,
            archivedHtmlPageId = entity.archivedHtmlPageId,
            experientBusinessLeadId = entity.experientBusinessLeadId,
            entityId = entity.entityId,
            section = entity.section,
            actionName = entity.actionName,
            name = entity.name,
            data = entity.data,
            terms = entity.terms,
            questionSetId = entity.questionSetId,
            noteId = entity.noteId,
            location = entity.location,
            search = entity.search,
            result = entity.result,
            bookmark = entity.bookmark,
            openModality = entity.openModality,
            email = entity.email,
            registeredUrlId = entity.registeredUrlId,
            messageInstanceId = entity.messageInstanceId,
            code = entity.code,
            slidePlayerId = entity.slidePlayerId,
            videoCallId = entity.videoCallId,
            programId = entity.programId,
            programCustomRecordId = entity.programCustomRecordId,
            viewedUserId = entity.viewedUserId,
            toUserId = entity.toUserId,
            applicationLinkId = entity.applicationLinkId,
            actionDateTime = entity.actionDateTime,
            massNotificationId = entity.massNotificationId,
            openType = entity.openType
        )
        // Restores the URL that mapToEntity stored. Without this line, a request rebuilt from the
        // queue would lose the logger URL it was queued with. This only compiles because loggerUrl
        // is a mutable property of the request type.
        loggerParams.loggerUrl = entity.loggerUrl
        // The result matches the request given to mapToEntity field for field, with loggerUrl now
        // equal to the URL the row was stored with.
        return loggerParams
    }
}
