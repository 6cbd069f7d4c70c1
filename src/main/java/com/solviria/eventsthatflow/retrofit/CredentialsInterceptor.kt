/*
 * OkHttp interceptor that adds a token Authorization header and a JSON Accept header when a token
 * is stored, then ends the user session if the server answers 401 or 403.
 */
package com.solviria.eventsthatflow.retrofit

import android.text.TextUtils

import com.solviria.eventsthatflow.user.LogoutManager
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import java.io.IOException

import okhttp3.Interceptor

class CredentialsInterceptor(private val logoutManager: LogoutManager) : Interceptor {
    companion object {
        private const val AUTHORIZATION = "Authorization"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val original = chain.request()

        val authToken = AuthUtils.getToken()
        val response: okhttp3.Response
        // With no stored token the request goes out unchanged, but its response still passes
        // through the 401/403 check below.
        if (TextUtils.isEmpty(authToken)) {
            response = chain.proceed(original)
        } else {
            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
                    .header(AUTHORIZATION, buildAuthorization(authToken))
                    .header("Accept", "application/json")
                    .method(original.method, original.body)

            val request = requestBuilder.build()
            response = chain.proceed(request)
        }
        // The session is ended only if UserSessionHelper reports a logged-in user; the refused
        // response is still returned unchanged to the caller.
        if (response.code == 401 || response.code == 403) {
            if (UserSessionHelper.isUserLogin()) {
                UserSessionHelper.endUserSession()
            }
        }
        return response
    }

    private fun buildAuthorization(authToken: String?): String {
        // For a stored token abc the header value becomes Token token="abc", with the quotes
        // included.
        return "Token token=\"$authToken\""
    }
}
