/*
 * Builds Koin bean definitions for use cases, helpers and person-selection data sources, and saves
 * each one into the given module's root scope definition, keyed by its exact class with no
 * qualifier. For every class, invoke creates a lambda that runs only when Koin later resolves that
 * class. The lambda calls the constructor and fetches each argument from the resolving scope,
 * either by the parameter's declared type or by a named qualifier. The one exception is
 * SeminarRemoteDataStore, which is built inline. Each definition is marked Single (one instance,
 * built lazily and then reused) or Factory (a new instance on every request).
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.seminar.SeminarRemoteDataStore
import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import com.solviria.eventsthatflow.domain.interactor.AddAttendeeToSignInQueueUseCase
import com.solviria.eventsthatflow.domain.interactor.AmazonTmpUseCase
import com.solviria.eventsthatflow.domain.interactor.ChangeSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.CheckUpgradeInfoUseCase
import com.solviria.eventsthatflow.domain.interactor.ConnectToExUserUseCase
import com.solviria.eventsthatflow.domain.interactor.DeleteChatUseCase
import com.solviria.eventsthatflow.domain.interactor.EditFacilitatorUseCase
import com.solviria.eventsthatflow.domain.interactor.FindMenuItemByNavigationDataUseCase
import com.solviria.eventsthatflow.domain.interactor.GetAllSeminarMaterialsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetAppMenuObservableUseCase
import com.solviria.eventsthatflow.domain.interactor.GetAppointmentAvailableRoomsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetAppointmentReservationDatesUseCase
import com.solviria.eventsthatflow.domain.interactor.GetAttendeeCheckInConfigUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCompanyAttendeeUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCompanyCustomersUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCompanyTeamUserCase
import com.solviria.eventsthatflow.domain.interactor.GetCompanyUsersUseCase
import com.solviria.eventsthatflow.domain.interactor.GetConnectionUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarRepositoryResultUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCustomersUseCase
import com.solviria.eventsthatflow.domain.interactor.GetDirectConversationUseCase
import com.solviria.eventsthatflow.domain.interactor.GetExpirientBusinessLeadsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetFacilitatorsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetFilteredExpirientBusinessLeadsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetMapItemWithoutLocationListUseCase
import com.solviria.eventsthatflow.domain.interactor.GetMaterialsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetMentionsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetNotificationsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetQuestionSetArsMetadataByIdUseCase
import com.solviria.eventsthatflow.domain.interactor.GetQuestionSetSessionByIdUseCase
import com.solviria.eventsthatflow.domain.interactor.GetQuickBookUseCase
import com.solviria.eventsthatflow.domain.interactor.GetRealLocationUseCase
import com.solviria.eventsthatflow.domain.interactor.GetReservationFilterParamsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSavedAllLeadsListUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSectionNameUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSeminarAttendeeUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSeminarItemsLocalUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSeminarItemsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSeminarUserUseCase
import com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase
import com.solviria.eventsthatflow.domain.interactor.GetUserUseCase
import com.solviria.eventsthatflow.domain.interactor.GetUsersForSelectUseCase
import com.solviria.eventsthatflow.domain.interactor.GetWeatherDarkSkyUseCase
import com.solviria.eventsthatflow.domain.interactor.InviteChatMembersUseCase
import com.solviria.eventsthatflow.domain.interactor.LoginUseCase
import com.solviria.eventsthatflow.domain.interactor.ObserveCompanyMenuAvailableUseCase
import com.solviria.eventsthatflow.domain.interactor.RegisterNewReservationUseCase
import com.solviria.eventsthatflow.domain.interactor.RegisterScoreboardScanUseCase
import com.solviria.eventsthatflow.domain.interactor.ReloadSeminarDataUseCase
import com.solviria.eventsthatflow.domain.interactor.RemoveChatMembersUseCase
import com.solviria.eventsthatflow.domain.interactor.ResizeFeedImage
import com.solviria.eventsthatflow.domain.interactor.SaveCustomerUseCase
import com.solviria.eventsthatflow.domain.interactor.SaveDigitalPrintProgressUseCase
import com.solviria.eventsthatflow.domain.interactor.SaveQuestionSessionAnswerUseCase
import com.solviria.eventsthatflow.domain.interactor.SendCommentUseCase
import com.solviria.eventsthatflow.domain.interactor.SendSeminarInvitationUseCase
import com.solviria.eventsthatflow.domain.interactor.SendThreadUseCase
import com.solviria.eventsthatflow.domain.interactor.SetLanguageUseCase
import com.solviria.eventsthatflow.domain.interactor.SyncAttendeesSignInStatusQueueUseCase
import com.solviria.eventsthatflow.domain.interactor.UpdateReservationUseCase
import com.solviria.eventsthatflow.domain.interactor.UpdateUserSeminarProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.analytics.LogAppActionUseCase
import com.solviria.eventsthatflow.domain.interactor.analytics.SyncAppActionLogUseCase
import com.solviria.eventsthatflow.domain.interactor.chat.SaveExternalGifToCloudStorageUseCase
import com.solviria.eventsthatflow.domain.interactor.collections.GetCatalogsUseCase
import com.solviria.eventsthatflow.domain.interactor.collections.GetSpecificProgramsUseCase
import com.solviria.eventsthatflow.domain.interactor.common.NativeDownloadFileUseCase
import com.solviria.eventsthatflow.domain.interactor.common.UnzipFileUseCase
import com.solviria.eventsthatflow.domain.interactor.company.IsUserAdminForCompanyUseCase
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetLeaderboardsInfoUseCase
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetTeamsLeaderboardUseCase
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetUsersLeaderboardUseCase
import com.solviria.eventsthatflow.domain.interactor.compete.teams.GetCompeteTeamsUseCase
import com.solviria.eventsthatflow.domain.interactor.compete.teams.GetUserCompeteTeamsUseCase
import com.solviria.eventsthatflow.domain.interactor.connections.ChangeUserConnectionUseCase
import com.solviria.eventsthatflow.domain.interactor.connections.GetProfileConnectionsRefineEventsUseCase
import com.solviria.eventsthatflow.domain.interactor.connections.GetProfileConnectionsUseCase
import com.solviria.eventsthatflow.domain.interactor.content.DeleteContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.content.DeletePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetAllContentNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetContentNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetPresentationContentNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.content.SaveContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.content.SavePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.event.CreateEventLocationUseCase
import com.solviria.eventsthatflow.domain.interactor.event.CreateSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.event.GetImagesMetadataUseCase
import com.solviria.eventsthatflow.domain.interactor.event.GetMenuItemsUseCase
import com.solviria.eventsthatflow.domain.interactor.feed.FeedLikeUseCase
import com.solviria.eventsthatflow.domain.interactor.feed.GetFeedQuestionStatisticUseCase
import com.solviria.eventsthatflow.domain.interactor.feed.GetFeedUseCase
import com.solviria.eventsthatflow.domain.interactor.feed.SaveFeedAnswerUseCase
import com.solviria.eventsthatflow.domain.interactor.home.GetCompanyHomeSectionsUseCase
import com.solviria.eventsthatflow.domain.interactor.home.GetHomeLastModifiedUseCase
import com.solviria.eventsthatflow.domain.interactor.home.GetHomeNotificationsUseCase
import com.solviria.eventsthatflow.domain.interactor.home.GetHomeScreenUseCase
import com.solviria.eventsthatflow.domain.interactor.home.notifications.DeleteMessageNotificationUsaCase
import com.solviria.eventsthatflow.domain.interactor.home.notifications.SaveMessageNotificationUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetCustomerCustomFieldsUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadAnswersUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadByBarcodeUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadSurveysMetaDataUseCase
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.interactor.material.GetAllSeminarMaterialsLocalUseCase
import com.solviria.eventsthatflow.domain.interactor.notification.CreateEditNotificationUseCase
import com.solviria.eventsthatflow.domain.interactor.notification.SendNotificationUseCase
import com.solviria.eventsthatflow.domain.interactor.notification.TriggerNotificationSendUseCase
import com.solviria.eventsthatflow.domain.interactor.notification.TriggerTestYourselfNotificationSendUseCase
import com.solviria.eventsthatflow.domain.interactor.notification.UpdateNotificationsUnreadCountUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.GetPresentationAskedQuestionsWithSettingsUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.GetServerPresentationUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.LoadPresentationResourcesUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.RemovePresentationsVoteForAskedQuestionUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SavePresentationsVoteForAskedQuestionUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SubmitPresentationAskQuestionUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationAskQuestionEnableUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationQuestionsUpdatesUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.AddReservationAttendeesUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.ChangeUserReservationStatusUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.CheckInAttendeeInReservationUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetCombinedReservationsUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetFilteredCombinedReservationsUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationModelUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.SaveDraftReservationUseCase
import com.solviria.eventsthatflow.domain.interactor.schedule.GetAllElectiveEventsUseCase
import com.solviria.eventsthatflow.domain.interactor.schedule.GetSessionEventModelUseCase
import com.solviria.eventsthatflow.domain.interactor.session.CreateEditSessionUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetEventInstanceUseCase
import com.solviria.eventsthatflow.domain.interactor.unsplash.GetUnsplashPhotoCollection
import com.solviria.eventsthatflow.domain.interactor.unsplash.GetUnsplashPhotoCollectionByQuery
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.home.seminar.interactor.GetHomeNotificationFullUseCase
import com.solviria.eventsthatflow.ui.component.home.seminar.interactor.ReadHomeNotificationUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.AcceptDeclineUserConnectionByNotificationUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.ClearAllNotificationsUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.DeleteNotificationItemUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.DeleteNotificationsUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.GetNotificationsGroupedListUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.RefreshNotificationsGroupsUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.SetNotificationsReadStateUseCase
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.BookAttendeeUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.CompanyCustomerSource
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.CompanyUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.SeminarUserSource
import com.solviria.eventsthatflow.utils.helper.LocationHelper
import com.solviria.eventsthatflow.utils.helper.RoomHighlightHelper

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Registers the interactor definitions in the root scope of the given module.
 */
