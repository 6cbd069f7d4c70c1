/*
 * Builds a Koin module for the app's local storage, which has two stacks. The first is one private
 * SharedPreferences file wrapped in RxSharedPreferences, with typed preference classes on top. The
 * second is a StorIOSQLite instance produced by a StorIOProvider, which holds every type mapping
 * and its put, get and delete resolvers. Every definition is a single, so each consumer shares one
 * instance per container. Koin resolves get() calls by type, so definition order here does not
 * decide construction order. The seminar preferences depend on StorIOSQLite, so resolving either
 * one builds the whole database graph.
 */
package com.solviria.eventsthatflow.di.module

import android.content.Context
import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.solviria.eventsthatflow.data.database.DatabaseHelper
import com.solviria.eventsthatflow.data.database.StorIOProvider
import com.solviria.eventsthatflow.data.database.storio.ActivityEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.ActivityEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.AllRoomReservationWithEditAllowedEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyAnnouncementListItemEntityRelationDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyAnnouncementListItemEntityRelationGetResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyAnnouncementListItemEntityRelationPutResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyAnnouncementListItemEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.CompanyHomeSectionRelationDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyHomeSectionRelationGetResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyHomeSectionRelationPutResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyHomeSectionRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.ContentLinkEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.EventElectiveEntityRelationDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.EventElectiveEntityRelationGetResolver
import com.solviria.eventsthatflow.data.database.storio.EventElectiveEntityRelationPutResolver
import com.solviria.eventsthatflow.data.database.storio.EventElectiveEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.EventEntityRelationDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.EventEntityRelationGetResolver
import com.solviria.eventsthatflow.data.database.storio.EventEntityRelationPutResolver
import com.solviria.eventsthatflow.data.database.storio.EventEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.HomeSectionLinkEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionLinkEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionRelationDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionRelationGetResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionRelationPutResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.MenuListItemEntityRelationDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.MenuListItemEntityRelationGetResolver
import com.solviria.eventsthatflow.data.database.storio.MenuListItemEntityRelationPutResolver
import com.solviria.eventsthatflow.data.database.storio.MenuListItemEntityRelationTypeMapping
import com.solviria.eventsthatflow.data.database.storio.QuestionEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.QuestionEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.QuestionSetEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.QuestionSetEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.QuestionSetSessionEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.QuestionSetSessionEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.QuestionSetSessionEntityTypeMapper
import com.solviria.eventsthatflow.data.database.storio.RoomReservationUserModelEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.RoomReservationUserModelEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.RoomReservationWithEditAllowedEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.RoomReservationWithEditAllowedEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.RoomReservationWithEditAllowedEntityTypeMapping
import com.solviria.eventsthatflow.data.database.storio.RoomWithReservationEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.RoomWithReservationEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarHomeSectionMaterialGetResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarHomeSectionMaterialPutResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarHomeSectionMaterialTypeMapping
import com.solviria.eventsthatflow.data.database.storio.SeminarModalityEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarModalityEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.reservation.RoomReservationModelEntityDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.reservation.RoomReservationModelEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.reservation.RoomReservationModelEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.reservation.RoomReservationModelEntityTypeMapping
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.repository.preference.ClosedSeminarEntityPreference
import com.solviria.eventsthatflow.data.repository.preference.RegisterDeviceResultReferences
import com.solviria.eventsthatflow.data.repository.preference.SeminarEntityPreference
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference
import com.solviria.eventsthatflow.data.repository.preference.WeatherDarkSkyEntityPreference
import com.solviria.eventsthatflow.utils.helper.DBHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object StorageModule {
    /**
     * Each call returns a new Module. Koin only runs a single's lambda when the definition is
     * first requested, so nothing here opens the preference file or the database until a consumer
     * asks for it.
     */
    fun create() = module {

        // Every preference wrapper below reads and writes this one file. MODE_PRIVATE limits
        // access to this app. Changing the file name would leave previously stored values in the
        // old file, where nothing reads them.
        single {
            androidContext().getSharedPreferences("blueprint_pref", Context.MODE_PRIVATE)
        }

        // Wraps the SharedPreferences single, so every preference class that takes
        // rxSharedPreferences observes and edits the same underlying file.
        single {
            RxSharedPreferences.create(get<SharedPreferences>())
        }

        // The explicit type argument registers the result under StorIOSQLite, which is what get()
        // in the seminar preferences asks for. Resolving it pulls in the StorIOProvider single
        // defined further down and calls provide() once.
        single<StorIOSQLite> {
            get<StorIOProvider>().provide()
        }

        // Its constructor argument is resolved by type from the container.
        single { DBHelper(get()) }

        single {
            // Stores objects in the shared file through rxSharedPreferences, with the gson
            // instance resolved by type doing the serialization.
            UserProfilePreference(
                rxSharedPreferences = get(),
                gson = get()
            )
        }

        single {
            // Same construction as the user profile preference. Both write into the same
            // blueprint_pref file, so their keys must not collide.
            RegisterDeviceResultReferences(
                rxSharedPreferences = get(),
                gson = get()
            )
        }

        single {
            // The converter gets its own get() argument, resolved by the converter's constructor
            // type. Because storIOSQLite is also injected, the first request for this preference
            // builds the full StorIOProvider graph.
            SeminarEntityPreference(
                rxSharedPreferences = get(),
                converter = SeminarEntityPreference.SeminarEntityConverter(get()),
                storIOSQLite = get()
            )
        }

        single {
            // Mirrors the seminar preference but uses its own nested converter class. Both share
            // the one StorIOSQLite single and the one RxSharedPreferences.
            ClosedSeminarEntityPreference(
                rxSharedPreferences = get(),
                converter = ClosedSeminarEntityPreference.SeminarEntityConverter(get()),
                storIOSQLite = get()
            )
        }


        single {
            // This registered instance differs from the RoomReservationUserModelEntityPutResolver
            // built inline for the room reservation mapping inside the StorIOProvider definition.
            // Any state held by one is not seen by the other.
            RoomReservationUserModelEntityPutResolver()
        }

        single {
            // As with the resolver above, this single is distinct from the
            // RoomWithReservationEntityPutResolver created inline in the provider's room
            // reservation mapping.
            RoomWithReservationEntityPutResolver()
        }


        /**
         * Database configurations
         */
        single {
            // Registered as a single because both the home section and company home section get
            // resolvers take it through linkGetResolver = get(), so they share this one instance.
            HomeSectionLinkEntityGetResolver()
        }

        single {
            // Leaf resolvers are kept in local vals rather than Koin singles so one instance can
            // be passed into several mappings. The modality and link resolvers here feed the home
            // section, company home section and seminar material mappings.
            val seminarModalityPutResolver = SeminarModalityEntityPutResolver()
            val homeSectionLinkPutResolver = HomeSectionLinkEntityPutResolver()
            val seminarModalityGetResolver = SeminarModalityEntityGetResolver()

            // Composes the modality and link put resolvers. It is reused by the event and elective
            // mappings, so home sections nested inside events and electives are written through
            // the same code as standalone ones.
            val homeSectionRelationPutResolver = HomeSectionRelationPutResolver(
                seminarModalityPutResolver,
                homeSectionLinkPutResolver
            )
            // Read-side mirror of the put resolver. It uses the modality get resolver above and
            // the HomeSectionLinkEntityGetResolver single from the container.
            val homeSectionRelationGetResolver = HomeSectionRelationGetResolver(
                seminarModalityGetResolver,
                linkGetResolver = get()
            )

            // The question set resolvers wrap fresh question resolvers. They go both into the
            // session mapper and straight into the provider, so question sets saved on their own
            // and inside a session are mapped identically.
            val questionSetPutResolver = QuestionSetEntityPutResolver(QuestionEntityPutResolver())
            val questionSetGetResolver = QuestionSetEntityGetResolver(QuestionEntityGetResolver())

            // Shared by the company announcement and content link mappings
            val contentLinkGetResolver = ContentLinkEntityStorIOSQLiteGetResolver()
            val contentLinkPutResolver = ContentLinkEntityStorIOSQLitePutResolver()

            // DatabaseHelper is built here rather than registered, so this provider is its only
            // owner. The room reservation resolvers are also built inline, separate from the
            // singles above. Only some mappings get a deleteResolver; question set session, room
            // reservation with edit allowed and seminar material are built with put and get
            // resolvers only.
            StorIOProvider(
                databaseHelper = DatabaseHelper(context = get()),
                homeSectionEntityTypeMapping = HomeSectionRelationTypeMapping(
                    putResolver = homeSectionRelationPutResolver,
                    getResolver = homeSectionRelationGetResolver,
                    deleteResolver = HomeSectionRelationDeleteResolver()
                ),
                companyHomeSectionEntityTypeMapping = CompanyHomeSectionRelationTypeMapping(
                    putResolver = CompanyHomeSectionRelationPutResolver(
                        seminarModalityPutResolver,
                        homeSectionLinkPutResolver
                    ),
                    getResolver = CompanyHomeSectionRelationGetResolver(
                        seminarModalityGetResolver,
                        linkGetResolver = get()
                    ),
                    deleteResolver = CompanyHomeSectionRelationDeleteResolver()
                ),
                eventRelationTypeMapping = EventEntityRelationTypeMapping(
                    putResolver = EventEntityRelationPutResolver(homeSectionRelationPutResolver),
                    getResolver = EventEntityRelationGetResolver(homeSectionRelationGetResolver),
                    deleteResolver = EventEntityRelationDeleteResolver()
                ),
                eventElectiveRelationTypeMapping = EventElectiveEntityRelationTypeMapping(
                    putResolver = EventElectiveEntityRelationPutResolver(
                        homeSectionRelationPutResolver
                    ),
                    getResolver = EventElectiveEntityRelationGetResolver(
                        homeSectionRelationGetResolver
                    ),
                    deleteResolver = EventElectiveEntityRelationDeleteResolver()
                ),
                questionSetSessionEntityTypeMapper = QuestionSetSessionEntityTypeMapper(
                    QuestionSetSessionEntityPutResolver(questionSetPutResolver),
                    QuestionSetSessionEntityGetResolver(questionSetGetResolver)
                ),
                roomReservationWithEditAllowedEntityTypeMapping =
                RoomReservationWithEditAllowedEntityTypeMapping(
                    putResolver = RoomReservationWithEditAllowedEntityPutResolver(
                        RoomReservationUserModelEntityPutResolver(), RoomWithReservationEntityPutResolver()
                    ),
                    getResolver = RoomReservationWithEditAllowedEntityGetResolver(
                        RoomReservationUserModelEntityGetResolver(), RoomWithReservationEntityGetResolver()
                    )
                ),
                seminarHomeSectionMaterialTypeMapping = SeminarHomeSectionMaterialTypeMapping(
                    putResolver = SeminarHomeSectionMaterialPutResolver(seminarModalityPutResolver),
                    getResolver = SeminarHomeSectionMaterialGetResolver(seminarModalityGetResolver)
                ),
                questionSetEntityPutResolver = questionSetPutResolver,
                questionSetEntityGetResolver = questionSetGetResolver,
                menuListItemEntityTypeMapping = MenuListItemEntityRelationTypeMapping(
                    putResolver = MenuListItemEntityRelationPutResolver(),
                    getResolver = MenuListItemEntityRelationGetResolver(),
                    deleteResolver = MenuListItemEntityRelationDeleteResolver()
                ),
                companyAnnouncementListItemEntityTypeMapping = CompanyAnnouncementListItemEntityRelationTypeMapping(
                    putResolver = CompanyAnnouncementListItemEntityRelationPutResolver(
                        contentLinkPutResolver
                    ),
                    getResolver = CompanyAnnouncementListItemEntityRelationGetResolver(
                        contentLinkGetResolver
                    ),
                    deleteResolver = CompanyAnnouncementListItemEntityRelationDeleteResolver()
                ),
                contentLinkEntityRelationTypeMapping = ContentLinkEntityRelationTypeMapping(
                    getResolver = contentLinkGetResolver,
                    putResolver = contentLinkPutResolver,
                    deleteResolver = ContentLinkEntityStorIOSQLiteDeleteResolver()
                ),
                roomReservationModelEntityTypeMapping = RoomReservationModelEntityTypeMapping(
                    putResolver = RoomReservationModelEntityPutResolver(),
                    getResolver = RoomReservationModelEntityGetResolver(),
                    deleteResolver = RoomReservationModelEntityDeleteResolver()
                ),
                activityPutResolver = ActivityEntityPutResolver(),
                activityGetResolver = ActivityEntityGetResolver()
            )
        }

        single {
            // Takes a converter but no storIOSQLite, so resolving the weather preference does not
            // trigger construction of the database graph.
            WeatherDarkSkyEntityPreference(
                rxSharedPreferences = get(),
                converter = WeatherDarkSkyEntityPreference.WeatherDarkSkyEntityConverter(get())
            )
        }

        single {
            // Both arguments are resolved by the constructor's parameter types, not by position.
            // Each must match a definition registered in the container, such as the two put
            // resolver singles above, or resolution fails when this single is first requested.
            AllRoomReservationWithEditAllowedEntityPutResolver(
                get(),
                get()
            )
        }
    }
}
