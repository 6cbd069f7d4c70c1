package com.solviria.eventsthatflow.ui.component.login

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.solviria.eventsthatflow.ProgramRun
import com.google.gson.GsonBuilder
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.api.service.PromoSiteApiService
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.retrofit.DateDeserializer
import com.solviria.eventsthatflow.utils.analytics.outside.services.OutsideAnalyticService
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

/**
 * The start and account screens' tests run against one backend stand-in for the whole class
 * loader: AppBuildConfig reads app.endpoint.api once, and registration posts to that address.
 * Koin gets the app's own definitions (di/module/ApiModule, RestServicesModule, AppModule,
 * OutsideAnalyticsModule) for what the presenters inject.
 */
object LoginStandIn {

    val backend: Backend get() = ProgramRun.backend

    /** [apiUrl] other than the stand-in's points the services at an address nothing answers. */
    fun startKoin(apiUrl: String = backend.baseUrl()) {
        val app = RuntimeEnvironment.getApplication()
        // Responses are adapted to RxJava 2 types, and Gson parses Date fields with
        // DateDeserializer.
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()))
            .build()
        // Koin refuses a second start while one is running, so the old context is stopped first;
        // this lets a test restart it with another address.
        stopKoin()
        startKoin {
            androidContext(app)
            modules(module {
                // get() resolves the Context registered by androidContext.
                single { ResProviderImpl(get()) }
                // OutsideAnalyticsModule with both analytics flags off, as AppBuildConfig sets them
                single<Set<OutsideAnalyticService>> { emptySet() }
                single<UsersApiService> { retrofit.create(UsersApiService::class.java) }
                single<IpadDataApiService> { retrofit.create(IpadDataApiService::class.java) }
                single<PromoSiteApiService> { retrofit.create(PromoSiteApiService::class.java) }
            })
        }
    }

    /** Runs the main looper until the answer of a call made on the io scheduler has arrived. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper, where results observed on the main thread are
        // delivered, then sleeps 10 ms so the io thread can progress. After the ten-second
        // deadline, check throws an IllegalStateException.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no answer in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun mailsTo(email: String): List<String> = synchronized(backend.store()) { backend.store().mails.filter { it.startsWith("$email:") } }
}
