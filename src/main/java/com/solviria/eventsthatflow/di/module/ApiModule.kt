/*
 * Builds the Koin definitions for the app's HTTP stack: one Gson instance, one shared disk cache,
 * a main OkHttp client with its Retrofit, and three named Retrofit instances. The main Retrofit
 * resolves the unqualified OkHttpClient and Gson by type, so each main-API call passes through the
 * credentials, connectivity and header interceptors in that order. The named instances build their
 * own clients inline and share only the Gson and, for two of them, the cache. Every definition is
 * a singleton, created on first lookup and then reused.
 */
package com.solviria.eventsthatflow.di.module

import android.os.Build
import com.google.gson.GsonBuilder
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.api.request.SeminarActivityFeedThreadSave
import com.solviria.eventsthatflow.retrofit.ConnectivityInterceptor
import com.solviria.eventsthatflow.retrofit.CredentialsInterceptor
import com.solviria.eventsthatflow.retrofit.DateDeserializer
import com.solviria.eventsthatflow.retrofit.SeminarActivityFeedThreadSaveSerializer
import com.solviria.eventsthatflow.utils.SeminarUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiModule {

    /**
     * Seconds; applied to the connect, write and read timeouts of every client here except the one
     * behind PROVIDE_NAME_SIMPLE_RETROFIT, which keeps OkHttp's defaults.
     */
    const val TIME_OUT = 60
    /**
     * Qualifier strings; consumers must request the same named(...) value to get these instances
     * instead of the unqualified Retrofit.
     */
    const val PROVIDE_NAME_SIMPLE_RETROFIT = "simple_retrofit"
    const val PROVIDE_NAME_GOOGLE_PLACES_RETROFIT = "google_places_key"
    const val PROVIDE_NAME_GIPHY_RETROFIT = "giphy_retrofit_key"

    fun create() = module {

        single {

            // Application interceptors run in the order added, so CredentialsInterceptor and
            // ConnectivityInterceptor see each request before the last interceptor adds the
            // seminar and User-Agent headers.
            OkHttpClient.Builder()
                .cache(get())
                .addInterceptor(CredentialsInterceptor(logoutManager = get()))
                .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .addInterceptor(ConnectivityInterceptor(context = get()))
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val originalRequest = chain.request()
                        val request = originalRequest.newBuilder()
                        // Read on every request, so the header follows the seminar current when
                        // the call is sent, not when the client was built.
                        val seminarId = SeminarUtils.getSeminarId()
                        // A value of -1 sends the request without the "S" header.
                        if (seminarId != -1L) {
                            // Integer division: seminarId 3456789 gives shard 3, and any id below
                            // 1000000 gives 0.
                            val shardId = seminarId / 1000000
                            request.header("S", shardId.toString())
                        }
                        // App name and display density are read from the Koin Android context on
                        // each request.
                        val applicationName = androidContext().getString(R.string.app_name)
                        val os = "Android"
                        val os_version = Build.VERSION.RELEASE
                        val brand = Build.BRAND
                        val deviceModel = Build.MODEL
                        val scale = androidContext().resources.displayMetrics.density
                        // header() replaces any User-Agent already on the request rather than
                        // adding a second value.
                        request.header("User-Agent", "EVENTAPP: 2.5.000 $applicationName/6909 ($brand $deviceModel; $os $os_version; Scale/$scale)")
                        val requestBuilder = request
                            .method(originalRequest.method, originalRequest.body)
                        return chain.proceed(requestBuilder.build())
                    }
                })
                .build()

        }

        single {

            // Resolves the OkHttpClient above and the Gson below by type; Koin creates definitions
            // lazily, so their order within the module does not matter.
            Retrofit.Builder()
                .baseUrl(AppBuildConfig.ENDPOINT_API)
                .client(get())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .build()

        }

        // Registers DateDeserializer for every java.util.Date field and a custom serializer for
        // SeminarActivityFeedThreadSave; all four Retrofit instances convert through this one
        // Gson.
        single {

            GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateDeserializer())
                .registerTypeAdapter(SeminarActivityFeedThreadSave::class.java, SeminarActivityFeedThreadSaveSerializer())
                .create()

        }

        // 10 * 1024 * 1024 = 10485760 bytes, stored in the File bound under "providedCacheDir";
        // the main client and the two named clients that call get() for a cache share it.
        single { Cache(get(named("providedCacheDir")), (10 * 1024 * 1024).toLong()) }

        // A fresh OkHttpClient with no interceptors, no cache and default timeouts, but the same
        // base URL and Gson as the main Retrofit.
        single(named(PROVIDE_NAME_SIMPLE_RETROFIT)) {
            Retrofit.Builder()
                .baseUrl(AppBuildConfig.ENDPOINT_API)
                .client(OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .build()
        }

        // Separate client without the app's credentials and header interceptors
        single(named(PROVIDE_NAME_GOOGLE_PLACES_RETROFIT)) {
            // The base URL comes from the JVM system property "app.endpoint.places" when set,
            // otherwise the built-in default; Retrofit requires it to end in "/".
            Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                        .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                        .cache(get())
                        .build()
                )
                .baseUrl(System.getProperty("app.endpoint.places", "https://maps.googleapis.com/maps/api/place/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .build()
        }

        // Built like the places instance, with its base URL read from "app.endpoint.giphy" when
        // that property is set.
        single(named(PROVIDE_NAME_GIPHY_RETROFIT)) {
            Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                        .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                        .cache(get())
                        .build()
                )
                .baseUrl(System.getProperty("app.endpoint.giphy", "http://api.giphy.com/v1/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .build()
        }

    }

}
