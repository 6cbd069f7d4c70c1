/*
 * Registers repositories and data sources in a Koin module, and supplies functions that build
 * them. When applied to a Module, invoke wraps each type in a BeanDefinition and saves it into the
 * module's root scope. Each BeanDefinition pairs an interface class, an optional name, a
 * Definition read from a getter below, and a lifetime kind. Nothing is built at registration time.
 * When a type is later requested, Koin runs its Definition, which calls either a create function
 * at the bottom of the object or a definition object declared elsewhere. Each create function then
 * pulls its constructor arguments back out of the same scope by type.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.MapWithoutLocationDataRepository
import com.solviria.eventsthatflow.data.repository.HomeSectionLinkDataRepository
import com.solviria.eventsthatflow.data.repository.DigitalPrintDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.MessageNotificationLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomerAttendanceDataSource
import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomersRemoteDataSource
import com.solviria.eventsthatflow.data.repository.datasource.digitalprint.DigitalPrintRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.giphy.GiphyRemoteDataSource
import com.solviria.eventsthatflow.data.repository.datasource.homesection.HomeSectionLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.homesection.HomeSectionRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.interactivevideo.InteractiveVideoRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.notification.NotificationLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.notification.NotificationRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.podcast.PodcastRemoteDataSource
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminarlocations.SeminarLocationsRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.user.CompanyUserRemoteDataSource
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserRemoteDataSource
import com.solviria.eventsthatflow.data.repository.datasource.userprofile.CurrentUserProfileLocalDataStore
import com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository
import com.solviria.eventsthatflow.domain.repository.AskQuestionRepository
import com.solviria.eventsthatflow.domain.repository.AttendeeCheckInConfigRepository
import com.solviria.eventsthatflow.domain.repository.AttendeeSignInQueueRepository
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.domain.repository.CompanyTeamRepository
import com.solviria.eventsthatflow.domain.repository.ContentRepository
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.CustomFieldsRepository
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.domain.repository.DigitalPrintRepository
import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository
import com.solviria.eventsthatflow.domain.repository.EventQuestionRepository
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.domain.repository.ExploreCategoryRepository
import com.solviria.eventsthatflow.domain.repository.ExploreVenueDetailsRepository
import com.solviria.eventsthatflow.domain.repository.FacilitatorRepository
import com.solviria.eventsthatflow.domain.repository.FeedRepository
import com.solviria.eventsthatflow.domain.repository.GalleryRepository
import com.solviria.eventsthatflow.domain.repository.HomeSectionLinkRepository
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.domain.repository.InteractiveVideoRepository
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.domain.repository.JobRepository
import com.solviria.eventsthatflow.domain.repository.LeadSurveyRepository
import com.solviria.eventsthatflow.domain.repository.LocationRepository
import com.solviria.eventsthatflow.domain.repository.MapWithoutLocationRepository
import com.solviria.eventsthatflow.domain.repository.MaterialAttachmentRepository
import com.solviria.eventsthatflow.domain.repository.MessageNotificationRepository
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.PodcastRepository
import com.solviria.eventsthatflow.domain.repository.ProcessScanRepository
import com.solviria.eventsthatflow.domain.repository.QuestionSetRepository
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarAdminRepository
import com.solviria.eventsthatflow.domain.repository.SeminarInvitationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarItemRepository
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarPresentationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.domain.repository.UpdateRoomReservationParticipationStatusRepository
import com.solviria.eventsthatflow.domain.repository.UpgradeNotificationRepository
import com.solviria.eventsthatflow.domain.repository.UserByBarcodeRepository
import com.solviria.eventsthatflow.domain.repository.UserPhotoRepository
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.domain.repository.UserSeminarProfileRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.domain.repository.WeatherDarkSkyRepository
import com.solviria.eventsthatflow.domain.repository.ars.ArsRepository
import com.solviria.eventsthatflow.domain.repository.companies.CompaniesRepository
import com.solviria.eventsthatflow.domain.repository.compete.CompeteTeamsRepository
import com.solviria.eventsthatflow.domain.repository.compete.ScoreboardRepository
import com.solviria.eventsthatflow.domain.repository.event.CreateSeminarRepository
import com.solviria.eventsthatflow.domain.repository.event.RealLocationRepository
import com.solviria.eventsthatflow.domain.repository.materials.DownloadMaterialsRepository
import com.solviria.eventsthatflow.domain.repository.unsplash.PresentationContentRepository
import com.solviria.eventsthatflow.domain.repository.unsplash.UnsplashRepository

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import com.solviria.eventsthatflow.data.repository.AppointmentRoomsReservationDataRepository
import com.solviria.eventsthatflow.data.repository.AskQuestionDataRepository
import com.solviria.eventsthatflow.data.repository.AttendeeCheckInConfigDataRepository
import com.solviria.eventsthatflow.data.repository.AttendeeSignInQueueDataRepository
import com.solviria.eventsthatflow.data.repository.BaseSearchDataRepository
import com.solviria.eventsthatflow.data.repository.CatalogDataRepository
import com.solviria.eventsthatflow.data.repository.CompanyTeamDataRepository
import com.solviria.eventsthatflow.data.repository.CompeteTeamsDataRepository
import com.solviria.eventsthatflow.data.repository.ContentDataRepository
import com.solviria.eventsthatflow.data.repository.CurrentUserProfileDataRepository
import com.solviria.eventsthatflow.data.repository.CustomFieldsDataRepository
import com.solviria.eventsthatflow.data.repository.CustomerAttendanceDataRepository
import com.solviria.eventsthatflow.data.repository.CustomersDataRepository
import com.solviria.eventsthatflow.data.repository.EventDataRepository
import com.solviria.eventsthatflow.data.repository.EventElectiveDataRepository
import com.solviria.eventsthatflow.data.repository.EventQuestionDataRepository
import com.solviria.eventsthatflow.data.repository.ExploreCategoryDataRepository
import com.solviria.eventsthatflow.data.repository.ExploreVenueDetailsDataRepository
import com.solviria.eventsthatflow.data.repository.FacilitatorDataRepository
import com.solviria.eventsthatflow.data.repository.GalleryDataRepository
import com.solviria.eventsthatflow.data.repository.HomeSectionDataRepository
import com.solviria.eventsthatflow.data.repository.InteractiveVideoDataRepository
import com.solviria.eventsthatflow.data.repository.IpadDataDataRepository
import com.solviria.eventsthatflow.data.repository.JobDataRepository
import com.solviria.eventsthatflow.data.repository.LeadSurveyDataRepository
import com.solviria.eventsthatflow.data.repository.LocationDataRepository
import com.solviria.eventsthatflow.data.repository.MaterialAttachmentDataRepository
import com.solviria.eventsthatflow.data.repository.MessageNotificationDataRepository
import com.solviria.eventsthatflow.data.repository.NotificationDataRepository
import com.solviria.eventsthatflow.data.repository.PodcastDataRepository
import com.solviria.eventsthatflow.data.repository.ProcessScanDataRepository
import com.solviria.eventsthatflow.data.repository.QuestionSetDataRepository
import com.solviria.eventsthatflow.data.repository.ReservationDataRepository
import com.solviria.eventsthatflow.data.repository.ScoreboardDataRepository
import com.solviria.eventsthatflow.data.repository.SeminarAdminDataRepository
import com.solviria.eventsthatflow.data.repository.SeminarDataRepository
import com.solviria.eventsthatflow.data.repository.SeminarInvitationDataRepository
import com.solviria.eventsthatflow.data.repository.SeminarItemDataRepository
import com.solviria.eventsthatflow.data.repository.SeminarLocationsDataRepository
import com.solviria.eventsthatflow.data.repository.SeminarTeamDataRepository
import com.solviria.eventsthatflow.data.repository.UnsplashDataRepository
import com.solviria.eventsthatflow.data.repository.UpdateRoomReservationParticipationStatusDataRepository
import com.solviria.eventsthatflow.data.repository.UpgradeNotificationDataRepository
import com.solviria.eventsthatflow.data.repository.UserByBarcodeDataRepository
import com.solviria.eventsthatflow.data.repository.UserPhotoDataRepository
import com.solviria.eventsthatflow.data.repository.UserSeminarProfileDataRepository
import com.solviria.eventsthatflow.data.repository.UsersDataRepository
import com.solviria.eventsthatflow.data.repository.WeatherDarkSkyDataRepository
import com.solviria.eventsthatflow.data.repository.ars.ArsDataRepository
import com.solviria.eventsthatflow.data.repository.companies.CompaniesDataRepository
import com.solviria.eventsthatflow.data.repository.event.CreateSeminarDataRepository
import com.solviria.eventsthatflow.data.repository.event.RealLocationDataRepository
import com.solviria.eventsthatflow.data.repository.feed.SeminarFeedDataRepository
import com.solviria.eventsthatflow.data.repository.materials.DownloadMaterialsDataRepository
import com.solviria.eventsthatflow.data.repository.people.SeminarUserDataRepository
import com.solviria.eventsthatflow.data.repository.presentation.PresentationContentDataRepository
import com.solviria.eventsthatflow.data.repository.presentation.SeminarPresentationDataRepository
import com.solviria.eventsthatflow.data.repository.seminar.SeminarEntityItemDataRepository

/**
 * As a Function1<Module, Unit>, the object can be called like a function on a Module, or passed to
 * code that expects such a function. It holds no state between calls. Applying it to a second
 * module saves the same 80 entries there too, as separate definitions with their own Single
 * instances.
 */
