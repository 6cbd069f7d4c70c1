/*
 * Stores the current user profile as JSON in shared preferences and keeps the user id in a second
 * long preference. The id is written as a side effect of serialization: whenever the library turns
 * a profile into JSON for storage, the converter also stores its userId, so both set and
 * asConsumer update it. delete clears both keys together.
 */
package com.solviria.eventsthatflow.data.repository.preference

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.solviria.eventsthatflow.data.entity.UserProfileEntity

class UserProfilePreference(
        rxSharedPreferences: RxSharedPreferences,
        private val gson: Gson
) {

    /**
     * get returns UserProfileEntity(0L) when nothing is stored; isSet tells that case apart from a
     * saved profile.
     */
    private val userProfilePreference =
            rxSharedPreferences
                    .getObject(PROFILE_PREFERENCE_KEY,
                            UserProfileEntity(0L),
                            UserProfilePreferenceConverter())

    val idPreference = rxSharedPreferences.getLong(USER_ID_PREFERENCE_KEY)

    fun get() = userProfilePreference.get()

    fun set(value: UserProfileEntity) = userProfilePreference.set(value)

    fun isSet() = userProfilePreference.isSet

    fun delete() {
        userProfilePreference.delete()
        idPreference.delete()
    }

    fun asObservable() = userProfilePreference.asObservable()!!

    fun asConsumer() = userProfilePreference.asConsumer()!!

    /**
     * Declared inner so that it can reach this instance's gson and idPreference.
     */
    private inner class UserProfilePreferenceConverter : Preference.Converter<UserProfileEntity> {
        override fun deserialize(serialized: String): UserProfileEntity =
                gson.fromJson<UserProfileEntity>(serialized, UserProfileEntity::class.java)


        override fun serialize(value: UserProfileEntity): String {
            // keep the stored user id in sync with the saved profile
            idPreference.set(value.userId)

            return gson.toJson(value)
        }
    }

    companion object {
        private val USER_ID_PREFERENCE_KEY = "current_user_profile_user_id"
        private val PROFILE_PREFERENCE_KEY = "current_user_profile_key"
    }
}
