/*
 * Builds the app's StorIOSQLite instance by attaching a type mapping for every persisted entity
 * class to the injected SQLite open helper. Simple entities use their stock mapping classes.
 * Entities with nested data get mappings assembled from custom put and get resolvers plus a delete
 * resolver. Several resolvers are built once as fields and handed to more than one mapping, so the
 * feed, company feed and comment mappings share inner resolver objects, as do the scoreboard,
 * photo and compete team mappings. The fields are all set up at construction, and provide() only
 * reads them and adds the inline mappings.
 */
package com.solviria.eventsthatflow.data.database

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.impl.DefaultStorIOSQLite
import com.solviria.eventsthatflow.data.database.storio.ActivityEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.ActivityEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyAnnouncementListItemEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.CompanyFeedItemGetResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyFeedItemPutResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyHomeSectionRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.CompanySponsorEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.CompanySponsorExtendedEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.CompanyUserPutResolver
import com.solviria.eventsthatflow.data.database.storio.ContentLinkEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.DictionaryWithItemsEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.DictionaryWithItemsEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.EventElectiveEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.EventEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.FeedItemCommentGetResolver
import com.solviria.eventsthatflow.data.database.storio.FeedItemCommentPutResolver
import com.solviria.eventsthatflow.data.database.storio.FeedItemGetResolver
import com.solviria.eventsthatflow.data.database.storio.FeedItemPutResolver
import com.solviria.eventsthatflow.data.database.storio.FullSeminarUserPutResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.MenuListItemEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.QuestionSetEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.QuestionSetEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.QuestionSetSessionEntityTypeMapper
import com.solviria.eventsthatflow.data.database.storio.ReservationEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.ReservationEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.RoomReservationUserModelEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.RoomReservationWithEditAllowedEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.RoomWithReservationEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.ScheduleUserEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.ScheduleUserEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarHomeSectionMaterialTypeMapping
import com.solviria.eventsthatflow.data.database.storio.SeminarModalityEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarModalityEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarTeamEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarTeamEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarUserPutResolver
import com.solviria.eventsthatflow.data.database.storio.UserPhotoEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.ars.ArsModelEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams.ScoreboardTeamsEntityDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams.ScoreboardTeamsEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams.ScoreboardTeamsEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams.teamrating.ScoreboardTeamRatingEntityDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams.teamrating.ScoreboardTeamRatingEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams.teamrating.ScoreboardTeamRatingEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users.ScoreboardUsersEntityDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users.ScoreboardUsersEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users.ScoreboardUsersEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users.userrating.ScoreboardUserRatingEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users.userrating.ScoreboardUserRatingEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.compete.team.CompeteTeamEntityDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.compete.team.CompeteTeamEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.compete.team.CompeteTeamEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.gallery.SeminarUserPhotoEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.gallery.SeminarUserPhotoEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.reservation.AttendeeDraftUserModelEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.reservation.RoomReservationDraftModelTypeMapping
import com.solviria.eventsthatflow.data.database.storio.reservation.RoomReservationModelEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.reservation.RoomReservationNoteModelEntityTypeMapping
import com.solviria.eventsthatflow.data.entity.ActivityEntity
import com.solviria.eventsthatflow.data.entity.ActivityEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ActivityEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.AppLogSyncQueueItemEntity
import com.solviria.eventsthatflow.data.entity.AppLogSyncQueueItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ArsModelEntity
import com.solviria.eventsthatflow.data.entity.AssessmentQuestionSyncEntity
import com.solviria.eventsthatflow.data.entity.AssessmentQuestionSyncEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntity
import com.solviria.eventsthatflow.data.entity.AttendeeSignInSyncQueueItemEntity
import com.solviria.eventsthatflow.data.entity.AttendeeSignInSyncQueueItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.AttendeeUserEntity
import com.solviria.eventsthatflow.data.entity.AttendeeUserEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.BaseSearchEntity
import com.solviria.eventsthatflow.data.entity.BaseSearchEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntity
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CatalogProgramEntity
import com.solviria.eventsthatflow.data.entity.CatalogProgramEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntity
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntity
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.CompanyGroupEntity
import com.solviria.eventsthatflow.data.entity.CompanyGroupEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntity
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntity
import com.solviria.eventsthatflow.data.entity.CompanySeminarEntity
import com.solviria.eventsthatflow.data.entity.CompanySeminarEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntity
import com.solviria.eventsthatflow.data.entity.CompanyTeamEntity
import com.solviria.eventsthatflow.data.entity.CompanyTeamEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompanyUserEntity
import com.solviria.eventsthatflow.data.entity.CompanyUserEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompanyUserEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.CompanyWheelEntity
import com.solviria.eventsthatflow.data.entity.CompanyWheelEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntity
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ContentLinkEntity
import com.solviria.eventsthatflow.data.entity.CountryEntity
import com.solviria.eventsthatflow.data.entity.CountryEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CustomFieldEntity
import com.solviria.eventsthatflow.data.entity.CustomFieldEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.CustomerAttendanceEntity
import com.solviria.eventsthatflow.data.entity.CustomerAttendanceEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.DictionaryItemWithImageEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntity
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.EventAskedQuestionWithVoteEntity
import com.solviria.eventsthatflow.data.entity.EventAskedQuestionWithVoteEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.EventElectiveEntity
import com.solviria.eventsthatflow.data.entity.EventElectiveItemEntity
import com.solviria.eventsthatflow.data.entity.EventElectiveItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.EventEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntity
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.FeedItemEntity
import com.solviria.eventsthatflow.data.entity.FeedItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.FeedItemEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.FeedTextDataEntity
import com.solviria.eventsthatflow.data.entity.FeedTextDataEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.FeedTextDataEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.InboxNotificationEntity
import com.solviria.eventsthatflow.data.entity.InboxNotificationEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.LeadListItemModelEntity
import com.solviria.eventsthatflow.data.entity.LeadListItemModelEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.LinkPreviewEntity
import com.solviria.eventsthatflow.data.entity.LinkPreviewEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.LocationEntity
import com.solviria.eventsthatflow.data.entity.LocationEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.MapItemWithoutLocationEntity
import com.solviria.eventsthatflow.data.entity.MapItemWithoutLocationEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.MassNotificationEntity
import com.solviria.eventsthatflow.data.entity.MassNotificationEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.MenuListItemEntity
import com.solviria.eventsthatflow.data.entity.MessageNotificationEntity
import com.solviria.eventsthatflow.data.entity.MessageNotificationEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntity
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.PendingConnectionEntity
import com.solviria.eventsthatflow.data.entity.PendingConnectionEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ProgramItemEntity
import com.solviria.eventsthatflow.data.entity.ProgramItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.QuestionModelEntity
import com.solviria.eventsthatflow.data.entity.QuestionModelEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntity
import com.solviria.eventsthatflow.data.entity.ReservationEntity
import com.solviria.eventsthatflow.data.entity.ReservationEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ReservationEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationCreatorTeamEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationCreatorTeamEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftCreatorTeamsEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftCreatorTeamsEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftUserTeamsEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftUserTeamsEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserTeamEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserTeamEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.entity.ScheduleUserEntity
import com.solviria.eventsthatflow.data.entity.ScheduleUserEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.ScoreboardInfoEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardInfoEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamModelEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamModelEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarARSInstanceEntity
import com.solviria.eventsthatflow.data.entity.SeminarARSInstanceEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntity
import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarPresentationEntity
import com.solviria.eventsthatflow.data.entity.SeminarPresentationEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntity
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserConnectionEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserConnectionEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarUserEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserPhotoEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserPhotoEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarUserPhotoEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserTeamRelationEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserTeamRelationEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.TagCloudEntity
import com.solviria.eventsthatflow.data.entity.TagCloudEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ThreadAttachmentModelEntity
import com.solviria.eventsthatflow.data.entity.ThreadAttachmentModelEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.ThreadAttachmentModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.ThreadAttachmentModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.UserDetailEntity
import com.solviria.eventsthatflow.data.entity.UserDetailEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.UserEntity
import com.solviria.eventsthatflow.data.entity.UserEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.UserPhotoEntity