internal object RepositoriesModuleDefinitions : Function1<Module, Unit> {
    /**
     * Saves a fixed list of 80 entries, 21 of kind Single and 59 of kind Factory, each built and
     * saved inside its own run block. Koin resolves dependencies when an instance is requested,
     * not while entries are saved. So the order of the blocks does not have to follow the
     * dependency graph, and a repository may be saved before the data source it needs. No
     * repository or data source object is constructed by this method.
     */
    override fun invoke(module: Module) {
        // A null qualifier keys an entry by its class alone, so a plain lookup of that type finds
        // it. Only the two named values further down add a second, separately keyed entry for a
        // type that is already registered.
        val qualifier: Qualifier? = null
        // Each run block gives kind, scope and factory their own scope, so the same local names
        // can be declared again for every entry. The blocks differ only in kind, class, qualifier,
        // definition getter and the number of makeOptions flags.
        run {
            // Single means Koin runs the definition at most once and hands the resulting object to
            // every later request for the same class and qualifier. Any state that object keeps is
            // therefore shared by all of its users.
            val kind = Kind.Single
            // Every entry goes into the module's root scope. It is therefore reachable from a
            // plain Koin lookup without opening a child scope, and a Single here is not tied to
            // any narrower scope's lifetime.
            val scope = module.rootScope
            // In Koin's makeOptions the two flags are override and created-at-start. Passing false
            // for both leaves each to the module's own setting. The empty secondary-type list
            // means this entry answers only a request for SeminarRepository itself, not for any
            // other type the built object may also implement.
            val factory = BeanDefinition(scope, SeminarRepository::class, qualifier, seminarRepository, kind, emptyList(), module.makeOptions(false, false))
            // Until save runs, the BeanDefinition is only a local value that Koin cannot see.
            // Dropping this line from any block silently removes that type from the container, and
            // the failure only appears later as a lookup error.
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This store is a Single, so every object that resolves
            // CurrentUserProfileLocalDataStore holds the same instance and sees whatever it keeps
            // in memory.
            val factory = BeanDefinition(scope, CurrentUserProfileLocalDataStore::class, qualifier, currentUserProfileLocalDataStore, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This is a Single, so the dependencies its definition resolves are fetched once, on
            // first build, and then held for the life of the instance. That holds even when those
            // dependencies come from Factory entries.
            val factory = BeanDefinition(scope, CurrentUserProfileRepository::class, qualifier, currentUserProfileRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            // Factory means Koin runs the definition again on every request. Each caller gets a
            // new UpgradeNotificationRepository, and nothing built by this entry is shared between
            // callers.
            val kind = Kind.Factory
            val scope = module.rootScope
            // Factory entries pass only the override flag to makeOptions, so created-at-start
            // keeps its default. A factory has no shared instance that could be made ahead of a
            // request.
            val factory = BeanDefinition(scope, UpgradeNotificationRepository::class, qualifier, upgradeNotificationRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // Each request builds a new ArsRepository. Its dependencies are shared between those
            // repositories only where the entries they resolve to are singles.
            val factory = BeanDefinition(scope, ArsRepository::class, qualifier, arsRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This is one of the few repository singles in this list. Its definition runs once, so
            // any in-memory state in IpadDataRepository persists across all screens that inject
            // it.
            val factory = BeanDefinition(scope, IpadDataRepository::class, qualifier, ipadDataRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This is a factory, so two classes that each inject SeminarTeamRepository receive two
            // distinct objects.
            val factory = BeanDefinition(scope, SeminarTeamRepository::class, qualifier, seminarTeamRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // Both seminar-user data sources are singles. Every consumer that resolves either type
            // gets one shared instance of it.
            val factory = BeanDefinition(scope, SeminarUserLocalDataSource::class, qualifier, seminarUserLocalDataSource, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            val factory = BeanDefinition(scope, SeminarUserRemoteDataSource::class, qualifier, seminarUserRemoteDataSource, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This entry has no qualifier, so a plain request for UserRepository resolves to it.
            // The company_users entry further down is reached only by naming it.
            val factory = BeanDefinition(scope, UserRepository::class, qualifier, userRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This is a Single. Anything that resolves CompanyUserRemoteDataSource by type, with
            // no qualifier, gets this one instance.
            val factory = BeanDefinition(scope, CompanyUserRemoteDataSource::class, qualifier, companyUserRemoteDataSource, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        // named turns the string into a Koin qualifier. An injection site must pass the same
        // string to reach the entry below. A request without a qualifier gets the unqualified
        // UserRepository, and a request with a different name finds neither.
        val companyUsersQualifier = named("company_users")
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This uses the same UserRepository class and the same userRepository getter as the
            // unqualified entry. Because it is a separate Single, it keeps its own instance. The
            // two keys therefore yield two SeminarUserDataRepository objects, built by
            // createUserRepository from the same unqualified arguments.
            val factory = BeanDefinition(scope, UserRepository::class, companyUsersQualifier, userRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // The remote store, local store and repository for notifications are all singles. Each
            // resolves to one shared instance per root scope.
            val factory = BeanDefinition(scope, NotificationRemoteDataStore::class, qualifier, notificationRemoteDataStore, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            val factory = BeanDefinition(scope, NotificationLocalDataStore::class, qualifier, notificationLocalDataStore, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This is a Single, so the NotificationDataRepository built by
            // createNotificationRepository is created once. Its four arguments are fixed at that
            // moment.
            val factory = BeanDefinition(scope, NotificationRepository::class, qualifier, notificationRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This is a factory. Each request runs AttendeeSignInQueueDataRepositoryDefinition
            // again.
            val factory = BeanDefinition(scope, AttendeeSignInQueueRepository::class, qualifier, attendeeSignInQueueRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This is a factory. Each EventRepository request builds a new object through
            // EventDataRepositoryDefinition.
            val factory = BeanDefinition(scope, EventRepository::class, qualifier, eventRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This is a Single, so the arguments its definition resolves, such as a preference
            // holder, are captured once for its whole life.
            val factory = BeanDefinition(scope, UserSeminarProfileRepository::class, qualifier, userSeminarProfileRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This is a Single, built by createUsersRepository the first time UsersRepository is
            // requested.
            val factory = BeanDefinition(scope, UsersRepository::class, qualifier, usersRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This is a Single, so the Weather repository's resolved dependencies, including any
            // context value it receives, are held as long as the root scope.
            val factory = BeanDefinition(scope, WeatherDarkSkyRepository::class, qualifier, weatherDarkSkyRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // The home-section remote and local stores are both singles. Any consumer resolving
            // either type shares one instance of it.
            val factory = BeanDefinition(scope, HomeSectionRemoteDataStore::class, qualifier, homeSectionRemoteDataStore, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            val factory = BeanDefinition(scope, HomeSectionLocalDataStore::class, qualifier, homeSectionLocalDataStore, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // Each request builds a new SeminarPresentationRepository through
            // createSeminarPresentationRepository.
            val factory = BeanDefinition(scope, SeminarPresentationRepository::class, qualifier, seminarPresentationRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // The location remote store and its repository are both factories. Every repository
            // request can also trigger a new remote store, if its definition resolves that type.
            val factory = BeanDefinition(scope, SeminarLocationsRemoteDataStore::class, qualifier, seminarLocationsRemoteDataStore, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, SeminarLocationsRepository::class, qualifier, seminarLocationsRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // The digital-print remote store and repository are both factories, so a new store is
            // built each time it is resolved.
            val factory = BeanDefinition(scope, DigitalPrintRemoteDataStore::class, qualifier, digitalPrintRemoteDataStore, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, DigitalPrintRepository::class, qualifier, digitalPrintRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // The interactive-video store and repository are factories and follow the same
            // per-request rule as the pair above.
            val factory = BeanDefinition(scope, InteractiveVideoRemoteDataStore::class, qualifier, interactiveVideoRemoteDataStore, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, InteractiveVideoRepository::class, qualifier, interactiveVideoRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // The podcast remote source is a factory. A MaterialAttachmentRepository that resolves
            // it receives its own new instance.
            val factory = BeanDefinition(scope, PodcastRemoteDataSource::class, qualifier, podcastRemoteDataSource, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, PodcastRepository::class, qualifier, podcastRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This is a factory built by createDownloadMaterialsRepository. A new object is made
            // on every request.
            val factory = BeanDefinition(scope, DownloadMaterialsRepository::class, qualifier, downloadMaterialsRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, MaterialAttachmentRepository::class, qualifier, materialAttachmentRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This is a Single. Its constructor arguments are resolved once, when it is first
            // built, and then held for good, even when they come from Factory entries.
            val factory = BeanDefinition(scope, HomeSectionRepository::class, qualifier, homeSectionRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // This is a Single. Whatever its definition object resolves is held from the first
            // request onward.
            val factory = BeanDefinition(scope, SeminarItemRepository::class, qualifier, seminarItemRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // Photo, catalog, custom-field and job repositories are all factories, so none of them
            // keeps state between requests.
            val factory = BeanDefinition(scope, UserPhotoRepository::class, qualifier, userPhotoRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, CatalogRepository::class, qualifier, catalogRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, CustomFieldsRepository::class, qualifier, customFieldsRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, JobRepository::class, qualifier, jobRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // The two seminar-feed stores are factories, so each feed repository built by
            // createFeedRepository gets stores of its own.
            val factory = BeanDefinition(scope, SeminarFeedRemoteDataStore::class, qualifier, seminarFeedRemoteDataStore, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, SeminarFeedLocalDataStore::class, qualifier, seminarFeedLocalDataStore, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This is the unqualified FeedRepository entry. A plain lookup of FeedRepository
            // returns a new object from this one.
            val factory = BeanDefinition(scope, FeedRepository::class, qualifier, feedRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        // A request must pass named("company_feed") to reach the entry below. Without a qualifier,
        // the unqualified FeedRepository entry answers instead.
        val companyFeedQualifier = named("company_feed")
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This reuses the feedRepository getter, so it runs createFeedRepository with the same
            // unqualified arguments as the entry above. As a factory, it returns a new object per
            // request.
            val factory = BeanDefinition(scope, FeedRepository::class, companyFeedQualifier, feedRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // From here down to the Giphy source, every entry is a Factory, so each request yields
            // a new object.
            val factory = BeanDefinition(scope, SeminarInvitationRepository::class, qualifier, seminarInvitationRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, ReservationRepository::class, qualifier, reservationRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, AttendeeCheckInConfigRepository::class, qualifier, attendeeCheckInConfigRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This entry registers UpdateRoomReservationParticipationStatusRepository under that
            // interface only. Its definition object decides which class is built.
            val factory = BeanDefinition(scope, UpdateRoomReservationParticipationStatusRepository::class, qualifier, updateRoomReservationParticipationStatusRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, AskQuestionRepository::class, qualifier, askQuestionRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, EventQuestionRepository::class, qualifier, eventQuestionRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, AppointmentRoomsReservationRepository::class, qualifier, appointmentRoomsReservationRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, LocationRepository::class, qualifier, locationRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, CompaniesRepository::class, qualifier, companiesRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, ScoreboardRepository::class, qualifier, scoreboardRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // The customers remote source and repository are both factories. A CustomersRepository
            // resolves a new remote source each time, if its definition asks for that type.
            val factory = BeanDefinition(scope, CustomersRemoteDataSource::class, qualifier, customersRemoteDataSource, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, CustomersRepository::class, qualifier, customersRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This is registered under CustomerAttendanceDataSource, and
            // createCustomerAttendanceDataSource returns a CustomerAttendanceDataRepository for
            // that type. With no secondary types, a lookup by the repository class itself finds
            // nothing here.
            val factory = BeanDefinition(scope, CustomerAttendanceDataSource::class, qualifier, customerAttendanceDataSource, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This is a factory. Its definition is the CreateSeminarRepositoryDefinition object
            // returned by the getter below.
            val factory = BeanDefinition(scope, CreateSeminarRepository::class, qualifier, createSeminarRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, ExploreCategoryRepository::class, qualifier, exploreCategoryRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, HomeSectionLinkRepository::class, qualifier, homeSectionLinkRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, ExploreVenueDetailsRepository::class, qualifier, exploreVenueDetailsRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, FacilitatorRepository::class, qualifier, facilitatorRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, GalleryRepository::class, qualifier, galleryRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, LeadSurveyRepository::class, qualifier, leadSurveyRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // This is a factory for the map repository. Its definition is an object declared
            // elsewhere, not a create function here.
            val factory = BeanDefinition(scope, MapWithoutLocationRepository::class, qualifier, mapWithoutLocationRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, QuestionSetRepository::class, qualifier, questionSetRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, EventElectiveRepository::class, qualifier, eventElectiveRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, UnsplashRepository::class, qualifier, unsplashRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, SeminarAdminRepository::class, qualifier, seminarAdminRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, ContentRepository::class, qualifier, contentRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, PresentationContentRepository::class, qualifier, presentationContentRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // The next six entries use getters that wrap their definition in a lambda instead of
            // returning a reference directly.
            val factory = BeanDefinition(scope, ProcessScanRepository::class, qualifier, processScanRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, UserByBarcodeRepository::class, qualifier, userByBarcodeRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, RealLocationRepository::class, qualifier, realLocationRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, CompeteTeamsRepository::class, qualifier, competeTeamsRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, CompanyTeamRepository::class, qualifier, companyTeamRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, BaseSearchRepository::class, qualifier, baseSearchRepository, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            val factory = BeanDefinition(scope, GiphyRemoteDataSource::class, qualifier, giphyRemoteDataSource, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Factory
            val scope = module.rootScope
            // The registered type is SeminarItemDataStore, even though the create function for it
            // builds a SeminarEntityItemDataRepository. A request for that concrete class does not
            // find this entry.
            val factory = BeanDefinition(scope, SeminarItemDataStore::class, qualifier, seminarItemDataStore, kind, emptyList(), module.makeOptions(false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            // The message-notification local source and repository are singles. The repository,
            // once built, keeps the one local source it resolved.
            val factory = BeanDefinition(scope, MessageNotificationLocalDataSource::class, qualifier, messageNotificationLocalDataSource, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
        run {
            val kind = Kind.Single
            val scope = module.rootScope
            val factory = BeanDefinition(scope, MessageNotificationRepository::class, qualifier, messageNotificationRepository, kind, emptyList(), module.makeOptions(false, false))
            scope.save(factory)
        }
    }

    /**
     * Each property returns a Definition, with the signature (Scope, DefinitionParameters) -> T:
     * a reference to a create function below, or, where the repository needs data sources that no
     * module registers, the definition object that builds them too. Each is read once per invoke.
     */
    internal val seminarRepository: Definition<SeminarRepository>
        get() = SeminarDataRepositoryDefinition

    /**
     * This is bound to createCurrentUserProfileLocalDataStore, so that function is exactly what
     * the Single entry runs on its first request.
     */
    internal val currentUserProfileLocalDataStore: Definition<CurrentUserProfileLocalDataStore>
        get() = ::createCurrentUserProfileLocalDataStore

    /**
     * This points at CurrentUserProfileDataRepositoryFactory, not a create function here.
     * createCurrentUserProfileRepository below shapes this entry only if that object calls it.
     */
    internal val currentUserProfileRepository: Definition<CurrentUserProfileRepository>
        get() = CurrentUserProfileDataRepositoryFactory

    /**
     * This returns UpgradeNotificationDataRepositoryDefinition. Because the entry is a Factory,
     * that object runs on every request.
     */
    internal val upgradeNotificationRepository: Definition<UpgradeNotificationRepository>
        get() = UpgradeNotificationDataRepositoryDefinition

    /**
     * This returns ArsDataRepositoryFactory, so the five-argument createArsRepository below is not
     * referenced by this getter directly.
     */
    internal val arsRepository: Definition<ArsRepository>
        get() = ArsDataRepositoryFactory

    /**
     * This returns IpadDataRepositoryDefinition. It runs once, because the entry that uses it is a
     * Single.
     */
    internal val ipadDataRepository: Definition<IpadDataRepository>
        get() = IpadDataRepositoryDefinition

    /**
     * This returns SeminarTeamRepositoryDefinition, which is run for each request of the Factory
     * entry.
     */
    internal val seminarTeamRepository: Definition<SeminarTeamRepository>
        get() = SeminarTeamRepositoryDefinition

    /**
     * This is bound to createSeminarUserLocalDataSource, so that function builds the shared
     * Single.
     */
    internal val seminarUserLocalDataSource: Definition<SeminarUserLocalDataSource>
        get() = ::createSeminarUserLocalDataSource

    /**
     * This is bound to createSeminarUserRemoteDataSource, which builds the shared Single from
     * three resolved arguments.
     */
    internal val seminarUserRemoteDataSource: Definition<SeminarUserRemoteDataSource>
        get() = ::createSeminarUserRemoteDataSource

    /**
     * invoke reads this getter twice, once for the unqualified entry and once for company_users.
     * Both entries therefore run createUserRepository.
     */
    internal val userRepository: Definition<UserRepository>
        get() = ::createUserRepository

    /**
     * This is bound to createCompanyUserRemoteDataSource. The function runs once, for the Single.
     */
    internal val companyUserRemoteDataSource: Definition<CompanyUserRemoteDataSource>
        get() = ::createCompanyUserRemoteDataSource

    /**
     * This is bound to createNotificationRemoteDataStore.
     */
    internal val notificationRemoteDataStore: Definition<NotificationRemoteDataStore>
        get() = ::createNotificationRemoteDataStore

    /**
     * This is bound to createNotificationLocalDataStore.
     */
    internal val notificationLocalDataStore: Definition<NotificationLocalDataStore>
        get() = ::createNotificationLocalDataStore

    /**
     * This is bound to createNotificationRepository. Its four resolved arguments are captured
     * once, because the entry is a Single.
     */
    internal val notificationRepository: Definition<NotificationRepository>
        get() = ::createNotificationRepository

    /**
     * This returns AttendeeSignInQueueDataRepositoryDefinition, not
     * createAttendeeSignInQueueRepository.
     */
    internal val attendeeSignInQueueRepository: Definition<AttendeeSignInQueueRepository>
        get() = AttendeeSignInQueueDataRepositoryDefinition

    /**
     * This returns EventDataRepositoryDefinition. Changing createEventRepository alone affects
     * this entry only if that object calls it.
     */
    internal val eventRepository: Definition<EventRepository>
        get() = EventDataRepositoryDefinition

    /**
     * This returns UserSeminarProfileDataRepositoryDefinition for the Single entry.
     */
    internal val userSeminarProfileRepository: Definition<UserSeminarProfileRepository>
        get() = UserSeminarProfileDataRepositoryDefinition

    /**
     * This is bound to createUsersRepository, which needs only a users API service from the scope.
     */
    internal val usersRepository: Definition<UsersRepository>
        get() = ::createUsersRepository

    /**
     * This returns WeatherDarkSkyDataRepositoryFactory, an object not shown here.
     */
    internal val weatherDarkSkyRepository: Definition<WeatherDarkSkyRepository>
        get() = WeatherDarkSkyDataRepositoryFactory

    /**
     * This is bound to createHomeSectionRemoteDataStore.
     */
    internal val homeSectionRemoteDataStore: Definition<HomeSectionRemoteDataStore>
        get() = ::createHomeSectionRemoteDataStore

    /**
     * This is bound to createHomeSectionLocalDataStore.
     */
    internal val homeSectionLocalDataStore: Definition<HomeSectionLocalDataStore>
        get() = ::createHomeSectionLocalDataStore

    /**
     * This is bound to createSeminarPresentationRepository. The function runs per request, because
     * the entry is a Factory.
     */
    internal val seminarPresentationRepository: Definition<SeminarPresentationRepository>
        get() = ::createSeminarPresentationRepository

    /**
     * This is bound to createSeminarLocationsRemoteDataStore.
     */
    internal val seminarLocationsRemoteDataStore: Definition<SeminarLocationsRemoteDataStore>
        get() = ::createSeminarLocationsRemoteDataStore

    /**
     * This returns SeminarLocationsDataRepositoryFactory, not createSeminarLocationsRepository.
     */
    internal val seminarLocationsRepository: Definition<SeminarLocationsRepository>
        get() = SeminarLocationsDataRepositoryFactory

    /**
     * This is bound to createDigitalPrintRemoteDataStore.
     */
    internal val digitalPrintRemoteDataStore: Definition<DigitalPrintRemoteDataStore>
        get() = ::createDigitalPrintRemoteDataStore

    /**
     * This is bound to createDigitalPrintRepository, which runs on every request.
     */
    internal val digitalPrintRepository: Definition<DigitalPrintRepository>
        get() = ::createDigitalPrintRepository

    /**
     * This is bound to createInteractiveVideoRemoteDataStore.
     */
    internal val interactiveVideoRemoteDataStore: Definition<InteractiveVideoRemoteDataStore>
        get() = ::createInteractiveVideoRemoteDataStore

    /**
     * This is bound to createInteractiveVideoRepository.
     */
    internal val interactiveVideoRepository: Definition<InteractiveVideoRepository>
        get() = ::createInteractiveVideoRepository

    /**
     * This is bound to createPodcastRemoteDataSource.
     */
    internal val podcastRemoteDataSource: Definition<PodcastRemoteDataSource>
        get() = ::createPodcastRemoteDataSource

    /**
     * This is bound to createPodcastRepository.
     */
    internal val podcastRepository: Definition<PodcastRepository>
        get() = ::createPodcastRepository

    /**
     * This is bound to createDownloadMaterialsRepository.
     */
    internal val downloadMaterialsRepository: Definition<DownloadMaterialsRepository>
        get() = ::createDownloadMaterialsRepository

    /**
     * This is bound to createMaterialAttachmentRepository, which resolves two arguments.
     */
    internal val materialAttachmentRepository: Definition<MaterialAttachmentRepository>
        get() = ::createMaterialAttachmentRepository

    /**
     * This is bound to createHomeSectionRepository, which runs once for the Single.
     */
    internal val homeSectionRepository: Definition<HomeSectionRepository>
        get() = ::createHomeSectionRepository

    /**
     * This returns SeminarItemDataRepositoryDefinition for the Single entry.
     */
    internal val seminarItemRepository: Definition<SeminarItemRepository>
        get() = SeminarItemDataRepositoryDefinition

    /**
     * This returns UserPhotoDataRepositoryDefinition.
     */
    internal val userPhotoRepository: Definition<UserPhotoRepository>
        get() = UserPhotoDataRepositoryDefinition

    /**
     * This returns CatalogDataRepositoryDefinition.
     */
    internal val catalogRepository: Definition<CatalogRepository>
        get() = CatalogDataRepositoryDefinition

    /**
     * This returns CustomFieldsDataRepositoryDefinition.
     */
    internal val customFieldsRepository: Definition<CustomFieldsRepository>
        get() = CustomFieldsDataRepositoryDefinition

    /**
     * This returns JobDataRepositoryDefinition.
     */
    internal val jobRepository: Definition<JobRepository>
        get() = JobDataRepositoryDefinition

    /**
     * This is bound to createSeminarFeedRemoteDataStore.
     */
    internal val seminarFeedRemoteDataStore: Definition<SeminarFeedRemoteDataStore>
        get() = ::createSeminarFeedRemoteDataStore

    /**
     * This is bound to createSeminarFeedLocalDataStore.
     */
    internal val seminarFeedLocalDataStore: Definition<SeminarFeedLocalDataStore>
        get() = ::createSeminarFeedLocalDataStore

    /**
     * invoke reads this twice, once for the unqualified FeedRepository and once for company_feed.
     * Both therefore run createFeedRepository.
     */
    internal val feedRepository: Definition<FeedRepository>
        get() = ::createFeedRepository

    /**
     * This returns SeminarInvitationDataRepositoryFactory, not createSeminarInvitationRepository.
     */
    internal val seminarInvitationRepository: Definition<SeminarInvitationRepository>
        get() = SeminarInvitationDataRepositoryFactory

    /**
     * This returns ReservationDataRepositoryFactory.
     */
    internal val reservationRepository: Definition<ReservationRepository>
        get() = ReservationDataRepositoryFactory

    /**
     * This returns AttendeeCheckInConfigDataRepositoryFactory.
     */
    internal val attendeeCheckInConfigRepository: Definition<AttendeeCheckInConfigRepository>
        get() = AttendeeCheckInConfigDataRepositoryFactory

    /**
     * This returns UpdateRoomReservationParticipationStatusDataRepositoryFactory.
     */
    internal val updateRoomReservationParticipationStatusRepository: Definition<UpdateRoomReservationParticipationStatusRepository>
        get() = UpdateRoomReservationParticipationStatusDataRepositoryFactory

    /**
     * This returns AskQuestionDataRepositoryFactory.
     */
    internal val askQuestionRepository: Definition<AskQuestionRepository>
        get() = AskQuestionDataRepositoryFactory

    /**
     * This returns EventQuestionDataRepositoryFactory.
     */
    internal val eventQuestionRepository: Definition<EventQuestionRepository>
        get() = EventQuestionDataRepositoryFactory

    /**
     * This returns AppointmentRoomsReservationRepositoryDefinition.
     */
    internal val appointmentRoomsReservationRepository: Definition<AppointmentRoomsReservationRepository>
        get() = AppointmentRoomsReservationRepositoryDefinition

    /**
     * This returns LocationRepositoryDefinition.
     */
    internal val locationRepository: Definition<LocationRepository>
        get() = LocationRepositoryDefinition

    /**
     * This returns CompaniesRepositoryDefinition.
     */
    internal val companiesRepository: Definition<CompaniesRepository>
        get() = CompaniesRepositoryDefinition

    /**
     * This returns ScoreboardRepositoryDefinition.
     */
    internal val scoreboardRepository: Definition<ScoreboardRepository>
        get() = ScoreboardRepositoryDefinition

    /**
     * This is bound to createCustomersRemoteDataSource.
     */
    internal val customersRemoteDataSource: Definition<CustomersRemoteDataSource>
        get() = ::createCustomersRemoteDataSource

    /**
     * This is bound to createCustomersRepository.
     */
    internal val customersRepository: Definition<CustomersRepository>
        get() = ::createCustomersRepository

    /**
     * This returns CustomerAttendanceRepositoryDefinition. That object must yield a
     * CustomerAttendanceDataSource for the declared type to hold.
     */
    internal val customerAttendanceDataSource: Definition<CustomerAttendanceDataSource>
        get() = CustomerAttendanceRepositoryDefinition

    /**
     * This returns CreateSeminarRepositoryDefinition.
     */
    internal val createSeminarRepository: Definition<CreateSeminarRepository>
        get() = CreateSeminarRepositoryDefinition

    /**
     * This returns ExploreCategoryRepositoryDefinition.
     */
    internal val exploreCategoryRepository: Definition<ExploreCategoryRepository>
        get() = ExploreCategoryRepositoryDefinition

    /**
     * This returns HomeSectionLinkRepositoryDefinition.
     */
    internal val homeSectionLinkRepository: Definition<HomeSectionLinkRepository>
        get() = HomeSectionLinkRepositoryDefinition

    /**
     * This returns ExploreVenueDetailsRepositoryDefinition.
     */
    internal val exploreVenueDetailsRepository: Definition<ExploreVenueDetailsRepository>
        get() = ExploreVenueDetailsRepositoryDefinition

    /**
     * This returns FacilitatorRepositoryDefinition.
     */
    internal val facilitatorRepository: Definition<FacilitatorRepository>
        get() = FacilitatorRepositoryDefinition

    /**
     * This returns GalleryRepositoryDefinition.
     */
    internal val galleryRepository: Definition<GalleryRepository>
        get() = GalleryRepositoryDefinition

    /**
     * This returns LeadSurveyRepositoryDefinition.
     */
    internal val leadSurveyRepository: Definition<LeadSurveyRepository>
        get() = LeadSurveyRepositoryDefinition

    /**
     * This returns MapWithoutLocationRepositoryDefinition.
     */
    internal val mapWithoutLocationRepository: Definition<MapWithoutLocationRepository>
        get() = MapWithoutLocationRepositoryDefinition

    /**
     * This returns QuestionSetRepositoryDefinition.
     */
    internal val questionSetRepository: Definition<QuestionSetRepository>
        get() = QuestionSetRepositoryDefinition

    /**
     * This returns EventElectiveRepositoryDefinition.
     */
    internal val eventElectiveRepository: Definition<EventElectiveRepository>
        get() = EventElectiveRepositoryDefinition

    /**
     * This returns UnsplashRepositoryDefinition.
     */
    internal val unsplashRepository: Definition<UnsplashRepository>
        get() = UnsplashRepositoryDefinition

    /**
     * This returns SeminarAdminRepositoryDefinition.
     */
    internal val seminarAdminRepository: Definition<SeminarAdminRepository>
        get() = SeminarAdminRepositoryDefinition

    /**
     * This returns ContentRepositoryDefinition.
     */
    internal val contentRepository: Definition<ContentRepository>
        get() = ContentRepositoryDefinition

    /**
     * This returns PresentationContentRepositoryDefinition.
     */
    internal val presentationContentRepository: Definition<PresentationContentRepository>
        get() = PresentationContentRepositoryDefinition

    /**
     * Inside the lambda, this is the Scope doing the resolving and it is the DefinitionParameters.
     * Both are forwarded to ProcessScanDataRepositoryFactory. What that call builds is decided
     * there, not in createProcessScanRepository.
     */
    internal val processScanRepository: Definition<ProcessScanRepository>
        get() = { ProcessScanDataRepositoryFactory(this, it) }

    /**
     * This uses the same forwarding lambda as above, passing scope and parameters to
     * UserByBarcodeDataRepositoryFactory.
     */
    internal val userByBarcodeRepository: Definition<UserByBarcodeRepository>
        get() = { UserByBarcodeDataRepositoryFactory(this, it) }

    /**
     * This forwards scope and parameters to RealLocationDataRepositoryFactory.
     */
    internal val realLocationRepository: Definition<RealLocationRepository>
        get() = { RealLocationDataRepositoryFactory(this, it) }

    /**
     * This forwards scope and parameters to CompeteTeamsDataRepositoryFactory.
     */
    internal val competeTeamsRepository: Definition<CompeteTeamsRepository>
        get() = { CompeteTeamsDataRepositoryFactory(this, it) }

    /**
     * This forwards scope and parameters to CompanyTeamDataRepositoryFactory.
     */
    internal val companyTeamRepository: Definition<CompanyTeamRepository>
        get() = { CompanyTeamDataRepositoryFactory(this, it) }

    /**
     * This forwards scope and parameters to BaseSearchDataRepositoryFactory.
     */
    internal val baseSearchRepository: Definition<BaseSearchRepository>
        get() = { BaseSearchDataRepositoryFactory(this, it) }

    /**
     * This is bound to createGiphyRemoteDataSource.
     */
    internal val giphyRemoteDataSource: Definition<GiphyRemoteDataSource>
        get() = ::createGiphyRemoteDataSource

    /**
     * This forwards to SeminarEntityItemDataRepositoryFactory. For the getter to compile, that
     * call's result must be a SeminarItemDataStore.
     */
    internal val seminarItemDataStore: Definition<SeminarItemDataStore>
        get() = { SeminarEntityItemDataRepositoryFactory(this, it) }

    /**
     * This is bound to createMessageNotificationLocalDataSource, which runs once for the Single.
     */
    internal val messageNotificationLocalDataSource: Definition<MessageNotificationLocalDataSource>
        get() = ::createMessageNotificationLocalDataSource

    /**
     * This is bound to createMessageNotificationRepository, which runs once for the Single.
     */
    internal val messageNotificationRepository: Definition<MessageNotificationRepository>
        get() = ::createMessageNotificationRepository

    /**
     * All constructor arguments are resolved by type with no qualifier. The parameters
     * argument is never read, in this function or in any of the create functions below.
     */
    fun createSeminarRepository(scope: Scope, parameters: DefinitionParameters): SeminarRepository {
        // If seminarEntityPreference and closedSeminarEntityPreference have the same declared
        // type, both receive the single unqualified entry for that type. No qualifier tells them
        // apart.
        return SeminarDataRepository(
            remoteDataStore = scope.get(null, null),
            localDataStore = scope.get(null, null),
            seminarEntityPreference = scope.get(null, null),
            closedSeminarEntityPreference = scope.get(null, null)
        )
    }

    /**
     * This wraps a single resolved user-profile preference. If no entry of that parameter's type
     * is registered, Koin throws when this runs on first request, not at startup.
     */
    fun createCurrentUserProfileLocalDataStore(scope: Scope, parameters: DefinitionParameters): CurrentUserProfileLocalDataStore {
        return CurrentUserProfileLocalDataStore(
            userProfilePreference = scope.get(null, null)
        )
    }

    /**
     * This resolves a local and a remote store by type. Named arguments bind by parameter name, so
     * their order here need not match the constructor.
     */
    fun createCurrentUserProfileRepository(scope: Scope, parameters: DefinitionParameters): CurrentUserProfileRepository {
        return CurrentUserProfileDataRepository(
            localDataStore = scope.get(null, null),
            remoteDataStore = scope.get(null, null)
        )
    }

    /**
     * This needs only an upgrade-notification local source from the scope.
     */
    fun createUpgradeNotificationRepository(scope: Scope, parameters: DefinitionParameters): UpgradeNotificationRepository {
        return UpgradeNotificationDataRepository(
            upgradeNotificationLocalDataSource = scope.get(null, null)
        )
    }

    /**
     * This resolves five sources in one call. Renaming any constructor parameter of
     * ArsDataRepository breaks this call at compile time, because every argument is named.
     */
    fun createArsRepository(scope: Scope, parameters: DefinitionParameters): ArsRepository {
        return ArsDataRepository(firebaseArsListSource = scope.get(null, null), firebaseArsSource = scope.get(null, null), localArsSource = scope.get(null, null), remoteArsSource = scope.get(null, null), arsFirbaseDataSource = scope.get(null, null))
    }

    /**
     * This resolves two stores plus three preference-style values, one of them
     * registerDeviceResultReferences. All are looked up by type alone.
     */
    fun createIpadDataRepository(scope: Scope, parameters: DefinitionParameters): IpadDataRepository {
        return IpadDataDataRepository(
            ipadDataRemoteDataStore = scope.get(null, null),
            ipadDataLocalDataStore = scope.get(null, null),
            authTokenPreference = scope.get(null, null),
            userProfilePreference = scope.get(null, null),
            registerDeviceResultReferences = scope.get(null, null)
        )
    }

    /**
     * This builds a SeminarTeamDataRepository from a local and a remote source.
     */
    fun createSeminarTeamRepository(scope: Scope, parameters: DefinitionParameters): SeminarTeamRepository {
        return SeminarTeamDataRepository(
            localDataSource = scope.get(null, null),
            remoteDataSource = scope.get(null, null)
        )
    }

    /**
     * This gives the local source the StorIO SQLite handle found in the scope. Other local stores
     * here resolve the same type, so they share that handle if its entry is a Single.
     */
    fun createSeminarUserLocalDataSource(scope: Scope, parameters: DefinitionParameters): SeminarUserLocalDataSource {
        return SeminarUserLocalDataSource(
            storIOSQLite = scope.get(null, null)
        )
    }

    /**
     * This resolves two API services and a gson value. Each comes from whichever module registers
     * that type.
     */
    fun createSeminarUserRemoteDataSource(scope: Scope, parameters: DefinitionParameters): SeminarUserRemoteDataSource {
        return SeminarUserRemoteDataSource(seminarApiService = scope.get(null, null), usersApiService = scope.get(null, null), gson = scope.get(null, null))
    }

    /**
     * This returns a SeminarUserDataRepository under the UserRepository interface. Both
     * UserRepository entries run this function, so both get this class built from the same
     * arguments.
     */
    fun createUserRepository(scope: Scope, parameters: DefinitionParameters): UserRepository {
        return SeminarUserDataRepository(
            localDataSource = scope.get(null, null),
            remoteDataSource = scope.get(null, null),
            gson = scope.get(null, null)
        )
    }

    /**
     * This builds the company user source from a single resolved service.
     */
    fun createCompanyUserRemoteDataSource(scope: Scope, parameters: DefinitionParameters): CompanyUserRemoteDataSource {
        return CompanyUserRemoteDataSource(service = scope.get(null, null))
    }

    /**
     * This resolves a message API service and a seminar-admin API service.
     */
    fun createNotificationRemoteDataStore(scope: Scope, parameters: DefinitionParameters): NotificationRemoteDataStore {
        return NotificationRemoteDataStore(messageApiService = scope.get(null, null), seminarAdminApiService = scope.get(null, null))
    }

    /**
     * This builds the notification local store on the shared StorIO SQLite handle.
     */
    fun createNotificationLocalDataStore(scope: Scope, parameters: DefinitionParameters): NotificationLocalDataStore {
        return NotificationLocalDataStore(storIOSQLite = scope.get(null, null))
    }

    /**
     * This also resolves a deep-link handler and gson. Because the entry is a Single, those are
     * captured at first build and never refreshed.
     */
    fun createNotificationRepository(scope: Scope, parameters: DefinitionParameters): NotificationRepository {
        return NotificationDataRepository(
            remoteDataStore = scope.get(null, null),
            localDataStore = scope.get(null, null),
            deepLinkHandler = scope.get(null, null),
            gson = scope.get(null, null)
        )
    }

    /**
     * This builds the sign-in queue repository from a local and a remote source.
     */
    fun createAttendeeSignInQueueRepository(scope: Scope, parameters: DefinitionParameters): AttendeeSignInQueueRepository {
        return AttendeeSignInQueueDataRepository(localDataSource = scope.get(null, null), remoteDataSource = scope.get(null, null))
    }

    /**
     * This builds an EventDataRepository from a local and a remote store.
     */
    fun createEventRepository(scope: Scope, parameters: DefinitionParameters): EventRepository {
        return EventDataRepository(
            localDataStore = scope.get(null, null),
            remoteDataStore = scope.get(null, null)
        )
    }

    /**
     * This pairs a remote store with the user-profile preference.
     */
    fun createUserSeminarProfileRepository(scope: Scope, parameters: DefinitionParameters): UserSeminarProfileRepository {
        return UserSeminarProfileDataRepository(remoteDataStore = scope.get(null, null), userProfilePreference = scope.get(null, null))
    }

    /**
     * This needs only the users API service.
     */
    fun createUsersRepository(scope: Scope, parameters: DefinitionParameters): UsersRepository {
        return UsersDataRepository(usersApiService = scope.get(null, null))
    }

    /**
     * This also resolves a context value from the scope. A context entry must be registered by
     * some module for this to succeed.
     */
    fun createWeatherDarkSkyRepository(scope: Scope, parameters: DefinitionParameters): WeatherDarkSkyRepository {
        return WeatherDarkSkyDataRepository(
            localDataStore = scope.get(null, null),
            remoteDataStore = scope.get(null, null),
            context = scope.get(null, null)
        )
    }

    /**
     * This remote store is given the StorIO SQLite handle as well as its API service.
     */
    fun createHomeSectionRemoteDataStore(scope: Scope, parameters: DefinitionParameters): HomeSectionRemoteDataStore {
        return HomeSectionRemoteDataStore(homeSectionApiService = scope.get(null, null), storIOSQLite = scope.get(null, null))
    }

    /**
     * This builds the home-section local store on the StorIO SQLite handle.
     */
    fun createHomeSectionLocalDataStore(scope: Scope, parameters: DefinitionParameters): HomeSectionLocalDataStore {
        return HomeSectionLocalDataStore(
            storIOSQLite = scope.get(null, null)
        )
    }

    /**
     * This uses short argument names, remote and local, taken from
     * SeminarPresentationDataRepository's constructor.
     */
    fun createSeminarPresentationRepository(scope: Scope, parameters: DefinitionParameters): SeminarPresentationRepository {
        return SeminarPresentationDataRepository(remote = scope.get(null, null), local = scope.get(null, null))
    }

    /**
     * As with the home-section remote store, this gets the SQLite handle alongside its API
     * service.
     */
    fun createSeminarLocationsRemoteDataStore(scope: Scope, parameters: DefinitionParameters): SeminarLocationsRemoteDataStore {
        return SeminarLocationsRemoteDataStore(seminarLocationApiService = scope.get(null, null), storIOSQLite = scope.get(null, null))
    }

    /**
     * This builds a locations repository from local and remote stores.
     */
    fun createSeminarLocationsRepository(scope: Scope, parameters: DefinitionParameters): SeminarLocationsRepository {
        return SeminarLocationsDataRepository(localDataStore = scope.get(null, null), remoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the digital-print remote store from its API service.
     */
    fun createDigitalPrintRemoteDataStore(scope: Scope, parameters: DefinitionParameters): DigitalPrintRemoteDataStore {
        return DigitalPrintRemoteDataStore(digitalPrintApiService = scope.get(null, null))
    }

    /**
     * This takes the DigitalPrintRemoteDataStore registered above.
     */
    fun createDigitalPrintRepository(scope: Scope, parameters: DefinitionParameters): DigitalPrintRepository {
        return DigitalPrintDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the interactive-video remote store from a single resolved service.
     */
    fun createInteractiveVideoRemoteDataStore(scope: Scope, parameters: DefinitionParameters): InteractiveVideoRemoteDataStore {
        return InteractiveVideoRemoteDataStore(service = scope.get(null, null))
    }

    /**
     * This wraps a single remote store.
     */
    fun createInteractiveVideoRepository(scope: Scope, parameters: DefinitionParameters): InteractiveVideoRepository {
        return InteractiveVideoDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the podcast remote source from a single resolved API.
     */
    fun createPodcastRemoteDataSource(scope: Scope, parameters: DefinitionParameters): PodcastRemoteDataSource {
        return PodcastRemoteDataSource(api = scope.get(null, null))
    }

    /**
     * This wraps the podcast remote data store.
     */
    fun createPodcastRepository(scope: Scope, parameters: DefinitionParameters): PodcastRepository {
        return PodcastDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * This resolves an executors holder and a Retrofit value named simpleRetrofit. If several
     * Retrofit-typed values exist, only the unqualified one is used.
     */
    fun createDownloadMaterialsRepository(scope: Scope, parameters: DefinitionParameters): DownloadMaterialsRepository {
        return DownloadMaterialsDataRepository(
            appExecutors = scope.get(null, null),
            simpleRetrofit = scope.get(null, null)
        )
    }

    /**
     * This takes a remote store and a podcast remote source. Each resolves through its own entry.
     */
    fun createMaterialAttachmentRepository(scope: Scope, parameters: DefinitionParameters): MaterialAttachmentRepository {
        return MaterialAttachmentDataRepository(remoteDataStore = scope.get(null, null), remotePodcastRemoteDataSource = scope.get(null, null))
    }

    /**
     * This builds the home-section repository. It runs once, because the entry is a Single.
     */
    fun createHomeSectionRepository(scope: Scope, parameters: DefinitionParameters): HomeSectionRepository {
        return HomeSectionDataRepository(
            localDataStore = scope.get(null, null),
            remoteDataStore = scope.get(null, null)
        )
    }

    /**
     * This builds a SeminarItemDataRepository from local and remote stores.
     */
    fun createSeminarItemRepository(scope: Scope, parameters: DefinitionParameters): SeminarItemRepository {
        return SeminarItemDataRepository(localDataStore = scope.get(null, null), remoteDataStore = scope.get(null, null))
    }

    /**
     * This builds a UserPhotoDataRepository from remote and local stores.
     */
    fun createUserPhotoRepository(scope: Scope, parameters: DefinitionParameters): UserPhotoRepository {
        return UserPhotoDataRepository(remoteDataStore = scope.get(null, null), localDataStore = scope.get(null, null))
    }

    /**
     * This resolves a remote source, the value passed as localeDataSource, and a preferences
     * value.
     */
    fun createCatalogRepository(scope: Scope, parameters: DefinitionParameters): CatalogRepository {
        return CatalogDataRepository(remoteDataSource = scope.get(null, null), localeDataSource = scope.get(null, null), preferences = scope.get(null, null))
    }

    /**
     * This builds a custom-fields repository from one remote store.
     */
    fun createCustomFieldsRepository(scope: Scope, parameters: DefinitionParameters): CustomFieldsRepository {
        return CustomFieldsDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * This resolves one dataSources value by its declared type and passes it whole.
     */
    fun createJobRepository(scope: Scope, parameters: DefinitionParameters): JobRepository {
        return JobDataRepository(dataSources = scope.get(null, null))
    }

    /**
     * This resolves four arguments: the SQLite handle, two API services and gson.
     */
    fun createSeminarFeedRemoteDataStore(scope: Scope, parameters: DefinitionParameters): SeminarFeedRemoteDataStore {
        return SeminarFeedRemoteDataStore(
            storIOSQLite = scope.get(null, null),
            threadsApiService = scope.get(null, null),
            seminarApiService = scope.get(null, null),
            gson = scope.get(null, null)
        )
    }

    /**
     * The local feed store also resolves a current-user-profile use case. That use case must be
     * registered in some module.
     */
    fun createSeminarFeedLocalDataStore(scope: Scope, parameters: DefinitionParameters): SeminarFeedLocalDataStore {
        return SeminarFeedLocalDataStore(storIOSQLite = scope.get(null, null), currentUserProfileUseCase = scope.get(null, null), gson = scope.get(null, null))
    }

    /**
     * This also pulls two use cases, for sending threads and comments, from the scope. A cycle
     * arises if either use case resolves FeedRepository.
     */
    fun createFeedRepository(scope: Scope, parameters: DefinitionParameters): FeedRepository {
        return SeminarFeedDataRepository(
            remoteDataStore = scope.get(null, null),
            localDataStore = scope.get(null, null),
            gson = scope.get(null, null),
            sendThreadUseCase = scope.get(null, null),
            sendCommentUseCase = scope.get(null, null)
        )
    }

    /**
     * This builds an invitation repository from one remote source.
     */
    fun createSeminarInvitationRepository(scope: Scope, parameters: DefinitionParameters): SeminarInvitationRepository {
        return SeminarInvitationDataRepository(seminarInvitationRemoteDataSource = scope.get(null, null))
    }

    /**
     * This resolves four sources: local and remote reservation data, plus local and remote notes.
     */
    fun createReservationRepository(scope: Scope, parameters: DefinitionParameters): ReservationRepository {
        return ReservationDataRepository(localDataSource = scope.get(null, null), remoteDataSource = scope.get(null, null), notesRemoteDataSource = scope.get(null, null), notesLocalDataSource = scope.get(null, null))
    }

    /**
     * This builds a check-in config repository from one remote source.
     */
    fun createAttendeeCheckInConfigRepository(scope: Scope, parameters: DefinitionParameters): AttendeeCheckInConfigRepository {
        return AttendeeCheckInConfigDataRepository(remoteDataSource = scope.get(null, null))
    }

    /**
     * This builds the participation-status repository from local and remote sources.
     */
    fun createUpdateRoomReservationParticipationStatusRepository(scope: Scope, parameters: DefinitionParameters): UpdateRoomReservationParticipationStatusRepository {
        return UpdateRoomReservationParticipationStatusDataRepository(localDataSource = scope.get(null, null), remoteDataSource = scope.get(null, null))
    }

    /**
     * This builds the ask-question repository from local and remote sources.
     */
    fun createAskQuestionRepository(scope: Scope, parameters: DefinitionParameters): AskQuestionRepository {
        return AskQuestionDataRepository(localDataSource = scope.get(null, null), remoteDataSource = scope.get(null, null))
    }

    /**
     * The constructor parameter here is named mRemoteDataStore, so the named argument must match
     * it exactly.
     */
    fun createEventQuestionRepository(scope: Scope, parameters: DefinitionParameters): EventQuestionRepository {
        return EventQuestionDataRepository(mRemoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the appointment-rooms repository from one remote store.
     */
    fun createAppointmentRoomsReservationRepository(scope: Scope, parameters: DefinitionParameters): AppointmentRoomsReservationRepository {
        return AppointmentRoomsReservationDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the location repository from one remote source.
     */
    fun createLocationRepository(scope: Scope, parameters: DefinitionParameters): LocationRepository {
        return LocationDataRepository(remoteDataSource = scope.get(null, null))
    }

    /**
     * This resolves an executors holder and three stores, one of them backed by shared preferences
     * judging by its parameter name.
     */
    fun createCompaniesRepository(scope: Scope, parameters: DefinitionParameters): CompaniesRepository {
        return CompaniesDataRepository(appExecutors = scope.get(null, null), remoteDataStore = scope.get(null, null), localDataStore = scope.get(null, null), sharedPrefDataStore = scope.get(null, null))
    }

    /**
     * This builds a scoreboard repository from remote and local sources.
     */
    fun createScoreboardRepository(scope: Scope, parameters: DefinitionParameters): ScoreboardRepository {
        return ScoreboardDataRepository(remoteSource = scope.get(null, null), localSource = scope.get(null, null))
    }

    /**
     * This builds the customers remote source from a customers API service and a users API
     * service.
     */
    fun createCustomersRemoteDataSource(scope: Scope, parameters: DefinitionParameters): CustomersRemoteDataSource {
        return CustomersRemoteDataSource(customersApiService = scope.get(null, null), usersApiService = scope.get(null, null))
    }

    /**
     * Like createJobRepository, this resolves a single dataSources value by type.
     */
    fun createCustomersRepository(scope: Scope, parameters: DefinitionParameters): CustomersRepository {
        return CustomersDataRepository(dataSources = scope.get(null, null))
    }

    /**
     * The return type is CustomerAttendanceDataSource, while the object built is a
     * CustomerAttendanceDataRepository. That class must therefore be usable as that data source
     * type.
     */
    fun createCustomerAttendanceDataSource(scope: Scope, parameters: DefinitionParameters): CustomerAttendanceDataSource {
        return CustomerAttendanceDataRepository(localDataSource = scope.get(null, null), remoteDataSource = scope.get(null, null))
    }

    /**
     * The remote argument is resolved by its declared type, with no qualifier.
     */
    fun createCreateSeminarRepository(scope: Scope, parameters: DefinitionParameters): CreateSeminarRepository {
        return CreateSeminarDataRepository(remote = scope.get(null, null))
    }

    /**
     * This builds an explore-category repository from one remote store.
     */
    fun createExploreCategoryRepository(scope: Scope, parameters: DefinitionParameters): ExploreCategoryRepository {
        return ExploreCategoryDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the home-section link repository from a link local store only.
     */
    fun createHomeSectionLinkRepository(scope: Scope, parameters: DefinitionParameters): HomeSectionLinkRepository {
        return HomeSectionLinkDataRepository(linkLocalDataStore = scope.get(null, null))
    }

    /**
     * This builds the venue-details repository from one remote store.
     */
    fun createExploreVenueDetailsRepository(scope: Scope, parameters: DefinitionParameters): ExploreVenueDetailsRepository {
        return ExploreVenueDetailsDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the facilitator repository from remote and local stores.
     */
    fun createFacilitatorRepository(scope: Scope, parameters: DefinitionParameters): FacilitatorRepository {
        return FacilitatorDataRepository(remoteDataStore = scope.get(null, null), localDataStore = scope.get(null, null))
    }

    /**
     * This builds the gallery repository from local and remote sources.
     */
    fun createGalleryRepository(scope: Scope, parameters: DefinitionParameters): GalleryRepository {
        return GalleryDataRepository(local = scope.get(null, null), remote = scope.get(null, null))
    }

    /**
     * This builds the lead-survey repository from one remote store.
     */
    fun createLeadSurveyRepository(scope: Scope, parameters: DefinitionParameters): LeadSurveyRepository {
        return LeadSurveyDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * The parameters here are named mRemoteDataStore and mLocalDataStore.
     */
    fun createMapWithoutLocationRepository(scope: Scope, parameters: DefinitionParameters): MapWithoutLocationRepository {
        return MapWithoutLocationDataRepository(mRemoteDataStore = scope.get(null, null), mLocalDataStore = scope.get(null, null))
    }

    /**
     * This builds the question-set repository from remote and local stores.
     */
    fun createQuestionSetRepository(scope: Scope, parameters: DefinitionParameters): QuestionSetRepository {
        return QuestionSetDataRepository(remoteDataStore = scope.get(null, null), localDataStore = scope.get(null, null))
    }

    /**
     * This builds the elective repository from one remote store.
     */
    fun createEventElectiveRepository(scope: Scope, parameters: DefinitionParameters): EventElectiveRepository {
        return EventElectiveDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the Unsplash repository from one remote value.
     */
    fun createUnsplashRepository(scope: Scope, parameters: DefinitionParameters): UnsplashRepository {
        return UnsplashDataRepository(remote = scope.get(null, null))
    }

    /**
     * This builds the seminar-admin repository from one remote source.
     */
    fun createSeminarAdminRepository(scope: Scope, parameters: DefinitionParameters): SeminarAdminRepository {
        return SeminarAdminDataRepository(remoteDataSource = scope.get(null, null))
    }

    /**
     * This builds the content repository from one remote store.
     */
    fun createContentRepository(scope: Scope, parameters: DefinitionParameters): ContentRepository {
        return ContentDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the presentation-content repository from one remote store.
     */
    fun createPresentationContentRepository(scope: Scope, parameters: DefinitionParameters): PresentationContentRepository {
        return PresentationContentDataRepository(remoteDataStore = scope.get(null, null))
    }

    /**
     * The constructor parameters are named remoteDateSource and localDateSource, and the named
     * arguments must match them as written.
     */
    fun createProcessScanRepository(scope: Scope, parameters: DefinitionParameters): ProcessScanRepository {
        return ProcessScanDataRepository(remoteDateSource = scope.get(null, null), localDateSource = scope.get(null, null))
    }

    /**
     * This builds the barcode lookup repository from one remote source.
     */
    fun createUserByBarcodeRepository(scope: Scope, parameters: DefinitionParameters): UserByBarcodeRepository {
        return UserByBarcodeDataRepository(remoteDataSource = scope.get(null, null))
    }

    /**
     * This builds the real-location repository from one remote value.
     */
    fun createRealLocationRepository(scope: Scope, parameters: DefinitionParameters): RealLocationRepository {
        return RealLocationDataRepository(remote = scope.get(null, null))
    }

    /**
     * This builds the compete-teams repository from local and remote values.
     */
    fun createCompeteTeamsRepository(scope: Scope, parameters: DefinitionParameters): CompeteTeamsRepository {
        return CompeteTeamsDataRepository(local = scope.get(null, null), remote = scope.get(null, null))
    }

    /**
     * This builds the company-team repository from local and remote sources.
     */
    fun createCompanyTeamRepository(scope: Scope, parameters: DefinitionParameters): CompanyTeamRepository {
        return CompanyTeamDataRepository(localDataSource = scope.get(null, null), remoteDataSource = scope.get(null, null))
    }

    /**
     * This builds the base-search repository from a local store only.
     */
    fun createBaseSearchRepository(scope: Scope, parameters: DefinitionParameters): BaseSearchRepository {
        return BaseSearchDataRepository(localDataStore = scope.get(null, null))
    }

    /**
     * This builds the Giphy remote source from a single resolved API.
     */
    fun createGiphyRemoteDataSource(scope: Scope, parameters: DefinitionParameters): GiphyRemoteDataSource {
        return GiphyRemoteDataSource(api = scope.get(null, null))
    }

    /**
     * This returns a SeminarEntityItemDataRepository under the SeminarItemDataStore type, built
     * from a local and a remote item store.
     */
    fun createSeminarItemDataStore(scope: Scope, parameters: DefinitionParameters): SeminarItemDataStore {
        return SeminarEntityItemDataRepository(seminarItemLocalDataStore = scope.get(null, null), seminarItemRemoteDataStore = scope.get(null, null))
    }

    /**
     * This builds the message-notification local source on a resolved database value, not on the
     * StorIO handle used by the other local stores.
     */
    fun createMessageNotificationLocalDataSource(scope: Scope, parameters: DefinitionParameters): MessageNotificationLocalDataSource {
        return MessageNotificationLocalDataSource(
            database = scope.get(null, null)
        )
    }

    /**
     * This pairs executors with the local source. Both are captured once, because the entry that
     * runs this is a Single.
     */
    fun createMessageNotificationRepository(scope: Scope, parameters: DefinitionParameters): MessageNotificationRepository {
        return MessageNotificationDataRepository(
            appExecutors = scope.get(null, null),
            localDataSource = scope.get(null, null)
        )
    }
}
