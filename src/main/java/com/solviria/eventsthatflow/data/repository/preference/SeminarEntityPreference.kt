/*
 * Persists the current seminar as JSON in shared preferences, records its id in a separate long
 * preference, and mirrors its seminar and company wheel lists into WheelMemoryCache and two SQLite
 * tables. set is the write path for the entity: it stores the entity, updates the id, rebuilds
 * both cache lists from mapped wheels, then replaces each table's rows, with every database step
 * running blocking on the calling thread. setAndReturn wraps set in a deferred Single so that this
 * work happens on subscription. Readers follow changes through asObservable, which yields the
 * stored entity or an empty SeminarEntity default.
 */
package com.solviria.eventsthatflow.data.repository.preference

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.CompanyWheelEntity
import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import com.solviria.eventsthatflow.data.entity.mapper.WheelDataMapper
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.assertMainThread
import com.solviria.eventsthatflow.utils.sharedpreference.PrefsUtils

import io.reactivex.Single

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class SeminarEntityPreference(
        rxSharedPreferences: RxSharedPreferences,
        converter: SeminarEntityConverter,
        private val storIOSQLite: StorIOSQLite
) {

    private val profileItems = listOf("EVENTS_IPHONE", "PROFILE_IPHONE", "SUPPORT_IPHONE")

    /**
     * Stored under SEMINAR_KEY through the JSON converter; reads return a fresh empty
     * SeminarEntity when nothing has been saved.
     */
    private val preference = rxSharedPreferences.getObject(SEMINAR_KEY,
            SeminarEntity(), converter)

    /**
     * The id can be read or observed here without deserializing the whole entity; it is only
     * written when the entity's id is non-null, so a null id leaves the previous value in place.
     */
    val seminarId = rxSharedPreferences.getLong(SEMINAR_ID_KEY)

    fun set(value: SeminarEntity?) {
        L.e("start persist seminar", "test_debug")

        // A null value changes nothing: the preferences, the cache and both tables keep their old
        // contents.
        if (value == null) {
            L.d("seminar entity is null")
            return
        }

        // The main-thread check comes after the null check, so a null call returns from any thread
        // without reaching it.
        assertMainThread()

        preference.set(value)

        value.id?.let {
            seminarId.set(it)
        }
        /// update wheel memory cache

        WheelMemoryCache.clean()

        // Both cache lists are rebuilt from this entity alone, so three seminar wheels give a
        // three-item wheels list.
        WheelMemoryCache.wheels = value
                .seminarWheels
                .map { WheelDataMapper.mapSeminar(it) }
                .toMutableList()
        WheelMemoryCache.companyWheels = value
                .companyWheels
                .map { WheelDataMapper.mapCompany(it) }
                .toMutableList()

        // Seminar wheels are written before company wheels; each call empties its table first, so
        // an empty list leaves that table empty.
        storeWheelsToDB(value.seminarWheels)
        storeCompanyWheelsToDB(value.companyWheels)
    }

    fun setAndReturn(value: SeminarEntity): Single<SeminarEntity> {
        // The id is stored at call time, before any subscription; set writes it again when the
        // Single runs.
        value.id?.let {
            seminarId.set(it)
        }

        // Because of defer and create, set runs only on subscription, and again on every further
        // subscription.
        return Single.defer {
            Single.create<SeminarEntity> {
                set(value)
                // Emits the same instance that was passed in.
                it.onSuccess(value)
            }
        }
    }

    /**
     * After this, reads of the entity preference return the default empty SeminarEntity.
     */
    fun delete() {
        preference.delete()
        storIOSQLite.delete()
    }

    /**
     * Emits the stored entity or the default on subscription, then each later change.
     */
    fun asObservable() = preference.asObservable()!!


    private fun storeWheelsToDB(wheels: List<SeminarWheelEntity>) {
        L.e("wheels ${wheels.size}", "test_debug")

        // The table is replaced by delete-all then insert, run as separate blocking calls; the UTC
        // timestamp is written between the two steps.
        storIOSQLite
                .delete()
                .byQuery(
                        DeleteQuery
                                .builder()
                                .table("seminar_wheels")
                                .build()
                )
                .prepare()
                .executeAsBlocking()

        // persist time
        PrefsUtils.getPrefs().edit().putLong("LAST_MENU_UPDATE_DATE",
                DateTime.now().withZone(DateTimeZone.UTC).millis).apply()

        storIOSQLite.put().objects(wheels).prepare().executeAsBlocking()
    }

    private fun storeCompanyWheelsToDB(wheels: List<CompanyWheelEntity>) {
        L.d("menu_debug", "delete and save company menu")

        // Same replace pattern for company_wheels, but without updating the timestamp.
        storIOSQLite
                .delete()
                .byQuery(
                        DeleteQuery
                                .builder()
                                .table("company_wheels")
                                .build()
                )
                .prepare()
                .executeAsBlocking()

        storIOSQLite.put().objects(wheels).prepare().executeAsBlocking()
    }

    class SeminarEntityConverter(private val gson: Gson) : Preference.Converter<SeminarEntity> {
        override fun deserialize(serialized: String): SeminarEntity =
                gson.fromJson<SeminarEntity>(serialized, SeminarEntity::class.java)

        override fun serialize(value: SeminarEntity): String = gson.toJson(value)
    }

    /**
     * SEMINAR_ID_KEY is public so other code can read the same id preference by key.
     */
    companion object {
        val SEMINAR_ID_KEY = "current_seminar_id_key"
        val SEMINAR_LOCATION_KEY = "current_seminar_location_key"
        private val SEMINAR_KEY = "current_seminar_key"
    }
}
