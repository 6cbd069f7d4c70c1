/*
 * Registers a Koin singleton for each Retrofit API interface, each built by asking the container
 * for a Retrofit instance and calling its create method on the interface class. Twenty-seven
 * services resolve the unqualified Retrofit and three resolve Retrofit instances by string
 * qualifier. None of those Retrofit instances are declared here, so the module only works when it
 * is loaded into a Koin application alongside a module that declares them. Each service is built
 * lazily the first time it is requested, so a missing Retrofit definition surfaces then rather
 * than when the module is loaded.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.api.service.AppAnalyticsApiService
import com.solviria.eventsthatflow.data.api.service.CatalogApiService
import com.solviria.eventsthatflow.data.api.service.ChatApiService
import com.solviria.eventsthatflow.data.api.service.CompanyApiService
import com.solviria.eventsthatflow.data.api.service.CompeteApiService
import com.solviria.eventsthatflow.data.api.service.ContentApiService
import com.solviria.eventsthatflow.data.api.service.CustomFieldApiService
import com.solviria.eventsthatflow.data.api.service.CustomersApiService
import com.solviria.eventsthatflow.data.api.service.DevelopmentPlanApiService
import com.solviria.eventsthatflow.data.api.service.DigitalPrintApiService
import com.solviria.eventsthatflow.data.api.service.FileDownloadApiService
import com.solviria.eventsthatflow.data.api.service.GiphyApiService
import com.solviria.eventsthatflow.data.api.service.GooglePlacesApiService
import com.solviria.eventsthatflow.data.api.service.HomeSectionApiService
import com.solviria.eventsthatflow.data.api.service.InteractiveVideoApiService
import com.solviria.eventsthatflow.data.api.service.InviteApiService
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.api.service.LeadSurveyApiService
import com.solviria.eventsthatflow.data.api.service.MessageApiService
import com.solviria.eventsthatflow.data.api.service.PodcastsApiService
import com.solviria.eventsthatflow.data.api.service.PromoSiteApiService
import com.solviria.eventsthatflow.data.api.service.QuestionApiService
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.api.service.SeminarCompeteApiService
import com.solviria.eventsthatflow.data.api.service.SeminarCreateApiService
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService
import com.solviria.eventsthatflow.data.api.service.ThreadsApiService
import com.solviria.eventsthatflow.data.api.service.UnsplashApiService
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Holds no state; create is the only entry point, and it builds a fresh Module each time it is
 * called.
 */
object RestServicesModule {

    /**
     * The returned Module does nothing until it is passed to Koin's module list at startup.
     */
    fun create(): Module =
        module {
            // These services use the unqualified Retrofit instance
            single<SeminarApiService> { get<Retrofit>().create(SeminarApiService::class.java) }
            single<UsersApiService> { get<Retrofit>().create(UsersApiService::class.java) }
            single<MessageApiService> { get<Retrofit>().create(MessageApiService::class.java) }
            single<AppAnalyticsApiService> { get<Retrofit>().create(AppAnalyticsApiService::class.java) }
            single<CatalogApiService> { get<Retrofit>().create(CatalogApiService::class.java) }
            single<ChatApiService> { get<Retrofit>().create(ChatApiService::class.java) }
            single<CompeteApiService> { get<Retrofit>().create(CompeteApiService::class.java) }
            single<CustomersApiService> { get<Retrofit>().create(CustomersApiService::class.java) }
            single<DevelopmentPlanApiService> { get<Retrofit>().create(DevelopmentPlanApiService::class.java) }
            single<DigitalPrintApiService> { get<Retrofit>().create(DigitalPrintApiService::class.java) }
            // Like every line in this group, this shares the unqualified instance's base URL,
            // converters and interceptors, so changing that Retrofit definition affects all of
            // these services together.
            single<HomeSectionApiService> { get<Retrofit>().create(HomeSectionApiService::class.java) }
            single<InteractiveVideoApiService> { get<Retrofit>().create(InteractiveVideoApiService::class.java) }
            single<IpadDataApiService> { get<Retrofit>().create(IpadDataApiService::class.java) }
            single<LeadSurveyApiService> { get<Retrofit>().create(LeadSurveyApiService::class.java) }
            single<PromoSiteApiService> { get<Retrofit>().create(PromoSiteApiService::class.java) }
            single<QuestionApiService> { get<Retrofit>().create(QuestionApiService::class.java) }
            single<SeminarAdminApiService> { get<Retrofit>().create(SeminarAdminApiService::class.java) }
            single<SeminarLocationApiService> { get<Retrofit>().create(SeminarLocationApiService::class.java) }
            single<InviteApiService> { get<Retrofit>().create(InviteApiService::class.java) }
            single<PodcastsApiService> { get<Retrofit>().create(PodcastsApiService::class.java) }
            single<ThreadsApiService> { get<Retrofit>().create(ThreadsApiService::class.java) }
            single<SeminarCompeteApiService> { get<Retrofit>().create(SeminarCompeteApiService::class.java) }
            single<SeminarCreateApiService> { get<Retrofit>().create(SeminarCreateApiService::class.java) }
            // Unsplash goes through the unqualified instance too, so its requests are built
            // against that same base URL and client.
            single<UnsplashApiService> { get<Retrofit>().create(UnsplashApiService::class.java) }
            single<CustomFieldApiService> { get<Retrofit>().create(CustomFieldApiService::class.java) }
            single<ContentApiService> { get<Retrofit>().create(ContentApiService::class.java) }

            // File download, Google Places and Giphy use named Retrofit instances
            single<FileDownloadApiService> {
                // The qualifier string must exactly match the name used where this Retrofit is
                // declared. A mismatch fails only when FileDownloadApiService is first resolved,
                // not at startup.
                get<Retrofit>(named("simple_retrofit"))
                    .create(FileDownloadApiService::class.java)
            }
            single<GooglePlacesApiService> {
                // Resolves a separate Retrofit instance registered under this name, so Places
                // calls use that instance's configuration rather than the unqualified one's.
                get<Retrofit>(named("google_places_key"))
                    .create(GooglePlacesApiService::class.java)
            }
            // Although it sits among the qualified definitions, CompanyApiService resolves the
            // unqualified Retrofit, the same as the first group.
            single<CompanyApiService> { get<Retrofit>().create(CompanyApiService::class.java) }
            single<GiphyApiService> {
                // Giphy gets its own qualified Retrofit instance, so a change to the default
                // instance does not reach this service.
                get<Retrofit>(named("giphy_retrofit_key"))
                    .create(GiphyApiService::class.java)
            }

        }
    }
