/*
 * Stores the auth token entity in shared preferences as a JSON string under one key and reads it
 * back through a Gson-based converter. get returns a default entity when nothing has been stored.
 */
package com.solviria.eventsthatflow.data.repository.preference

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.solviria.eventsthatflow.data.entity.TokenRetrieveEntity

class AuthTokenPreference(rxSharedPreferences: RxSharedPreferences, private val gson: Gson) {
    /**
     * The second argument is the default that get returns while the key is unset.
     */
    private val tokenPreference = rxSharedPreferences.getObject(AUTH_TOKEN_KEY, TokenRetrieveEntity("", null), TokenPreferencesAdapter())

    fun key(): String {
        return tokenPreference.key()
    }

    fun get(): TokenRetrieveEntity {
        return tokenPreference.get()
    }

    fun set(value: TokenRetrieveEntity) {
        tokenPreference.set(value)
    }

    /**
     * Tells a stored token apart from the default that get would return.
     */
    fun isSet(): Boolean {
        return tokenPreference.isSet
    }

    fun delete() {
        tokenPreference.delete()
    }

    /**
     * Inner so it can reach the outer gson instance.
     */
    private inner class TokenPreferencesAdapter : Preference.Converter<TokenRetrieveEntity> {
        override fun deserialize(serialized: String): TokenRetrieveEntity {
            return gson.fromJson<TokenRetrieveEntity>(serialized, TokenRetrieveEntity::class.java)
        }
        override fun serialize(value: TokenRetrieveEntity): String {
            return gson.toJson(value)
        }
    }

    companion object {
        private const val AUTH_TOKEN_KEY = "auth_token_key"

        private const val AUTH_TOKEN_EXPIRES_AT_KEY = "auth_token_expires_at_key"
    }
}