internal object InteractModuleCreate : (Module) -> Unit {
    /**
     * Every block below has the same two steps. First a lambda typed Function2<Scope,
     * DefinitionParameters, T> calls T's constructor, and then a BeanDefinition keyed by T::class
     * is saved into module.rootScope. Nothing is constructed during invoke itself. Saves run in
     * source order, but the order only matters for duplicate keys. With override left false, Koin
     * refuses a second definition for the same class and qualifier in this scope, so calling
     * invoke twice on one module throws on its first save.
     */
    override fun invoke(module: Module) {
        // Single: the first get builds one instance from the repository and executor that the root
        // scope resolves by the constructor's parameter types, and every later get returns that
        // same object. Both dependencies are captured once, at that first get. A later change to
        // their definitions does not reach an instance that has already been built.
        var getCurrentUserProfileUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCurrentUserProfileUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCurrentUserProfileUseCase(repository = scope.get(), executor = scope.get())
        }
        // The BeanDefinition arguments are, in order: owning scope definition, key class,
        // qualifier, builder lambda, kind, secondary types and options. A null qualifier makes
        // this the unqualified definition. The empty secondary-type list means consumers find it
        // only by this exact class, not by any interface it implements. makeOptions(false, false)
        // passes override and created-at-start as false, and Koin ORs these with the module's own
        // flags, so a module declared with createdAtStart would still build this Single eagerly.
        module.rootScope.save(BeanDefinition(module.rootScope, GetCurrentUserProfileUseCase::class, null, getCurrentUserProfileUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single holding an API service, a user local data store and a StorIO SQLite handle.
        // Because it is shared, any per-instance state it keeps is visible to every consumer that
        // resolves LogAppActionUseCase.
        var logAppActionUseCaseDefinition: Function2<Scope, DefinitionParameters, LogAppActionUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            LogAppActionUseCase(apiService = scope.get(), userLocalDataStore = scope.get(), storIOSQLite = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, LogAppActionUseCase::class, null, logAppActionUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Factory: each get constructs a new LoginUseCase and resolves all nine dependencies
        // again. Any dependency whose definition is a Factory is fresh for every login instance,
        // while Single dependencies are shared. If the setLanguageUseCase parameter is typed as
        // SetLanguageUseCase, it gets a new one each time, because that class is a Factory below.
        // A dependency with no definition anywhere fails only when this lambda runs, not when the
        // module is loaded.
        var loginUseCaseDefinition: Function2<Scope, DefinitionParameters, LoginUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            LoginUseCase(
                context = scope.get(),
                apiService = scope.get(),
                registerDeviceResultReferences = scope.get(),
                userProfilePreference = scope.get(),
                setLanguageUseCase = scope.get(),
                seminarApiService = scope.get(),
                resProvider = scope.get(),
                seminarPreference = scope.get(),
                getSeminarUserCase = scope.get()
            )
        }
        // Factories call makeOptions(false) and leave created-at-start at its default value of
        // false. Koin's flags are ORed with the module's own, so the module's settings can still
        // turn them on.
        module.rootScope.save(BeanDefinition(module.rootScope, LoginUseCase::class, null, loginUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // pdfCashFolder is fetched with the qualifier named("provideMaterialCacheDir"), so it
        // receives the definition registered under that name rather than an unqualified value of
        // the same type. DownloadMaterialsUseCase asks for the same qualifier, so both resolve the
        // same definition. The string must match the name used where that value is declared, or
        // the lookup fails when this lambda runs.
        var setLanguageUseCaseDefinition: Function2<Scope, DefinitionParameters, SetLanguageUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SetLanguageUseCase(context = scope.get(), pdfCashFolder = scope.get(named("provideMaterialCacheDir")))
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SetLanguageUseCase::class, null, setLanguageUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Single built from an executor and a seminar repository. Many definitions below also take
        // a seminarRepository argument. They share one repository object only if the type they
        // resolve is registered as a Single elsewhere; a Factory would hand each of them its own.
        var getCurrentSeminarRepositoryResultUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCurrentSeminarRepositoryResultUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCurrentSeminarRepositoryResultUseCase(executor = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCurrentSeminarRepositoryResultUseCase::class, null, getCurrentSeminarRepositoryResultUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // The useCase argument is resolved by its declared type alone. If that type's definition
        // is a Factory, this Single captures one instance of it at first creation and keeps that
        // same instance for the root scope's lifetime. Later factory instances are separate
        // objects that this use case never sees.
        var getCurrentSeminarUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCurrentSeminarUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCurrentSeminarUseCase(executor = scope.get(), useCase = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCurrentSeminarUseCase::class, null, getCurrentSeminarUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // ChangeSeminarUseCase is a Single while GetAppMenuObservableUseCase is a Factory (see
        // getAppMenuObservableUseCaseDefinition). The singleton therefore keeps the one menu use case it received at first
        // resolution for its whole lifetime, and later factory instances are not seen by it.
        var changeSeminarUseCaseDefinition: Function2<Scope, DefinitionParameters, ChangeSeminarUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            ChangeSeminarUseCase(
                context = scope.get(),
                DBHelper = scope.get(),
                currentUserProfileRepository = scope.get(),
                setLanguageUseCase = scope.get(),
                remoteDataStore = SeminarRemoteDataStore(scope.get(), scope.get<ResProviderImpl>()),
                seminarEntityPreference = scope.get(),
                closedSeminarEntityPreference = scope.get()
            )
        }
        // The lambda above builds SeminarRemoteDataStore directly instead of resolving it, so that
        // store is not shared through Koin. Because ChangeSeminarUseCase is a Single, exactly one
        // such store is created, at the first get. Its second argument is requested explicitly as
        // ResProviderImpl, so it needs a definition keyed by that concrete class; one registered
        // only under an interface would not match. The first argument's type is inferred from the
        // store's constructor.
        module.rootScope.save(BeanDefinition(module.rootScope, ChangeSeminarUseCase::class, null, changeSeminarUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Factory with the same executor-plus-repository shape as AddAttendeeToSignInQueueUseCase
        // below. Both are Factories, so a sync instance and an add instance share no per-instance
        // state. They share only whatever the resolved repository definition itself shares.
        var syncAttendeesSignInStatusQueueUseCaseDefinition: Function2<Scope, DefinitionParameters, SyncAttendeesSignInStatusQueueUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SyncAttendeesSignInStatusQueueUseCase(executor = scope.get(), repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SyncAttendeesSignInStatusQueueUseCase::class, null, syncAttendeesSignInStatusQueueUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Single taking only a context. The one instance keeps the context it resolved at first
        // get for as long as the root scope lives, so the context definition it resolves is held
        // for that whole time.
        var deepLinkHandlerDefinition: Function2<Scope, DefinitionParameters, DeepLinkHandler> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            DeepLinkHandler(context = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, DeepLinkHandler::class, null, deepLinkHandlerDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Factory that resolves the same storIOSQLite parameter name as LogAppActionUseCase above.
        // When both parameters have the same type and that type is a Single, the logger and this
        // sync use case work through one database handle.
        var syncAppActionLogUseCaseDefinition: Function2<Scope, DefinitionParameters, SyncAppActionLogUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SyncAppActionLogUseCase(logApiService = scope.get(), storIOSQLite = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SyncAppActionLogUseCase::class, null, syncAppActionLogUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, each resolving an executor and a user seminar profile
        // repository by type.
        var updateUserSeminarProfileUseCaseDefinition: Function2<Scope, DefinitionParameters, UpdateUserSeminarProfileUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            UpdateUserSeminarProfileUseCase(executor = scope.get(), userSeminarProfileRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, UpdateUserSeminarProfileUseCase::class, null, updateUserSeminarProfileUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a single remote data source. GetProfileConnectionsRefineEventsUseCase, just
        // below, takes the same remoteDataSource parameter name plus a seminar item data store.
        var getProfileConnectionsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetProfileConnectionsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetProfileConnectionsUseCase(remoteDataSource = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetProfileConnectionsUseCase::class, null, getProfileConnectionsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory that adds a seminarItemDataStore to the remote data source. Both arguments are
        // resolved by their declared types each time a new instance is requested.
        var getProfileConnectionsRefineEventsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetProfileConnectionsRefineEventsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetProfileConnectionsRefineEventsUseCase(remoteDataSource = scope.get(), seminarItemDataStore = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetProfileConnectionsRefineEventsUseCase::class, null, getProfileConnectionsRefineEventsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory that holds only a users repository. ConnectToExUserUseCase,
        // AcceptDeclineUserConnectionByNotificationUseCase and DeleteNotificationsUseCase further
        // down also take a usersRepository parameter.
        var changeUserConnectionUseCaseDefinition: Function2<Scope, DefinitionParameters, ChangeUserConnectionUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            ChangeUserConnectionUseCase(usersRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, ChangeUserConnectionUseCase::class, null, changeUserConnectionUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Single: its seminar repository is resolved once at first get and kept for the root
        // scope's lifetime. It is registered with the same lazy Single options as the other
        // Singles here.
        var reloadSeminarDataUseCaseDefinition: Function2<Scope, DefinitionParameters, ReloadSeminarDataUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            ReloadSeminarDataUseCase(seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, ReloadSeminarDataUseCase::class, null, reloadSeminarDataUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single combining an executor, a weather repository and a seminar repository. All three
        // are fixed at the first get, because a Single's lambda runs only once.
        var getWeatherDarkSkyUseCaseDefinition: Function2<Scope, DefinitionParameters, GetWeatherDarkSkyUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetWeatherDarkSkyUseCase(executor = scope.get(), weatherDarkSkyRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetWeatherDarkSkyUseCase::class, null, getWeatherDarkSkyUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single resolving an executor and an event repository. InviteChatMembersUseCase,
        // RemoveChatMembersUseCase, GetFeedUseCase, GetSessionEventModelUseCase and
        // CreateEditSessionUseCase also ask for an eventRepository.
        var getCurrentSessionUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCurrentSessionUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCurrentSessionUseCase(executor = scope.get(), eventRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCurrentSessionUseCase::class, null, getCurrentSessionUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single with a notification repository and a seminar repository. It is one shared
        // instance, built the first time any consumer asks for GetNotificationsUseCase.
        var getNotificationsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetNotificationsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetNotificationsUseCase(executor = scope.get(), notificationRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetNotificationsUseCase::class, null, getNotificationsUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single with four dependencies. The messageNotificationRepository parameter name
        // reappears in SaveMessageNotificationUseCase and DeleteMessageNotificationUsaCase below.
        // Those three see the same repository object only if its type resolves to a Single.
        var getHomeNotificationsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetHomeNotificationsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetHomeNotificationsUseCase(
                resProvider = scope.get(),
                executor = scope.get(),
                notificationRepository = scope.get(),
                messageNotificationRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetHomeNotificationsUseCase::class, null, getHomeNotificationsUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Factory: each get creates a new instance wrapping a presentation repository that is
        // resolved by type.
        var getServerPresentationUseCaseDefinition: Function2<Scope, DefinitionParameters, GetServerPresentationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetServerPresentationUseCase(presentationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetServerPresentationUseCase::class, null, getServerPresentationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory whose only argument is appExecutors. If no definition provides that type,
        // resolution throws when this lambda runs.
        var getHomeLastModifiedUseCaseDefinition: Function2<Scope, DefinitionParameters, GetHomeLastModifiedUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetHomeLastModifiedUseCase(
                appExecutors = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetHomeLastModifiedUseCase::class, null, getHomeLastModifiedUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // GetHomeScreenUseCase and GetHomeNotificationsUseCase are both Single, so the home screen
        // always shares the notifications instance that getHomeNotificationsUseCaseDefinition creates, and the two have the
        // same lifetime.
        var getHomeScreenUseCaseDefinition: Function2<Scope, DefinitionParameters, GetHomeScreenUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetHomeScreenUseCase(
                executor = scope.get(),
                homeSectionRepository = scope.get()
            )
        }
        // The lambda above takes only an executor and a home section repository.
        // GetAllSeminarMaterialsUseCase, GetMaterialsUseCase, DownloadMaterialsUseCase,
        // GetCompanyHomeSectionsUseCase and GetAllSeminarMaterialsLocalUseCase also ask for a home
        // section repository. They share it only when that type is registered as a Single.
        module.rootScope.save(BeanDefinition(module.rootScope, GetHomeScreenUseCase::class, null, getHomeScreenUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Factory resolving an executor, a seminar repository and a seminar locations repository.
        // A fresh instance is made per get.
        var getQuickBookUseCaseDefinition: Function2<Scope, DefinitionParameters, GetQuickBookUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetQuickBookUseCase(executor = scope.get(), seminarRepository = scope.get(), seminarLocationsRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetQuickBookUseCase::class, null, getQuickBookUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with an executor and an api argument. The api parameter's type is whatever the
        // constructor declares, and scope.get() infers that type from the parameter.
        var registerScoreboardScanUseCaseDefinition: Function2<Scope, DefinitionParameters, RegisterScoreboardScanUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            RegisterScoreboardScanUseCase(
                executor = scope.get(),
                api = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, RegisterScoreboardScanUseCase::class, null, registerScoreboardScanUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with six dependencies. materialsCacheFolderPath uses the same
        // "provideMaterialCacheDir" qualifier as SetLanguageUseCase above, so both resolve the
        // same definition. The other five come from unqualified definitions of their declared
        // types and are resolved again for each new instance.
        var downloadMaterialsUseCaseDefinition: Function2<Scope, DefinitionParameters, DownloadMaterialsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            DownloadMaterialsUseCase(
                digitalPrintRepository = scope.get(),
                downloadMaterialsRepository = scope.get(),
                videoRepository = scope.get(),
                homeSectionDataRepository = scope.get(),
                appExecutors = scope.get(),
                materialsCacheFolderPath = scope.get(named("provideMaterialCacheDir"))
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, DownloadMaterialsUseCase::class, null, downloadMaterialsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory pairing an iPad data repository with an upgrade notification repository. The
        // ipadDataRepository parameter name also appears in the lead-list use cases further down.
        var checkUpgradeInfoUseCaseDefinition: Function2<Scope, DefinitionParameters, CheckUpgradeInfoUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            CheckUpgradeInfoUseCase(ipadDataRepository = scope.get(), upgradeNotificationDataRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, CheckUpgradeInfoUseCase::class, null, checkUpgradeInfoUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Single: one shared instance built at first get from an executor and a seminar item
        // repository. GetSeminarItemsLocalUseCase below has the same constructor shape and is also
        // a Single.
        var getSeminarItemsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetSeminarItemsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetSeminarItemsUseCase(
                executor = scope.get(),
                seminarItemRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetSeminarItemsUseCase::class, null, getSeminarItemsUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // The constructor takes no arguments, so this lambda never reads the scope and cannot fail
        // on a missing dependency. As a Single, it is created on first request and then reused.
        var getDirectConversationUseCaseDefinition: Function2<Scope, DefinitionParameters, GetDirectConversationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetDirectConversationUseCase()
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetDirectConversationUseCase::class, null, getDirectConversationUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single using an executor and a home section repository, both resolved once when the
        // first consumer asks for it.
        var getAllSeminarMaterialsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetAllSeminarMaterialsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetAllSeminarMaterialsUseCase(
                executor = scope.get(),
                homeSectionRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetAllSeminarMaterialsUseCase::class, null, getAllSeminarMaterialsUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single with four dependencies, including a resProvider and a materialManager. Since the
        // Single is built once, whatever these resolve to at first get stays in use for the root
        // scope's lifetime.
        var getMaterialsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetMaterialsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetMaterialsUseCase(resProvider = scope.get(), executor = scope.get(), homeSectionRepository = scope.get(), materialManager = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetMaterialsUseCase::class, null, getMaterialsUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single holding an event repository and a company repository. RemoveChatMembersUseCase,
        // just below, resolves the same two parameter names plus appExecutors.
        var inviteChatMembersUseCaseDefinition: Function2<Scope, DefinitionParameters, InviteChatMembersUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            InviteChatMembersUseCase(eventRepository = scope.get(), companyRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, InviteChatMembersUseCase::class, null, inviteChatMembersUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single: one instance shared by every consumer, built from appExecutors, an event
        // repository and a company repository.
        var removeChatMembersUseCaseDefinition: Function2<Scope, DefinitionParameters, RemoveChatMembersUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            RemoveChatMembersUseCase(appExecutors = scope.get(), eventRepository = scope.get(), companyRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, RemoveChatMembersUseCase::class, null, removeChatMembersUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Factory with a no-argument constructor. Each get returns a new object, and nothing is
        // resolved from the scope.
        var deleteChatUseCaseDefinition: Function2<Scope, DefinitionParameters, DeleteChatUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            DeleteChatUseCase()
        }
        module.rootScope.save(BeanDefinition(module.rootScope, DeleteChatUseCase::class, null, deleteChatUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory whose single api argument is resolved by its declared type. SendThreadUseCase
        // and SendCommentUseCase take a parameter named tmp. If tmp is typed as this class, each
        // of them receives its own new instance.
        var amazonTmpUseCaseDefinition: Function2<Scope, DefinitionParameters, AmazonTmpUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            AmazonTmpUseCase(
                api = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, AmazonTmpUseCase::class, null, amazonTmpUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with four dependencies. If resize is typed as ResizeFeedImage, which is a
        // Factory further down, every SendThreadUseCase gets its own resizer. That resizer is tied
        // to the "providedCacheDir" definition. The context is whatever the unqualified context
        // definition supplies.
        var sendThreadUseCaseDefinition: Function2<Scope, DefinitionParameters, SendThreadUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SendThreadUseCase(
                tmp = scope.get(),
                resize = scope.get(),
                remoteDataStore = scope.get(),
                context = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SendThreadUseCase::class, null, sendThreadUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Single built around a StorIO SQLite handle. Being shared, the instance and the handle it
        // resolved at first get live for the root scope's lifetime.
        var getSectionNameUseCaseDefinition: Function2<Scope, DefinitionParameters, GetSectionNameUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetSectionNameUseCase(
                storIOSQLite = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetSectionNameUseCase::class, null, getSectionNameUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Factory: a new instance per get, resolving an invite repository by type.
        var sendSeminarInvitationUseCaseDefinition: Function2<Scope, DefinitionParameters, SendSeminarInvitationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SendSeminarInvitationUseCase(inviteRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SendSeminarInvitationUseCase::class, null, sendSeminarInvitationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor, a seminar repository and a process scan repository for
        // each new instance.
        var getLeadByBarcodeUseCaseDefinition: Function2<Scope, DefinitionParameters, GetLeadByBarcodeUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetLeadByBarcodeUseCase(
                executor = scope.get(),
                seminarRepository = scope.get(),
                processScanRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetLeadByBarcodeUseCase::class, null, getLeadByBarcodeUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with only a reservation repository. GetCombinedReservationsUseCase and
        // GetReservationModelUseCase take the same single parameter.
        var getFilteredCombinedReservationsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetFilteredCombinedReservationsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetFilteredCombinedReservationsUseCase(reservationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetFilteredCombinedReservationsUseCase::class, null, getFilteredCombinedReservationsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same single-repository constructor shape as the filtered variant above, but
        // registered under its own class key.
        var getCombinedReservationsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCombinedReservationsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCombinedReservationsUseCase(reservationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCombinedReservationsUseCase::class, null, getCombinedReservationsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory whose getReservationModelUseCase argument is resolved by its declared type. If
        // that type is GetReservationModelUseCase, it is registered a few lines later. That still
        // works, because this lambda runs only at resolution, after invoke has saved every
        // definition.
        var changeUserReservationStatusUseCaseDefinition: Function2<Scope, DefinitionParameters, ChangeUserReservationStatusUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            ChangeUserReservationStatusUseCase(appExecutors = scope.get(), seminarLocationsRepository = scope.get(), getReservationModelUseCase = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, ChangeUserReservationStatusUseCase::class, null, changeUserReservationStatusUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a reservation repository. Each consumer that requests it, possibly
        // including ChangeUserReservationStatusUseCase above, receives a new instance.
        var getReservationModelUseCaseDefinition: Function2<Scope, DefinitionParameters, GetReservationModelUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetReservationModelUseCase(reservationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetReservationModelUseCase::class, null, getReservationModelUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with four dependencies: seminar locations, catalog, seminar team data and an
        // executor. All four are resolved again for each new instance.
        var getReservationFilterParamsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetReservationFilterParamsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetReservationFilterParamsUseCase(seminarLocationsRepository = scope.get(), catalogRepository = scope.get(), seminarTeamDataRepository = scope.get(), executor = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetReservationFilterParamsUseCase::class, null, getReservationFilterParamsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, each with appExecutors and a reservation repository.
        var getReservationNotesUseCaseDefinition: Function2<Scope, DefinitionParameters, GetReservationNotesUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetReservationNotesUseCase(appExecutors = scope.get(), reservationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetReservationNotesUseCase::class, null, getReservationNotesUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory holding a context. Each get yields a new helper, so no state is shared between
        // callers through this definition.
        var roomHighlightHelperDefinition: Function2<Scope, DefinitionParameters, RoomHighlightHelper> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            RoomHighlightHelper(context = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, RoomHighlightHelper::class, null, roomHighlightHelperDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor, a config repository and a seminar repository.
        var getAttendeeCheckInConfigUseCaseDefinition: Function2<Scope, DefinitionParameters, GetAttendeeCheckInConfigUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetAttendeeCheckInConfigUseCase(
                executor = scope.get(),
                configRepository = scope.get(),
                seminarRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetAttendeeCheckInConfigUseCase::class, null, getAttendeeCheckInConfigUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with an executor and a repository. It mirrors
        // SyncAttendeesSignInStatusQueueUseCase above, and each instance resolves its own
        // arguments.
        var addAttendeeToSignInQueueUseCaseDefinition: Function2<Scope, DefinitionParameters, AddAttendeeToSignInQueueUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            AddAttendeeToSignInQueueUseCase(executor = scope.get(), repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, AddAttendeeToSignInQueueUseCase::class, null, addAttendeeToSignInQueueUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor, a seminar location repository and a seminar repository.
        // RegisterNewReservationUseCase below adds a reservation repository to the same three.
        var updateReservationUseCaseDefinition: Function2<Scope, DefinitionParameters, UpdateReservationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            UpdateReservationUseCase(executor = scope.get(), seminarLocationRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, UpdateReservationUseCase::class, null, updateReservationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, with an executor and a repository resolved by their
        // declared types.
        var getUsersForSelectUseCaseDefinition: Function2<Scope, DefinitionParameters, GetUsersForSelectUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetUsersForSelectUseCase(executor = scope.get(), repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetUsersForSelectUseCase::class, null, getUsersForSelectUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory keyed by the GetRealLocationUseCase imported from the domain.interactor package,
        // with arguments appExecutors and repository. Consumers that import this class receive
        // this definition.
        var getRealLocationUseCaseDefinition: Function2<Scope, DefinitionParameters, GetRealLocationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetRealLocationUseCase(appExecutors = scope.get(), repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetRealLocationUseCase::class, null, getRealLocationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // This class has the same simple name as the one in getRealLocationUseCaseDefinition but lives in the event
        // package. The two do not collide because the key is the KClass, which includes the
        // package. The fully qualified name must stay in place or the import would clash.
        var eventGetRealLocationUseCaseDefinition: Function2<Scope, DefinitionParameters, com.solviria.eventsthatflow.domain.interactor.event.GetRealLocationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            com.solviria.eventsthatflow.domain.interactor.event.GetRealLocationUseCase(executors = scope.get(), realLocationRepository = scope.get())
        }
        // The event variant's constructor takes executors and realLocationRepository rather than
        // appExecutors and repository. Which of the two definitions a consumer receives depends
        // only on the class its declared type refers to, so changing that import changes the
        // implementation it gets.
        module.rootScope.save(BeanDefinition(module.rootScope, com.solviria.eventsthatflow.domain.interactor.event.GetRealLocationUseCase::class, null, eventGetRealLocationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor, a seminar repository and an available rooms repository
        // for each new instance.
        var getAppointmentAvailableRoomsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetAppointmentAvailableRoomsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetAppointmentAvailableRoomsUseCase(executor = scope.get(), seminarRepository = scope.get(), availableRoomsRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetAppointmentAvailableRoomsUseCase::class, null, getAppointmentAvailableRoomsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, built from an executor, a seminar repository and a user
        // repository.
        var getUserCalendarAvailabilityUseCaseDefinition: Function2<Scope, DefinitionParameters, GetUserCalendarAvailabilityUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetUserCalendarAvailabilityUseCase(executor = scope.get(), seminarRepository = scope.get(), userRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetUserCalendarAvailabilityUseCase::class, null, getUserCalendarAvailabilityUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with four dependencies. It is the same as UpdateReservationUseCase above plus a
        // reservation repository.
        var registerNewReservationUseCaseDefinition: Function2<Scope, DefinitionParameters, RegisterNewReservationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            RegisterNewReservationUseCase(executor = scope.get(), seminarLocationRepository = scope.get(), seminarRepository = scope.get(), reservationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, RegisterNewReservationUseCase::class, null, registerNewReservationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor, a seminar repository and a reservation dates repository.
        var getAppointmentReservationDatesUseCaseDefinition: Function2<Scope, DefinitionParameters, GetAppointmentReservationDatesUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetAppointmentReservationDatesUseCase(executor = scope.get(), seminarRepository = scope.get(), reservationDatesRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetAppointmentReservationDatesUseCase::class, null, getAppointmentReservationDatesUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory whose getCurrentSeminarUseCase argument is resolved by type. If that type is
        // GetCurrentSeminarUseCase, a Single above, every admin-check instance shares that one
        // seminar use case while getting a fresh appExecutors and companyRepository lookup.
        var isUserAdminForCompanyUseCaseDefinition: Function2<Scope, DefinitionParameters, IsUserAdminForCompanyUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            IsUserAdminForCompanyUseCase(
                appExecutors = scope.get(),
                companyRepository = scope.get(),
                getCurrentSeminarUseCase = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, IsUserAdminForCompanyUseCase::class, null, isUserAdminForCompanyUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with the same three-argument shape as GetTeamsLeaderboardUseCase and
        // GetUsersLeaderboardUseCase below: executor, scoreboard repository and seminar
        // repository. Each of the three is keyed by its own class.
        var getLeaderboardsInfoUseCaseDefinition: Function2<Scope, DefinitionParameters, GetLeaderboardsInfoUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetLeaderboardsInfoUseCase(executor = scope.get(), scoreboardRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetLeaderboardsInfoUseCase::class, null, getLeaderboardsInfoUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, resolving the same scoreboard and seminar repository
        // types as the leaderboard info use case.
        var getTeamsLeaderboardUseCaseDefinition: Function2<Scope, DefinitionParameters, GetTeamsLeaderboardUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetTeamsLeaderboardUseCase(executor = scope.get(), scoreboardRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetTeamsLeaderboardUseCase::class, null, getTeamsLeaderboardUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same constructor shape as the two leaderboard definitions above, with each
        // instance resolving its own arguments.
        var getUsersLeaderboardUseCaseDefinition: Function2<Scope, DefinitionParameters, GetUsersLeaderboardUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetUsersLeaderboardUseCase(executor = scope.get(), scoreboardRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetUsersLeaderboardUseCase::class, null, getUsersLeaderboardUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor, a compete team repository and a seminar repository.
        var getCompeteTeamsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCompeteTeamsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCompeteTeamsUseCase(executor = scope.get(), competeTeamRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCompeteTeamsUseCase::class, null, getCompeteTeamsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with four dependencies: the same three as GetCompeteTeamsUseCase plus a current
        // user repository.
        var getUserCompeteTeamsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetUserCompeteTeamsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetUserCompeteTeamsUseCase(executor = scope.get(), competeTeamRepository = scope.get(), currentUserRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetUserCompeteTeamsUseCase::class, null, getUserCompeteTeamsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor, a customers repository and a seminar repository.
        // GetCompanyCustomersUseCase and GetCustomersUseCase below take the same three parameter
        // names.
        var saveCustomerUseCaseDefinition: Function2<Scope, DefinitionParameters, SaveCustomerUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SaveCustomerUseCase(
                executor = scope.get(),
                customersRepository = scope.get(),
                seminarRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SaveCustomerUseCase::class, null, saveCustomerUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get. CompanyCustomerSource further down may receive one
        // through its getCompanyCustomersUseCase parameter if that is the declared type.
        var getCompanyCustomersUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCompanyCustomersUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCompanyCustomersUseCase(executor = scope.get(), customersRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCompanyCustomersUseCase::class, null, getCompanyCustomersUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same constructor shape as the two customer definitions above, keyed by its own
        // class.
        var getCustomersUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCustomersUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCustomersUseCase(
                executor = scope.get(),
                customersRepository = scope.get(),
                seminarRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCustomersUseCase::class, null, getCustomersUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Single: one shared instance built from an executor and a seminar item repository at
        // first get. It has the same shape as GetSeminarItemsUseCase above.
        var getSeminarItemsLocalUseCaseDefinition: Function2<Scope, DefinitionParameters, GetSeminarItemsLocalUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetSeminarItemsLocalUseCase(
                executor = scope.get(),
                seminarItemRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetSeminarItemsLocalUseCase::class, null, getSeminarItemsLocalUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Single: its app executors and seminarCreateSeminarRepository are resolved once.
        // GetImagesMetadataUseCase, just below, asks for the same two parameter names but is a
        // Factory.
        var getMenuItemsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetMenuItemsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetMenuItemsUseCase(
                appExecutors = scope.get(),
                seminarCreateSeminarRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetMenuItemsUseCase::class, null, getMenuItemsUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Factory: a new instance per get, with appExecutors and seminarCreateSeminarRepository
        // resolved by their declared types.
        var getImagesMetadataUseCaseDefinition: Function2<Scope, DefinitionParameters, GetImagesMetadataUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetImagesMetadataUseCase(appExecutors = scope.get(), seminarCreateSeminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetImagesMetadataUseCase::class, null, getImagesMetadataUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving app executors and a create seminar repository for each new instance.
        var createSeminarUseCaseDefinition: Function2<Scope, DefinitionParameters, CreateSeminarUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            CreateSeminarUseCase(appExecutors = scope.get(), createSeminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, CreateSeminarUseCase::class, null, createSeminarUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: each get builds a new instance with app executors and a home section
        // repository.
        var getCompanyHomeSectionsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCompanyHomeSectionsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCompanyHomeSectionsUseCase(
                appExecutors = scope.get(),
                homeSectionRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCompanyHomeSectionsUseCase::class, null, getCompanyHomeSectionsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor, a seminar repository and a lead survey repository.
        // GetLeadAnswersUseCase below shares the leadSurveyRepository parameter name.
        var getLeadSurveysMetaDataUseCaseDefinition: Function2<Scope, DefinitionParameters, GetLeadSurveysMetaDataUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetLeadSurveysMetaDataUseCase(executor = scope.get(), seminarRepository = scope.get(), leadSurveyRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetLeadSurveysMetaDataUseCase::class, null, getLeadSurveysMetaDataUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, with an executor and a lead survey repository.
        var getLeadAnswersUseCaseDefinition: Function2<Scope, DefinitionParameters, GetLeadAnswersUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetLeadAnswersUseCase(executor = scope.get(), leadSurveyRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetLeadAnswersUseCase::class, null, getLeadAnswersUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor and a customers repository. That repository parameter name
        // also appears in the customer definitions above.
        var getCustomerCustomFieldsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCustomerCustomFieldsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCustomerCustomFieldsUseCase(executor = scope.get(), customersRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCustomerCustomFieldsUseCase::class, null, getCustomerCustomFieldsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, each holding an executor and an iPad data repository.
        var getSavedAllLeadsListUseCaseDefinition: Function2<Scope, DefinitionParameters, GetSavedAllLeadsListUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetSavedAllLeadsListUseCase(executor = scope.get(), ipadDataRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetSavedAllLeadsListUseCase::class, null, getSavedAllLeadsListUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with three dependencies. The filtered variant just below drops the seminar
        // repository and keeps the executor and iPad data repository.
        var getExpirientBusinessLeadsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetExpirientBusinessLeadsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetExpirientBusinessLeadsUseCase(
                executor = scope.get(),
                ipadDataRepository = scope.get(),
                seminarRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetExpirientBusinessLeadsUseCase::class, null, getExpirientBusinessLeadsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, resolving only an executor and an iPad data repository.
        var getFilteredExpirientBusinessLeadsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetFilteredExpirientBusinessLeadsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetFilteredExpirientBusinessLeadsUseCase(
                executor = scope.get(),
                ipadDataRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetFilteredExpirientBusinessLeadsUseCase::class, null, getFilteredExpirientBusinessLeadsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory whose arguments are listed in a different order from most here: repository,
        // seminar repository, then executor. Named arguments make that order irrelevant to which
        // value each parameter receives.
        var getMapItemWithoutLocationListUseCaseDefinition: Function2<Scope, DefinitionParameters, GetMapItemWithoutLocationListUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetMapItemWithoutLocationListUseCase(
                mapWithoutLocationRepository = scope.get(),
                seminarRepository = scope.get(),
                executor = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetMapItemWithoutLocationListUseCase::class, null, getMapItemWithoutLocationListUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor, a seminar repository and a home section repository. It is
        // separate from the Single GetAllSeminarMaterialsUseCase above.
        var getAllSeminarMaterialsLocalUseCaseDefinition: Function2<Scope, DefinitionParameters, GetAllSeminarMaterialsLocalUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetAllSeminarMaterialsLocalUseCase(
                executor = scope.get(),
                seminarRepository = scope.get(),
                homeSectionRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetAllSeminarMaterialsLocalUseCase::class, null, getAllSeminarMaterialsLocalUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with four dependencies. If getCurrentSeminarUseCase is typed as
        // GetCurrentSeminarUseCase, each new instance here reuses the one shared Single from
        // above.
        var getQuestionSetSessionByIdUseCaseDefinition: Function2<Scope, DefinitionParameters, GetQuestionSetSessionByIdUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetQuestionSetSessionByIdUseCase(executor = scope.get(), getCurrentSeminarUseCase = scope.get(), questionSetRepository = scope.get(), currentUserProfileRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetQuestionSetSessionByIdUseCase::class, null, getQuestionSetSessionByIdUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, resolving an executor, a question set repository and a
        // current user profile repository.
        var saveQuestionSessionAnswerUseCaseDefinition: Function2<Scope, DefinitionParameters, SaveQuestionSessionAnswerUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SaveQuestionSessionAnswerUseCase(executor = scope.get(), questionSetRepository = scope.get(), currentUserProfileRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SaveQuestionSessionAnswerUseCase::class, null, saveQuestionSessionAnswerUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor and an ARS repository by their declared types.
        var getQuestionSetArsMetadataByIdUseCaseDefinition: Function2<Scope, DefinitionParameters, GetQuestionSetArsMetadataByIdUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetQuestionSetArsMetadataByIdUseCase(executor = scope.get(), arsRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetQuestionSetArsMetadataByIdUseCase::class, null, getQuestionSetArsMetadataByIdUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a no-argument constructor. Each get returns a new object without touching
        // the scope.
        var createEditNotificationUseCaseDefinition: Function2<Scope, DefinitionParameters, CreateEditNotificationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            CreateEditNotificationUseCase()
        }
        module.rootScope.save(BeanDefinition(module.rootScope, CreateEditNotificationUseCase::class, null, createEditNotificationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory holding a single api argument. TriggerNotificationSendUseCase and
        // TriggerTestYourselfNotificationSendUseCase below have the same one-argument shape.
        var sendNotificationUseCaseDefinition: Function2<Scope, DefinitionParameters, SendNotificationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SendNotificationUseCase(
                api = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SendNotificationUseCase::class, null, sendNotificationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, with its api argument inferred from the constructor's
        // parameter type.
        var triggerNotificationSendUseCaseDefinition: Function2<Scope, DefinitionParameters, TriggerNotificationSendUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            TriggerNotificationSendUseCase(
                api = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, TriggerNotificationSendUseCase::class, null, triggerNotificationSendUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same single-api constructor shape as the two notification definitions above,
        // keyed by its own class.
        var triggerTestYourselfNotificationSendUseCaseDefinition: Function2<Scope, DefinitionParameters, TriggerTestYourselfNotificationSendUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            TriggerTestYourselfNotificationSendUseCase(
                api = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, TriggerTestYourselfNotificationSendUseCase::class, null, triggerTestYourselfNotificationSendUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Single: app executors, an event repository and an elective event repository are resolved
        // once and kept for the root scope's lifetime.
        var getSessionEventModelUseCaseDefinition: Function2<Scope, DefinitionParameters, GetSessionEventModelUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetSessionEventModelUseCase(appExecutors = scope.get(), eventRepository = scope.get(), eventElectiveRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetSessionEventModelUseCase::class, null, getSessionEventModelUseCaseDefinition, Kind.Single, emptyList<KClass<*>>(), module.makeOptions(false, false)))
        // Factory resolving app executors and an Unsplash repository.
        // GetUnsplashPhotoCollectionByQuery, just below, uses the same two arguments.
        var getUnsplashPhotoCollectionDefinition: Function2<Scope, DefinitionParameters, GetUnsplashPhotoCollection> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetUnsplashPhotoCollection(appExecutors = scope.get(), unsplashRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetUnsplashPhotoCollection::class, null, getUnsplashPhotoCollectionDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, with the same two dependencies as the plain photo
        // collection definition.
        var getUnsplashPhotoCollectionByQueryDefinition: Function2<Scope, DefinitionParameters, GetUnsplashPhotoCollectionByQuery> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetUnsplashPhotoCollectionByQuery(appExecutors = scope.get(), unsplashRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetUnsplashPhotoCollectionByQuery::class, null, getUnsplashPhotoCollectionByQueryDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving a seminar admin repository and an event repository.
        // GetEventInstanceUseCase below also takes seminarAdminRepository.
        var createEditSessionUseCaseDefinition: Function2<Scope, DefinitionParameters, CreateEditSessionUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            CreateEditSessionUseCase(seminarAdminRepository = scope.get(), eventRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, CreateEditSessionUseCase::class, null, createEditSessionUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, resolving an executor and a seminar admin repository.
        var getEventInstanceUseCaseDefinition: Function2<Scope, DefinitionParameters, GetEventInstanceUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetEventInstanceUseCase(executor = scope.get(), seminarAdminRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetEventInstanceUseCase::class, null, getEventInstanceUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving app executors, a seminar repository and an elective events repository.
        var getAllElectiveEventsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetAllElectiveEventsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetAllElectiveEventsUseCase(appExecutors = scope.get(), seminarRepository = scope.get(), electiveEventsRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetAllElectiveEventsUseCase::class, null, getAllElectiveEventsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with an executor, a facilitator repository and a seminar repository.
        // EditFacilitatorUseCase, just below, has the same shape.
        var getFacilitatorsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetFacilitatorsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetFacilitatorsUseCase(executor = scope.get(), facilitatorRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetFacilitatorsUseCase::class, null, getFacilitatorsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same three dependencies as GetFacilitatorsUseCase, keyed by its own class.
        var editFacilitatorUseCaseDefinition: Function2<Scope, DefinitionParameters, EditFacilitatorUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            EditFacilitatorUseCase(executor = scope.get(), facilitatorRepository = scope.get(), seminarRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, EditFacilitatorUseCase::class, null, editFacilitatorUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with an executor and a repository. The save and delete content-note definitions
        // below use the same two parameter names.
        var getContentNotesUseCaseDefinition: Function2<Scope, DefinitionParameters, GetContentNotesUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetContentNotesUseCase(executor = scope.get(), repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetContentNotesUseCase::class, null, getContentNotesUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, resolving an executor and a repository by their
        // declared types.
        var saveContentNoteUseCaseDefinition: Function2<Scope, DefinitionParameters, SaveContentNoteUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SaveContentNoteUseCase(executor = scope.get(), repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SaveContentNoteUseCase::class, null, saveContentNoteUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same two-argument shape as the get and save content-note definitions above.
        var deleteContentNoteUseCaseDefinition: Function2<Scope, DefinitionParameters, DeleteContentNoteUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            DeleteContentNoteUseCase(executor = scope.get(), repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, DeleteContentNoteUseCase::class, null, deleteContentNoteUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with only a repository. The presentation note save, delete and all-notes
        // definitions below share this one-parameter shape.
        var getPresentationContentNotesUseCaseDefinition: Function2<Scope, DefinitionParameters, GetPresentationContentNotesUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetPresentationContentNotesUseCase(repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetPresentationContentNotesUseCase::class, null, getPresentationContentNotesUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, with one repository resolved by its declared type.
        var savePresentationContentNoteUseCaseDefinition: Function2<Scope, DefinitionParameters, SavePresentationContentNoteUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SavePresentationContentNoteUseCase(repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SavePresentationContentNoteUseCase::class, null, savePresentationContentNoteUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same single-repository shape as the presentation note definitions around it.
        var deletePresentationContentNoteUseCaseDefinition: Function2<Scope, DefinitionParameters, DeletePresentationContentNoteUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            DeletePresentationContentNoteUseCase(repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, DeletePresentationContentNoteUseCase::class, null, deletePresentationContentNoteUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, each resolving one repository argument.
        var getAllContentNotesUseCaseDefinition: Function2<Scope, DefinitionParameters, GetAllContentNotesUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetAllContentNotesUseCase(repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetAllContentNotesUseCase::class, null, getAllContentNotesUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an executor and a dataStore, whose type comes from the constructor's
        // parameter declaration.
        var saveDigitalPrintProgressUseCaseDefinition: Function2<Scope, DefinitionParameters, SaveDigitalPrintProgressUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SaveDigitalPrintProgressUseCase(executor = scope.get(), dataStore = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SaveDigitalPrintProgressUseCase::class, null, saveDigitalPrintProgressUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with three dependencies. If downloadFileUseCase and unzipFileUseCase are typed
        // as NativeDownloadFileUseCase and UnzipFileUseCase, both registered just below as
        // Factories, each loader gets its own new pair. Their later position in this method does
        // not matter, because resolution happens after invoke finishes.
        var loadPresentationResourcesUseCaseDefinition: Function2<Scope, DefinitionParameters, LoadPresentationResourcesUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            LoadPresentationResourcesUseCase(context = scope.get(), downloadFileUseCase = scope.get(), unzipFileUseCase = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, LoadPresentationResourcesUseCase::class, null, loadPresentationResourcesUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory holding a download file API service, resolved again for every new instance.
        var nativeDownloadFileUseCaseDefinition: Function2<Scope, DefinitionParameters, NativeDownloadFileUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            NativeDownloadFileUseCase(
                downloadFileApiService = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, NativeDownloadFileUseCase::class, null, nativeDownloadFileUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a no-argument constructor, so each get returns a new object without any
        // scope lookups.
        var unzipFileUseCaseDefinition: Function2<Scope, DefinitionParameters, UnzipFileUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            UnzipFileUseCase()
        }
        module.rootScope.save(BeanDefinition(module.rootScope, UnzipFileUseCase::class, null, unzipFileUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // The context argument is passed by position, so scope.get() infers its type from the
        // first constructor parameter. If that parameter's type changes, the lookup follows it
        // without any edit here.
        var locationHelperDefinition: Function2<Scope, DefinitionParameters, LocationHelper> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            LocationHelper(scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, LocationHelper::class, null, locationHelperDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving app executors and a seminar locations repository.
        var saveDraftReservationUseCaseDefinition: Function2<Scope, DefinitionParameters, SaveDraftReservationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SaveDraftReservationUseCase(appExecutors = scope.get(), seminarLocationsRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SaveDraftReservationUseCase::class, null, saveDraftReservationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, with app executors and a real location repository. The
        // event GetRealLocationUseCase above also takes a realLocationRepository.
        var createEventLocationUseCaseDefinition: Function2<Scope, DefinitionParameters, CreateEventLocationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            CreateEventLocationUseCase(appExecutors = scope.get(), realLocationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, CreateEventLocationUseCase::class, null, createEventLocationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a users repository and a db argument. Both are resolved by their declared
        // types for each new instance.
        var connectToExUserUseCaseDefinition: Function2<Scope, DefinitionParameters, ConnectToExUserUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            ConnectToExUserUseCase(
                usersRepository = scope.get(),
                db = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, ConnectToExUserUseCase::class, null, connectToExUserUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory holding only a seminar locations repository. That parameter name is shared with
        // SaveDraftReservationUseCase and ChangeUserReservationStatusUseCase.
        var addReservationAttendeesUseCaseDefinition: Function2<Scope, DefinitionParameters, AddReservationAttendeesUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            AddReservationAttendeesUseCase(seminarLocationsRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, AddReservationAttendeesUseCase::class, null, addReservationAttendeesUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, resolving a single participation-status repository.
        var checkInAttendeeInReservationUseCaseDefinition: Function2<Scope, DefinitionParameters, CheckInAttendeeInReservationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            CheckInAttendeeInReservationUseCase(updateRoomReservationParticipationStatusRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, CheckInAttendeeInReservationUseCase::class, null, checkInAttendeeInReservationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with four dependencies. These are the same four parameter names as
        // SendThreadUseCase above, in a different order, which named arguments make irrelevant.
        var sendCommentUseCaseDefinition: Function2<Scope, DefinitionParameters, SendCommentUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SendCommentUseCase(remoteDataStore = scope.get(), tmp = scope.get(), resize = scope.get(), context = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SendCommentUseCase::class, null, sendCommentUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // ResizeFeedImage is a Factory that holds the cache dir passed in. A new instance each time
        // means no instance outlives the caller that asked for it.
        var resizeFeedImageDefinition: Function2<Scope, DefinitionParameters, ResizeFeedImage> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            ResizeFeedImage(cache = scope.get(named("providedCacheDir")))
        }
        // The "providedCacheDir" qualifier is a different name from "provideMaterialCacheDir" used
        // above, so the two resolve separate definitions. Swapping the strings would give the
        // resizer the materials folder.
        module.rootScope.save(BeanDefinition(module.rootScope, ResizeFeedImage::class, null, resizeFeedImageDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving an event repository and a company repository. InviteChatMembersUseCase
        // also uses these two parameter names.
        var getFeedUseCaseDefinition: Function2<Scope, DefinitionParameters, GetFeedUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetFeedUseCase(
                eventRepository = scope.get(),
                companyRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetFeedUseCase::class, null, getFeedUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a question API service. SaveFeedAnswerUseCase, just below, takes the same
        // parameter.
        var getFeedQuestionStatisticUseCaseDefinition: Function2<Scope, DefinitionParameters, GetFeedQuestionStatisticUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetFeedQuestionStatisticUseCase(questionApiService = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetFeedQuestionStatisticUseCase::class, null, getFeedQuestionStatisticUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, with the same questionApiService dependency as the
        // statistic use case.
        var saveFeedAnswerUseCaseDefinition: Function2<Scope, DefinitionParameters, SaveFeedAnswerUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SaveFeedAnswerUseCase(questionApiService = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SaveFeedAnswerUseCase::class, null, saveFeedAnswerUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory holding one repository, resolved by its declared type for each new instance.
        var feedLikeUseCaseDefinition: Function2<Scope, DefinitionParameters, FeedLikeUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            FeedLikeUseCase(repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, FeedLikeUseCase::class, null, feedLikeUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // This is registered as a Factory, yet changeSeminarUseCaseDefinition injects it into a singleton. Any state
        // it keeps is per instance, so only the copy held by ChangeSeminarUseCase is shared.
        var getAppMenuObservableUseCaseDefinition: Function2<Scope, DefinitionParameters, GetAppMenuObservableUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetAppMenuObservableUseCase(database = scope.get())
        }
        // Its database argument shares a parameter name with FindMenuItemByNavigationDataUseCase
        // below. Both resolve whatever single definition provides that type.
        module.rootScope.save(BeanDefinition(module.rootScope, GetAppMenuObservableUseCase::class, null, getAppMenuObservableUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, holding the context resolved from the root scope.
        var observeCompanyMenuAvailableUseCaseDefinition: Function2<Scope, DefinitionParameters, ObserveCompanyMenuAvailableUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            ObserveCompanyMenuAvailableUseCase(context = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, ObserveCompanyMenuAvailableUseCase::class, null, observeCompanyMenuAvailableUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving a database argument for each new instance.
        var findMenuItemByNavigationDataUseCaseDefinition: Function2<Scope, DefinitionParameters, FindMenuItemByNavigationDataUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            FindMenuItemByNavigationDataUseCase(database = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, FindMenuItemByNavigationDataUseCase::class, null, findMenuItemByNavigationDataUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a user repository. SeminarUserSource and CompanyUserSource below take the
        // same userRepository parameter name.
        var bookAttendeeUserSourceDefinition: Function2<Scope, DefinitionParameters, BookAttendeeUserSource> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            BookAttendeeUserSource(
                userRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, BookAttendeeUserSource::class, null, bookAttendeeUserSourceDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory whose getCompanyCustomersUseCase argument is resolved by type. If that type is
        // GetCompanyCustomersUseCase, a Factory above, each source gets its own new use case
        // instance.
        var companyCustomerSourceDefinition: Function2<Scope, DefinitionParameters, CompanyCustomerSource> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            CompanyCustomerSource(getCompanyCustomersUseCase = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, CompanyCustomerSource::class, null, companyCustomerSourceDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new source per get, holding a user repository resolved by its declared type.
        var seminarUserSourceDefinition: Function2<Scope, DefinitionParameters, SeminarUserSource> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SeminarUserSource(userRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SeminarUserSource::class, null, seminarUserSourceDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same single-userRepository shape as the other user sources, keyed by its own
        // class.
        var companyUserSourceDefinition: Function2<Scope, DefinitionParameters, CompanyUserSource> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            CompanyUserSource(userRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, CompanyUserSource::class, null, companyUserSourceDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving a company team repository and a company user repository.
        var getCompanyTeamUserCaseDefinition: Function2<Scope, DefinitionParameters, GetCompanyTeamUserCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCompanyTeamUserCase(companyTeamRepository = scope.get(), companyUserRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCompanyTeamUserCase::class, null, getCompanyTeamUserCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory holding only a seminar user repository. GetSeminarAttendeeUseCase, just below,
        // takes the same parameter.
        var getCompanyAttendeeUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCompanyAttendeeUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCompanyAttendeeUseCase(
                seminarSeminarUserRepository = scope.get()
            )
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCompanyAttendeeUseCase::class, null, getCompanyAttendeeUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, with the same single dependency as
        // GetCompanyAttendeeUseCase.
        var getSeminarAttendeeUseCaseDefinition: Function2<Scope, DefinitionParameters, GetSeminarAttendeeUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetSeminarAttendeeUseCase(seminarSeminarUserRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetSeminarAttendeeUseCase::class, null, getSeminarAttendeeUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with local and remote data sources and a Gson instance. LoginUseCase above takes
        // a getSeminarUserCase argument. If that argument is typed as this class, every login
        // instance receives a new one.
        var getSeminarUserUseCaseDefinition: Function2<Scope, DefinitionParameters, GetSeminarUserUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetSeminarUserUseCase(localDataSource = scope.get(), remoteDataSource = scope.get(), gson = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetSeminarUserUseCase::class, null, getSeminarUserUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same three-argument shape as GetSeminarUserUseCase. Each instance resolves its
        // data sources and Gson again.
        var getUserUseCaseDefinition: Function2<Scope, DefinitionParameters, GetUserUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetUserUseCase(localDataSource = scope.get(), remoteDataSource = scope.get(), gson = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetUserUseCase::class, null, getUserUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving a local and a remote data source. GetConnectionUseCase, just below,
        // has the same shape.
        var getCompanyUsersUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCompanyUsersUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCompanyUsersUseCase(localDataSource = scope.get(), remoteDataSource = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCompanyUsersUseCase::class, null, getCompanyUsersUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, with local and remote data sources inferred from the
        // constructor's parameter types.
        var getConnectionUseCaseDefinition: Function2<Scope, DefinitionParameters, GetConnectionUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetConnectionUseCase(localDataSource = scope.get(), remoteDataSource = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetConnectionUseCase::class, null, getConnectionUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving app executors and an ask question repository for each new instance.
        var getPresentationAskedQuestionsWithSettingsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetPresentationAskedQuestionsWithSettingsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetPresentationAskedQuestionsWithSettingsUseCase(appExecutors = scope.get(), askQuestionRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetPresentationAskedQuestionsWithSettingsUseCase::class, null, getPresentationAskedQuestionsWithSettingsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory holding one repository. The remove-vote and submit-question definitions below
        // share this shape.
        var savePresentationsVoteForAskedQuestionUseCaseDefinition: Function2<Scope, DefinitionParameters, SavePresentationsVoteForAskedQuestionUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SavePresentationsVoteForAskedQuestionUseCase(repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SavePresentationsVoteForAskedQuestionUseCase::class, null, savePresentationsVoteForAskedQuestionUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, resolving a single repository by its declared type.
        var removePresentationsVoteForAskedQuestionUseCaseDefinition: Function2<Scope, DefinitionParameters, RemovePresentationsVoteForAskedQuestionUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            RemovePresentationsVoteForAskedQuestionUseCase(repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, RemovePresentationsVoteForAskedQuestionUseCase::class, null, removePresentationsVoteForAskedQuestionUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same one-repository shape as the vote definitions above.
        var submitPresentationAskQuestionUseCaseDefinition: Function2<Scope, DefinitionParameters, SubmitPresentationAskQuestionUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SubmitPresentationAskQuestionUseCase(repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SubmitPresentationAskQuestionUseCase::class, null, submitPresentationAskQuestionUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a no-argument constructor. Each get returns a new object and makes no scope
        // lookups.
        var synchronizePresentationQuestionsUpdatesUseCaseDefinition: Function2<Scope, DefinitionParameters, SynchronizePresentationQuestionsUpdatesUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SynchronizePresentationQuestionsUpdatesUseCase()
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SynchronizePresentationQuestionsUpdatesUseCase::class, null, synchronizePresentationQuestionsUpdatesUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory whose only dependency is appExecutors, resolved again for each new instance.
        var synchronizePresentationAskQuestionEnableUseCaseDefinition: Function2<Scope, DefinitionParameters, SynchronizePresentationAskQuestionEnableUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SynchronizePresentationAskQuestionEnableUseCase(appExecutors = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SynchronizePresentationAskQuestionEnableUseCase::class, null, synchronizePresentationAskQuestionEnableUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a repository and a resProviderImpl argument. Each is resolved by whatever
        // type the constructor declares for it.
        var getCatalogsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetCatalogsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetCatalogsUseCase(repository = scope.get(), resProviderImpl = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetCatalogsUseCase::class, null, getCatalogsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, holding a single repository.
        var getSpecificProgramsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetSpecificProgramsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetSpecificProgramsUseCase(repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetSpecificProgramsUseCase::class, null, getSpecificProgramsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving app executors and a message notification repository.
        // DeleteMessageNotificationUsaCase, just below, takes the same two.
        var saveMessageNotificationUseCaseDefinition: Function2<Scope, DefinitionParameters, SaveMessageNotificationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SaveMessageNotificationUseCase(appExecutors = scope.get(), messageNotificationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SaveMessageNotificationUseCase::class, null, saveMessageNotificationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same two dependencies as the save definition above. The class is keyed under
        // its name exactly as written, DeleteMessageNotificationUsaCase.
        var deleteMessageNotificationUsaCaseDefinition: Function2<Scope, DefinitionParameters, DeleteMessageNotificationUsaCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            DeleteMessageNotificationUsaCase(appExecutors = scope.get(), messageNotificationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, DeleteMessageNotificationUsaCase::class, null, deleteMessageNotificationUsaCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with app executors and a notification repository.
        // RefreshNotificationsGroupsUseCase, just below, may depend on it through its
        // getNotificationsGroupedUseCase parameter.
        var getNotificationsGroupedListUseCaseDefinition: Function2<Scope, DefinitionParameters, GetNotificationsGroupedListUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetNotificationsGroupedListUseCase(appExecutors = scope.get(), notificationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetNotificationsGroupedListUseCase::class, null, getNotificationsGroupedListUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory whose getNotificationsGroupedUseCase argument is resolved by type. If that type
        // is GetNotificationsGroupedListUseCase, a Factory, each refresh instance gets its own new
        // list use case.
        var refreshNotificationsGroupsUseCaseDefinition: Function2<Scope, DefinitionParameters, RefreshNotificationsGroupsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            RefreshNotificationsGroupsUseCase(appExecutors = scope.get(), getNotificationsGroupedUseCase = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, RefreshNotificationsGroupsUseCase::class, null, refreshNotificationsGroupsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory whose acceptDeclineUserConnectionUseCase argument may refer to the class
        // registered a few lines later. That resolves fine, since all saves complete before any
        // lambda runs.
        var deleteNotificationItemUseCaseDefinition: Function2<Scope, DefinitionParameters, DeleteNotificationItemUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            DeleteNotificationItemUseCase(appExecutors = scope.get(), notificationRepository = scope.get(), acceptDeclineUserConnectionUseCase = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, DeleteNotificationItemUseCase::class, null, deleteNotificationItemUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, resolving app executors and a notification repository.
        var clearAllNotificationsUseCaseDefinition: Function2<Scope, DefinitionParameters, ClearAllNotificationsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            ClearAllNotificationsUseCase(appExecutors = scope.get(), notificationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, ClearAllNotificationsUseCase::class, null, clearAllNotificationsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with app executors, a users repository and a notification repository. Each
        // delete-item instance that depends on it receives a new copy.
        var acceptDeclineUserConnectionByNotificationUseCaseDefinition: Function2<Scope, DefinitionParameters, AcceptDeclineUserConnectionByNotificationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            AcceptDeclineUserConnectionByNotificationUseCase(appExecutors = scope.get(), usersRepository = scope.get(), notificationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, AcceptDeclineUserConnectionByNotificationUseCase::class, null, acceptDeclineUserConnectionByNotificationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same three parameter names as the accept/decline definition, in a different
        // order, which named arguments make irrelevant.
        var deleteNotificationsUseCaseDefinition: Function2<Scope, DefinitionParameters, DeleteNotificationsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            DeleteNotificationsUseCase(appExecutors = scope.get(), notificationRepository = scope.get(), usersRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, DeleteNotificationsUseCase::class, null, deleteNotificationsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory resolving app executors and a notification repository for each new instance.
        var setNotificationsReadStateUseCaseDefinition: Function2<Scope, DefinitionParameters, SetNotificationsReadStateUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SetNotificationsReadStateUseCase(appExecutors = scope.get(), notificationRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SetNotificationsReadStateUseCase::class, null, setNotificationsReadStateUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with app executors and a notificationsRepository parameter.
        // GetHomeNotificationFullUseCase, just below, uses the same name.
        var readHomeNotificationUseCaseDefinition: Function2<Scope, DefinitionParameters, ReadHomeNotificationUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            ReadHomeNotificationUseCase(appExecutors = scope.get(), notificationsRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, ReadHomeNotificationUseCase::class, null, readHomeNotificationUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: same two dependencies as ReadHomeNotificationUseCase, keyed by its own class.
        var getHomeNotificationFullUseCaseDefinition: Function2<Scope, DefinitionParameters, GetHomeNotificationFullUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetHomeNotificationFullUseCase(appExecutors = scope.get(), notificationsRepository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, GetHomeNotificationFullUseCase::class, null, getHomeNotificationFullUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory: a new instance per get, resolving app executors and a repository by their
        // declared types.
        var updateNotificationsUnreadCountUseCaseDefinition: Function2<Scope, DefinitionParameters, UpdateNotificationsUnreadCountUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            UpdateNotificationsUnreadCountUseCase(appExecutors = scope.get(), repository = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, UpdateNotificationsUnreadCountUseCase::class, null, updateNotificationsUnreadCountUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory holding a context and app executors, both resolved again whenever a new instance
        // is requested.
        var saveExternalGifToCloudStorageUseCaseDefinition: Function2<Scope, DefinitionParameters, SaveExternalGifToCloudStorageUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            SaveExternalGifToCloudStorageUseCase(context = scope.get(), appExecutors = scope.get())
        }
        module.rootScope.save(BeanDefinition(module.rootScope, SaveExternalGifToCloudStorageUseCase::class, null, saveExternalGifToCloudStorageUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
        // Factory with a catalog repository and a resProviderImpl argument.
        // GetReservationFilterParamsUseCase also takes a catalogRepository.
        var getMentionsUseCaseDefinition: Function2<Scope, DefinitionParameters, GetMentionsUseCase> = {
                scope: Scope,
                parametersHolder: DefinitionParameters ->
            GetMentionsUseCase(catalogRepository = scope.get(), resProviderImpl = scope.get())
        }
        // This is the final save. Once it returns, every definition in this method is present in
        // the root scope, and any lambda above can resolve classes that were saved after it.
        module.rootScope.save(BeanDefinition(module.rootScope, GetMentionsUseCase::class, null, getMentionsUseCaseDefinition, Kind.Factory, emptyList<KClass<*>>(), module.makeOptions(false)))
    }
}
