/*
 * OkHttp authenticator that, when the server refuses a request, retries it with the stored token
 * in the Authorization_Token header, or gives up by returning null.
 */
package com.solviria.eventsthatflow.retrofit

import com.solviria.eventsthatflow.data.repository.preference.AuthTokenPreference

import java.io.IOException

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val authTokenPreference: AuthTokenPreference) : Authenticator {
    companion object {
        private const val AUTHORIZATION_TOKEN = "Authorization_Token"
    }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // Copies the refused request so its method, URL and body are kept and only the token
        // header is set.
        val requestBuilder = response.request.newBuilder()
        if (authTokenPreference.isSet() == true) {
            // get() may yield null, or an object whose token is null; either way the code falls
            // through to return null.
            authTokenPreference.get()?.apply {
                val token = this.token
                // A request refused with this same token is not sent again.
                if (token != null && token != response.request.header(AUTHORIZATION_TOKEN)) {
                    return requestBuilder.header(AUTHORIZATION_TOKEN, token).build()
                }
            }
        }

        // Without a new token to send, the refusal stands.
        return null
    }

}
