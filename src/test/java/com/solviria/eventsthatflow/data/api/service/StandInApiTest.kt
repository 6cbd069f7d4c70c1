/*
 * Gives each test a fresh local backend and calls it the way the app does. A Retrofit with the
 * token interceptor serves the app's services, while plain OkHttp requests built from the same
 * token and Gson cover status codes and raw JSON.
 */
package com.solviria.eventsthatflow.data.api.service

import backend.Backend
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceLogonArgs
import com.solviria.eventsthatflow.retrofit.DateDeserializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.Date

/**
 * Starts the backend stand-in (stubs/backend) for each test and calls it as the app does: the
 * Retrofit set-up of di/module/ApiModule, the token header of retrofit/CredentialsInterceptor, and
 * the app's own API models to read the answers.
 */
abstract class StandInApiTest {

    /**
     * Set in start before each test and stopped in stop after it.
     */
    protected lateinit var backend: Backend
    /**
     * Dates in responses are read with the app's DateDeserializer, and the same Gson serves both
     * Retrofit and the raw calls.
     */
    protected val gson: Gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()
    protected val client = OkHttpClient()
    /**
     * Null until loginAs runs. After that every retrofit() and request() sends it, so the last
     * login decides who the caller is.
     */
    protected var token: String? = null

    @Before
    fun start() {
        // A new backend for each test, so data changed by one test doesn't reach the next.
        backend = Backend.start()
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Logs in through registerDevice and stores the token. A failed login throws at the !! and
     * leaves token unchanged.
     */
    protected fun loginAs(login: String, password: String) {
        token = retrofit().create(IpadDataApiService::class.java)
            .registerDevice(RegisterDeviceLogonArgs(login, password, null, null, "app", null, null)).blockingGet().returnValue!!.tokenData!!.token
    }

    /** Built as ApiModule builds the app's Retrofit, with the token header CredentialsInterceptor adds. */
    protected fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            // As CredentialsInterceptor: the stored token, when there is one, on every call.
            val request = chain.request().newBuilder()
            // Accept is also set only when there is a token, so calls made before login send
            // neither header.
            token?.let { request.header("Authorization", "Token token=\"$it\"").header("Accept", "application/json") }
            chain.proceed(request.build())
        }.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /** A raw call, for what the services can't show (HTTP status, extra headers) or a model too long to build. */
    protected fun request(path: String, body: Any?): Request {
        val builder = Request.Builder().url(backend.baseUrl() + path)
        token?.let { builder.header("Authorization", "Token token=\"$it\"") }
        // Without a body the request stays a GET; with one, it is POSTed as Gson JSON.
        if (body != null) builder.post(gson.toJson(body).toRequestBody("application/json".toMediaType()))
        return builder.build()
    }

    /**
     * Returns only the HTTP status code and closes the response.
     */
    protected fun status(path: String, body: Any?): Int = client.newCall(request(path, body)).execute().use { it.code }

    /**
     * reified T lets the TypeToken capture ApiResult<T> with its real type argument, which a plain
     * type parameter would lose at runtime.
     */
    protected inline fun <reified T> post(path: String, body: Any): ApiResult<T> =
        read(request(path, body), object : TypeToken<ApiResult<T>>() {}.type)

    /**
     * Reads the whole body as a string and parses it with the test Gson into the given type.
     */
    protected fun <T> read(request: Request, type: Type): ApiResult<T> =
        client.newCall(request).execute().use { gson.fromJson(it.body!!.string(), type) }
}
