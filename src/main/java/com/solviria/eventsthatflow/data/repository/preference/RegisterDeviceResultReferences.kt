/*
 * Persists the device registration result in shared preferences as a Gson JSON string under a
 * single key. It offers plain get, set, isSet and delete, plus an Observable of changes. get
 * returns an empty RegisterDeviceResultEntity while nothing is stored.
 */
package com.solviria.eventsthatflow.data.repository.preference

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.solviria.eventsthatflow.data.entity.RegisterDeviceResultEntity

import io.reactivex.Observable

class RegisterDeviceResultReferences(
        rxSharedPreferences: RxSharedPreferences,
        private val gson: Gson
) {

    companion object {
        const val PREFERENCE_KEY = "REGISTER_DEVICE_RESULT"
    }

    /**
     * The default entity passed here is what get returns and asObservable emits while the key is
     * unset.
     */
    private val preference = rxSharedPreferences.getObject(PREFERENCE_KEY, RegisterDeviceResultEntity(), PreferenceConverter())

    fun get(): RegisterDeviceResultEntity {
        return preference.get()
    }

    fun set(value: RegisterDeviceResultEntity) {
        preference.set(value)
    }

    /**
     * Lets callers tell a real stored result apart from that default.
     */
    fun isSet(): Boolean {
        return preference.isSet
    }

    fun delete() {
        preference.delete()
    }

    /**
     * Emits the current value first, then each later set or delete.
     */
    fun asObservable(): Observable<RegisterDeviceResultEntity> {
        return preference.asObservable()
    }


    /**
     * Inner so it can use the outer gson instance.
     */
    private inner class PreferenceConverter : Preference.Converter<RegisterDeviceResultEntity> {
        override fun deserialize(serialized: String): RegisterDeviceResultEntity {
            return gson.fromJson<RegisterDeviceResultEntity>(serialized, RegisterDeviceResultEntity::class.java)
        }

        override fun serialize(value: RegisterDeviceResultEntity): String {
            return gson.toJson(value)
        }
    }
}
