/*
 * Keeps the closed seminar entity in shared preferences as JSON and, next to it, its id as a
 * separate Long preference. Writes go through set or setAndReturn, which update both when the
 * entity has an id. asObservable streams entity changes, and delete clears the entity preference
 * and also calls delete on the StorIOSQLite instance.
 */
package com.solviria.eventsthatflow.data.repository.preference

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable
import io.reactivex.Single

class ClosedSeminarEntityPreference(
        rxSharedPreferences : RxSharedPreferences,
        converter           : SeminarEntityConverter,
        private val storIOSQLite: StorIOSQLite
) {
    companion object {
        private const val SEMINAR_KEY = "closed_seminar_key"
        val SEMINAR_ID_KEY = "closed_seminar_id_key"
        val SEMINAR_LOCATION_KEY = "closed_seminar_location_key"
    }

    private val preference = rxSharedPreferences.getObject(SEMINAR_KEY, SeminarEntity(), converter)
    /**
     * Public Long preference that other code can read or observe directly. It is written only when
     * a stored entity has a non-null id.
     */
    val seminarId = rxSharedPreferences.getLong(SEMINAR_ID_KEY)

    /**
     * A null value is logged and ignored, so previously stored values stay in place.
     */
    fun set(value: SeminarEntity?) {
        if (value == null) {
            L.e("seminar entity is null")
            return
        }
        preference.set(value)
        // Retrieve and save Seminar id here
        value.id?.let {
            seminarId.set(it.toLong())
        }
    }

    /**
     * The writes happen at call time, not on subscription. The Single only hands back the same
     * value.
     */
    fun setAndReturn(value: SeminarEntity): Single<SeminarEntity> {
        preference.set(value)

        value.id?.let {
            seminarId.set(it.toLong())
        }

        return Single.just(value)
    }

    /**
     * Only the entity preference is removed here. seminarId keeps its last value.
     */
    fun delete() {
        preference.delete()
        storIOSQLite.delete()
    }

    /**
     * Emits the current value on subscription, which is a fresh SeminarEntity when unset, then
     * again on each change.
     */
    fun asObservable(): Observable<SeminarEntity> {
        return preference.asObservable()
    }

    class SeminarEntityConverter(private val gson : Gson) : Preference.Converter<SeminarEntity> {
        override fun deserialize(serialized: String): SeminarEntity {
            return gson.fromJson(serialized, SeminarEntity::class.java)
        }

        override fun serialize(value: SeminarEntity): String {
            return gson.toJson(value)
        }
    }

}
