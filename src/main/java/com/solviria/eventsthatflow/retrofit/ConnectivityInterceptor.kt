/*
 * OkHttp interceptor that fails a call before it is sent when the device is offline, throwing
 * NoInternetConnectionException, which reaches callers as an IOException.
 */
package com.solviria.eventsthatflow.retrofit

import android.content.Context

import com.solviria.eventsthatflow.utils.extention.isOnline

import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        if (!context.isOnline()) {
            throw NoInternetConnectionException()
        }

        var request = chain.request()

        request = request.newBuilder()
                .build()

        return chain.proceed(request)
    }

}