/**
 * Receives from outside the mappings and resolvers it cannot construct itself, and assembles the
 * rest of the resolver graph in its own field initialisers. Parameters marked private val are kept
 * for provide(). The two question-set resolvers are plain constructor parameters, visible only
 * while the initialisers run. They are passed into the feed and company feed resolvers there and
 * are not stored as properties. Every field is created once per StorIOProvider, so repeated
 * provide() calls reuse those same field-held objects.
 */
class StorIOProvider(
    private val databaseHelper: DatabaseHelper,
    private val homeSectionEntityTypeMapping: HomeSectionRelationTypeMapping,
    private val companyHomeSectionEntityTypeMapping: CompanyHomeSectionRelationTypeMapping,
    private val eventRelationTypeMapping: EventEntityRelationTypeMapping,
    private val eventElectiveRelationTypeMapping: EventElectiveEntityRelationTypeMapping,
    private val questionSetSessionEntityTypeMapper: QuestionSetSessionEntityTypeMapper,
    private val roomReservationWithEditAllowedEntityTypeMapping: RoomReservationWithEditAllowedEntityTypeMapping,
    private val seminarHomeSectionMaterialTypeMapping: SeminarHomeSectionMaterialTypeMapping,
    questionSetEntityPutResolver: QuestionSetEntityPutResolver,
    questionSetEntityGetResolver: QuestionSetEntityGetResolver,
    private val menuListItemEntityTypeMapping: MenuListItemEntityRelationTypeMapping,
    private val companyAnnouncementListItemEntityTypeMapping: CompanyAnnouncementListItemEntityRelationTypeMapping,
    private val contentLinkEntityRelationTypeMapping: ContentLinkEntityRelationTypeMapping,
    private val roomReservationModelEntityTypeMapping: RoomReservationModelEntityTypeMapping,
    private val activityPutResolver: ActivityEntityPutResolver,
    private val activityGetResolver: ActivityEntityGetResolver
) {
    /**
     * Put side for bare seminar users, used only as the inner resolver of
     * feedItemCommentPutResolver; the false argument is passed through as written. This is a
     * different object from the FullSeminarUserPutResolver that provide() registers for
     * SeminarUserEntity itself. Changing this one therefore affects how comment authors are
     * written, not direct puts of SeminarUserEntity.
     */
    private val seminarUserEntityPutResolver = SeminarUserPutResolver(false)
    /**
     * Read counterpart of the field above, consumed only by feedItemCommentGetResolver. provide()
     * registers its own separate SeminarUserEntityStorIOSQLiteGetResolver instance for
     * SeminarUserEntity, so this instance is reached only through comment reads.
     */
    private val seminarUserEntityGetResolver = SeminarUserEntityStorIOSQLiteGetResolver()

    /**
     * Shared write resolver for extended seminar users. The same instance goes into
     * feedItemPutResolver, into companyFeedItemPutResolver and into the SeminarUserExEntity
     * mapping in provide(). Any behaviour it carries therefore applies to all three write paths at
     * once. It has to stay declared above those feed resolvers, because Kotlin runs property
     * initialisers from top to bottom and they read it while being constructed.
     */
    private val seminarUserExEntityPutResolver = SeminarUserExEntityStorIOSQLitePutResolver()
    /**
     * Shared read resolver for extended seminar users, passed to both feed get resolvers and
     * registered again for SeminarUserExEntity in provide(). All three read paths use this one
     * object, so reading a feed item and reading an extended user directly go through the same
     * code.
     */
    private val seminarUserExEntityGetResolver = SeminarUserExEntityStorIOSQLiteGetResolver()

    private val companyUserEntityPutResolver = CompanyUserPutResolver()
    private val companyUserEntityGetResolver = CompanyUserEntityStorIOSQLiteGetResolver()
    /**
     * One UserEntity mapping used only as a source of nested user resolvers. Its put and get
     * resolvers are lent to the seminar photo and user rating mappings, and its put resolver alone
     * to the compete team mapping. provide() registers a separately constructed
     * UserEntitySQLiteTypeMapping for UserEntity, so this instance itself is not registered in the
     * builder.
     */
    private val userTypeMapping = UserEntitySQLiteTypeMapping()

    /**
     * Comment reads are built around seminarUserEntityGetResolver, which is handed in as their
     * user resolver. That field must therefore stay declared before this one. The resulting
     * instance is shared three ways: by feedItemGetResolver, by companyFeedItemGetResolver, and by
     * the FeedItemCommentEntity mapping registered in provide().
     */
    private val feedItemCommentGetResolver = FeedItemCommentGetResolver(seminarUserEntityGetResolver)
    /**
     * Comment writes receive seminarUserEntityPutResolver as their user resolver. This single
     * instance is then passed into both feed put resolvers and also registered for
     * FeedItemCommentEntity in provide(), so writing comments through a feed item and writing them
     * directly use the same resolver object.
     */
    private val feedItemCommentPutResolver = FeedItemCommentPutResolver(seminarUserEntityPutResolver)

    /**
     * Write resolver for FeedItemEntity, built from five sub-resolvers: the shared extended-user
     * and comment put resolvers, the injected question-set put resolver, and new thread-attachment
     * and text-data put resolvers. The last two are fresh instances rather than shared fields, so
     * they are distinct from the ones given to companyFeedItemPutResolver. The object built here
     * is what provide() registers as the put side of the FeedItemEntity mapping.
     */
    private val feedItemPutResolver = FeedItemPutResolver(
        seminarUserExEntityPutResolver,
        feedItemCommentPutResolver,
        questionSetEntityPutResolver,
        ThreadAttachmentModelEntityStorIOSQLitePutResolver(),
        FeedTextDataEntityStorIOSQLitePutResolver()
    )

    /**
     * Read resolver for FeedItemEntity, built from four sub-resolvers: the shared extended-user
     * and comment get resolvers, the injected question-set get resolver, and a new
     * thread-attachment get resolver. No text-data resolver is passed in here. provide() registers
     * this object as the get side of the FeedItemEntity mapping.
     */
    private val feedItemGetResolver = FeedItemGetResolver(
        seminarUserExEntityGetResolver,
        feedItemCommentGetResolver,
        questionSetEntityGetResolver,
        ThreadAttachmentModelEntityStorIOSQLiteGetResolver()
    )

    /**
     * Write resolver for CompanyFeedItemEntity, fed the same shared extended-user, comment and
     * question-set put resolvers as feedItemPutResolver, in the same argument order. It gets its
     * own new thread-attachment and text-data put resolvers. provide() registers it as the put
     * side of the CompanyFeedItemEntity mapping.
     */
    private val companyFeedItemPutResolver = CompanyFeedItemPutResolver(
        seminarUserExEntityPutResolver,
        feedItemCommentPutResolver,
        questionSetEntityPutResolver,
        ThreadAttachmentModelEntityStorIOSQLitePutResolver(),
        FeedTextDataEntityStorIOSQLitePutResolver()
    )

    /**
     * Read resolver for CompanyFeedItemEntity with the same four kinds of sub-resolver as
     * feedItemGetResolver. The user, comment and question-set readers are the shared instances,
     * and the thread-attachment reader is a new object. Because the inner readers are shared, any
     * change to comment or user reading shows up in both feeds.
     */
    private val companyFeedItemGetResolver = CompanyFeedItemGetResolver(
        seminarUserExEntityGetResolver,
        feedItemCommentGetResolver,
        questionSetEntityGetResolver,
        ThreadAttachmentModelEntityStorIOSQLiteGetResolver()
    )

    /**
     * builder() is StorIO's static SQLiteTypeMapping builder, reached here through the subclass
     * name. The result is a plain SQLiteTypeMapping for the type argument, not an instance of the
     * named subclass. The step builder needs put, get and delete resolvers before build(). That is
     * why the default photo delete resolver is named explicitly while the custom put and get
     * resolvers wrap userTypeMapping's user resolvers.
     */
    private val seminarPhotoTypeMapping = SeminarUserPhotoEntitySQLiteTypeMapping.builder<SeminarUserPhotoEntity>()
        .putResolver(SeminarUserPhotoEntityPutResolver(userTypeMapping.putResolver()))
        .getResolver(SeminarUserPhotoEntityGetResolver(userTypeMapping.getResolver()))
        .deleteResolver(SeminarUserPhotoEntityStorIOSQLiteDeleteResolver())
        .build()

    /**
     * Innermost level of the team scoreboard chain, using its default resolvers. The same instance
     * is registered for ScoreboardTeamModelEntity in provide() and also lends its resolvers to
     * teamRatingTypeMapping. Direct team-model access and nested access through ratings and
     * scoreboards therefore share one set of resolver objects.
     */
    private val teamModelTypeMapping = ScoreboardTeamModelEntitySQLiteTypeMapping()

    /**
     * Middle level of the team chain. Its put, get and delete resolvers each receive the matching
     * resolver of teamModelTypeMapping, so the chain is ScoreboardTeamsEntity, then
     * ScoreboardTeamRatingEntity, then ScoreboardTeamModelEntity. Unlike the user-rating mapping
     * below, deletion here is also handed the nested resolver. This field must follow
     * teamModelTypeMapping because its initialiser reads that field.
     */
    private val teamRatingTypeMapping = ScoreboardTeamRatingEntitySQLiteTypeMapping.builder<ScoreboardTeamRatingEntity>()
        .putResolver(ScoreboardTeamRatingEntityPutResolver(teamModelTypeMapping.putResolver()))
        .getResolver(ScoreboardTeamRatingEntityGetResolver(teamModelTypeMapping.getResolver()))
        .deleteResolver(ScoreboardTeamRatingEntityDeleteResolver(teamModelTypeMapping.deleteResolver()))
        .build()

    /**
     * Outer level of the team chain. Each of its three resolvers receives the matching resolver of
     * teamRatingTypeMapping, which in turn holds teamModelTypeMapping's. A put, get or delete of
     * ScoreboardTeamsEntity is therefore built on two nested levels of resolvers. All three levels
     * are registered separately in provide() as well.
     */
    private val scoreboardTeamsTypeMapping = ScoreboardTeamsEntitySQLiteTypeMapping.builder<ScoreboardTeamsEntity>()
        .putResolver(ScoreboardTeamsEntityPutResolver(teamRatingTypeMapping.putResolver()))
        .getResolver(ScoreboardTeamsEntityGetResolver(teamRatingTypeMapping.getResolver()))
        .deleteResolver(ScoreboardTeamsEntityDeleteResolver(teamRatingTypeMapping.deleteResolver()))
        .build()

    /**
     * Per-user rating mapping whose put and get resolvers receive userTypeMapping's user
     * resolvers. Deletion uses only the default rating delete resolver, which is given no nested
     * user resolver. This is the inner level that scoreboardUsersTypeMapping wraps.
     */
    private val userRatingTypeMapping = ScoreboardUserRatingEntitySQLiteTypeMapping.builder<ScoreboardUserRatingEntity>()
        .putResolver(ScoreboardUserRatingEntityPutResolver(userTypeMapping.putResolver()))
        .getResolver(ScoreboardUserRatingEntityGetResolver(userTypeMapping.getResolver()))
        .deleteResolver(ScoreboardUserRatingEntityStorIOSQLiteDeleteResolver())
        .build()

    /**
     * Outer level of the user scoreboard chain. Its put, get and delete resolvers each receive the
     * matching resolver of userRatingTypeMapping, mirroring how scoreboardTeamsTypeMapping wraps
     * the team ratings. It must stay declared after userRatingTypeMapping because its initialiser
     * reads that field.
     */
    private val scoreboardUsersTypeMapping = ScoreboardUsersEntitySQLiteTypeMapping.builder<ScoreboardUsersEntity>()
        .putResolver(ScoreboardUsersEntityPutResolver(userRatingTypeMapping.putResolver()))
        .getResolver(ScoreboardUsersEntityGetResolver(userRatingTypeMapping.getResolver()))
        .deleteResolver(ScoreboardUsersEntityDeleteResolver(userRatingTypeMapping.deleteResolver()))
        .build()

    /**
     * Only the put side of this mapping receives a nested resolver, the user put resolver from
     * userTypeMapping. The get and delete resolvers are constructed with no arguments. The builder
     * call still supplies all three resolvers, as build() requires.
     */
    private val competeTeamTypeMapping = CompeteTeamEntitySQLiteTypeMapping.builder<CompeteTeamEntity>()
        .putResolver(CompeteTeamEntityPutResolver(userTypeMapping.putResolver()))
        .getResolver(CompeteTeamEntityGetResolver())
        .deleteResolver(CompeteTeamEntityDeleteResolver())
        .build()

    /**
     * The two sponsor mappings are held as fields, so they are created once per provider and the
     * same instances are registered on every provide() call. The mappings written inline inside
     * provide() are constructed anew on each call.
     */
    private val companySponsorEntityTypeMapping = CompanySponsorEntityTypeMapping()
    private val companySponsorExtendedEntityTypeMapping = CompanySponsorExtendedEntityTypeMapping()

    /**
     * Returns a new DefaultStorIOSQLite on every call, over the same databaseHelper. Field-held
     * mappings and resolvers are shared between the instances returned, while inline mappings are
     * built fresh for each one. Within the chain, CompanyUserEntity has two addTypeMapping calls,
     * each with a new CompanyUserEntitySQLiteTypeMapping. An entity class passed to a put, get or
     * delete of the returned object has to have a mapping registered here.
     */
    fun provide(): StorIOSQLite {
        // sqliteOpenHelper() comes first because StorIO's builder exposes addTypeMapping only on
        // the builder that call returns. Each addTypeMapping pairs a Java class with the mapping
        // used when objects of that class are put, got or deleted. For the inline builder entries,
        // the type argument and the three resolvers decide what the mapping handles; the class
        // name in front of builder does not. For example,
        // ReservationEntitySQLiteTypeMapping.builder<ScheduleUserEntity>() yields a mapping for
        // ScheduleUserEntity. Likewise
        // DictionaryItemWithImageEntitySQLiteTypeMapping.builder<DictionaryWithItemsEntity>()
        // yields one for DictionaryWithItemsEntity.
        return DefaultStorIOSQLite.builder()
            .sqliteOpenHelper(databaseHelper)
            .addTypeMapping(SeminarWheelEntity::class.java, SeminarWheelEntitySQLiteTypeMapping())
            .addTypeMapping(CompanyWheelEntity::class.java, CompanyWheelEntitySQLiteTypeMapping())
            .addTypeMapping(SeminarItemEntity::class.java, SeminarItemEntitySQLiteTypeMapping())
            .addTypeMapping(
                MapItemWithoutLocationEntity::class.java,
                MapItemWithoutLocationEntitySQLiteTypeMapping()
            )
            .addTypeMapping(LocationEntity::class.java, LocationEntitySQLiteTypeMapping())
            .addTypeMapping(HomeSectionEntity::class.java, homeSectionEntityTypeMapping)
            .addTypeMapping(SeminarHomeSectionMaterialItemEntity::class.java, seminarHomeSectionMaterialTypeMapping)
            .addTypeMapping(
                SeminarModalityEntity::class.java,
                SeminarModalityEntitySQLiteTypeMapping.builder<SeminarModalityEntity>()
                    .putResolver(SeminarModalityEntityPutResolver())
                    .getResolver(SeminarModalityEntityGetResolver())
                    .deleteResolver(SeminarModalityEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(CountryEntity::class.java, CountryEntitySQLiteTypeMapping())
            .addTypeMapping(
                SeminarTeamEntity::class.java,
                SeminarTeamEntitySQLiteTypeMapping.builder<SeminarTeamEntity>()
                    .putResolver(SeminarTeamEntityPutResolver())
                    .getResolver(SeminarTeamEntityGetResolver())
                    .deleteResolver(SeminarTeamEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(
                SeminarUserEntity::class.java,
                SeminarUserEntitySQLiteTypeMapping.builder<SeminarUserEntity>().putResolver(FullSeminarUserPutResolver())
                    .getResolver(SeminarUserEntityStorIOSQLiteGetResolver())
                    .deleteResolver(SeminarUserEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(CompanyUserEntity::class.java, CompanyUserEntitySQLiteTypeMapping())
            .addTypeMapping(UserDetailEntity::class.java, UserDetailEntitySQLiteTypeMapping())
            .addTypeMapping(SeminarUserTeamRelationEntity::class.java, SeminarUserTeamRelationEntitySQLiteTypeMapping())
            .addTypeMapping(SeminarUserConnectionEntity::class.java, SeminarUserConnectionEntitySQLiteTypeMapping())
            .addTypeMapping(UserPhotoEntity::class.java, UserPhotoEntityTypeMapping())
            .addTypeMapping(EventEntity::class.java, eventRelationTypeMapping)
            .addTypeMapping(EventElectiveEntity::class.java, eventElectiveRelationTypeMapping)
            .addTypeMapping(QuestionSetSessionEntity::class.java, questionSetSessionEntityTypeMapper)
            .addTypeMapping(
                RoomReservationModelWithEditAllowedEntity::class.java,
                roomReservationWithEditAllowedEntityTypeMapping
            )
            .addTypeMapping(InboxNotificationEntity::class.java, InboxNotificationEntitySQLiteTypeMapping())
            .addTypeMapping(
                FeedItemEntity::class.java,
                FeedItemEntitySQLiteTypeMapping.builder<FeedItemEntity>()
                    .putResolver(feedItemPutResolver)
                    .getResolver(feedItemGetResolver)
                    .deleteResolver(FeedItemEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(
                CompanyFeedItemEntity::class.java,
                CompanyFeedItemEntitySQLiteTypeMapping.builder<CompanyFeedItemEntity>()
                    .putResolver(companyFeedItemPutResolver)
                    .getResolver(companyFeedItemGetResolver)
                    .deleteResolver(CompanyFeedItemEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(
                FeedItemCommentEntity::class.java,
                FeedItemCommentEntitySQLiteTypeMapping.builder<FeedItemCommentEntity>()
                    .putResolver(feedItemCommentPutResolver)
                    .getResolver(feedItemCommentGetResolver)
                    .deleteResolver(FeedItemCommentEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(
                ReservationEntity::class.java,
                ReservationEntitySQLiteTypeMapping.builder<ReservationEntity>()
                    .putResolver(ReservationEntityPutResolver())
                    .getResolver(ReservationEntityGetResolver())
                    .deleteResolver(ReservationEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(FacilitatorEntity::class.java, FacilitatorEntitySQLiteTypeMapping())
            .addTypeMapping(
                DictionaryWithItemsEntity::class.java,
                DictionaryItemWithImageEntitySQLiteTypeMapping.builder<DictionaryWithItemsEntity>()
                    .putResolver(DictionaryWithItemsEntityPutResolver())
                    .getResolver(DictionaryWithItemsEntityGetResolver())
                    .deleteResolver(DictionaryWithItemsEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(AttendeeUserEntity::class.java, AttendeeUserEntitySQLiteTypeMapping())
            .addTypeMapping(
                AttendeeSignInSyncQueueItemEntity::class.java,
                AttendeeSignInSyncQueueItemEntitySQLiteTypeMapping()
            )
            .addTypeMapping(ScoreboardInfoEntity::class.java, ScoreboardInfoEntitySQLiteTypeMapping())
            .addTypeMapping(ScoreboardTeamModelEntity::class.java, teamModelTypeMapping)
            .addTypeMapping(ScoreboardTeamRatingEntity::class.java, teamRatingTypeMapping)
            .addTypeMapping(ScoreboardTeamsEntity::class.java, scoreboardTeamsTypeMapping)
            .addTypeMapping(ScoreboardUserRatingEntity::class.java, userRatingTypeMapping)
            .addTypeMapping(ScoreboardUsersEntity::class.java, scoreboardUsersTypeMapping)
            .addTypeMapping(CompeteTeamEntity::class.java, competeTeamTypeMapping)
            .addTypeMapping(LeadListItemModelEntity::class.java, LeadListItemModelEntitySQLiteTypeMapping())
            .addTypeMapping(ContentLinkEntity::class.java, contentLinkEntityRelationTypeMapping)
            .addTypeMapping(ProgramItemEntity::class.java, ProgramItemEntitySQLiteTypeMapping())
            .addTypeMapping(MenuListItemEntity::class.java, menuListItemEntityTypeMapping)
            .addTypeMapping(
                CompanyAnnouncementListItemEntity::class.java,
                companyAnnouncementListItemEntityTypeMapping
            )
            .addTypeMapping(
                EventAskedQuestionWithVoteEntity::class.java,
                EventAskedQuestionWithVoteEntitySQLiteTypeMapping()
            )
            .addTypeMapping(SeminarUserPhotoEntity::class.java, seminarPhotoTypeMapping)
            .addTypeMapping(
                ThreadAttachmentModelEntity::class.java,
                ThreadAttachmentModelEntitySQLiteTypeMapping()
            )
            .addTypeMapping(CompanyGroupEntity::class.java, CompanyGroupEntitySQLiteTypeMapping())
            .addTypeMapping(CompanySponsorEntity::class.java, companySponsorEntityTypeMapping)
            .addTypeMapping(
                CompanyGroupSponsorRelationEntity::class.java,
                CompanyGroupSponsorRelationEntitySQLiteTypeMapping()
            )
            .addTypeMapping(CompanySponsorExtendedEntity::class.java, companySponsorExtendedEntityTypeMapping)
            .addTypeMapping(
                AppLogSyncQueueItemEntity::class.java,
                AppLogSyncQueueItemEntitySQLiteTypeMapping()
            )
            .addTypeMapping(
                AssessmentQuestionSyncEntity::class.java,
                AssessmentQuestionSyncEntitySQLiteTypeMapping()
            )
            .addTypeMapping(RoomReservationUserModelEntity::class.java, RoomReservationUserModelEntityTypeMapping())
            .addTypeMapping(RoomWithReservationModelEntity::class.java, RoomWithReservationEntityTypeMapping())
            .addTypeMapping(
                RoomReservationUserTeamEntity::class.java,
                RoomReservationUserTeamEntitySQLiteTypeMapping()
            )
            .addTypeMapping(
                RoomReservationCreatorTeamEntity::class.java,
                RoomReservationCreatorTeamEntitySQLiteTypeMapping()
            )
            .addTypeMapping(RoomReservationDraftModelEntity::class.java, RoomReservationDraftModelTypeMapping())
            .addTypeMapping(
                MetadataDictionaryItemModelEntity::class.java,
                MetadataDictionaryItemModelEntitySQLiteTypeMapping()
            )
            .addTypeMapping(
                AttendeeDraftUserModelEntity::class.java,
                AttendeeDraftUserModelEntityTypeMapping()
            )
            .addTypeMapping(
                SeminarOpportunityModelEntity::class.java,
                SeminarOpportunityModelEntitySQLiteTypeMapping()
            )
            .addTypeMapping(
                RoomReservationDraftCreatorTeamsEntity::class.java,
                RoomReservationDraftCreatorTeamsEntitySQLiteTypeMapping()
            )
            .addTypeMapping(
                RoomReservationDraftUserTeamsEntity::class.java,
                RoomReservationDraftUserTeamsEntitySQLiteTypeMapping()
            )
            .addTypeMapping(RoomReservationModelEntity::class.java, roomReservationModelEntityTypeMapping)
            .addTypeMapping(UserEntity::class.java, UserEntitySQLiteTypeMapping())
            .addTypeMapping(CatalogProgramEntity::class.java, CatalogProgramEntitySQLiteTypeMapping())
            .addTypeMapping(CatalogCategoryEntity::class.java, CatalogCategoryEntitySQLiteTypeMapping())
            .addTypeMapping(
                ActivityEntity::class.java,
                ActivityEntitySQLiteTypeMapping.builder<ActivityEntity>()
                    .putResolver(activityPutResolver)
                    .getResolver(activityGetResolver)
                    .deleteResolver(ActivityEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(TagCloudEntity::class.java, TagCloudEntitySQLiteTypeMapping())
            .addTypeMapping(LinkPreviewEntity::class.java, LinkPreviewEntitySQLiteTypeMapping())
            .addTypeMapping(ArsModelEntity::class.java, ArsModelEntityTypeMapping())
            .addTypeMapping(QuestionModelEntity::class.java, QuestionModelEntitySQLiteTypeMapping())
            .addTypeMapping(CustomFieldEntity::class.java, CustomFieldEntitySQLiteTypeMapping())
            .addTypeMapping(MassNotificationEntity::class.java, MassNotificationEntitySQLiteTypeMapping())
            .addTypeMapping(SeminarARSInstanceEntity::class.java, SeminarARSInstanceEntitySQLiteTypeMapping())
            .addTypeMapping(
                RoomReservationNoteModelEntity::class.java,
                RoomReservationNoteModelEntityTypeMapping()
            )
            .addTypeMapping(EventElectiveItemEntity::class.java, EventElectiveItemEntitySQLiteTypeMapping())
            .addTypeMapping(CompanyUserEntity::class.java, CompanyUserEntitySQLiteTypeMapping())
            .addTypeMapping(
                ScheduleUserEntity::class.java,
                ReservationEntitySQLiteTypeMapping.builder<ScheduleUserEntity>()
                    .putResolver(ScheduleUserEntityPutResolver())
                    .getResolver(ScheduleUserEntityGetResolver())
                    .deleteResolver(ScheduleUserEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(CompanySeminarEntity::class.java, CompanySeminarEntitySQLiteTypeMapping())
            .addTypeMapping(CompanyHomeSectionEntity::class.java, companyHomeSectionEntityTypeMapping)
            .addTypeMapping(CustomerAttendanceEntity::class.java, CustomerAttendanceEntitySQLiteTypeMapping())
            .addTypeMapping(SeminarPresentationEntity::class.java, SeminarPresentationEntitySQLiteTypeMapping())
            .addTypeMapping(
                SeminarUserExEntity::class.java,
                SeminarUserExEntitySQLiteTypeMapping.builder<SeminarUserExEntity>()
                    .putResolver(seminarUserExEntityPutResolver)
                    .getResolver(seminarUserExEntityGetResolver)
                    .deleteResolver(SeminarUserExEntityStorIOSQLiteDeleteResolver())
                    .build()
            )
            .addTypeMapping(CompanyTeamEntity::class.java, CompanyTeamEntitySQLiteTypeMapping())
            .addTypeMapping(BaseSearchEntity::class.java, BaseSearchEntitySQLiteTypeMapping())
            .addTypeMapping(PendingConnectionEntity::class.java, PendingConnectionEntitySQLiteTypeMapping())
            .addTypeMapping(
                MessageNotificationEntity::class.java,
                MessageNotificationEntitySQLiteTypeMapping()
            )
            .addTypeMapping(FeedTextDataEntity::class.java, FeedTextDataEntitySQLiteTypeMapping())
            .build()
    }
}
