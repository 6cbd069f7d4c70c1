/*
 * Builds live menu streams from two StorIO SQLite tables, one of company wheels and one of seminar
 * wheels, and maps their rows into SeminarWheel models. Each table query emits again when its
 * table changes. Empty results are dropped, and each mapped list is written into WheelMemoryCache
 * as a side effect. run() then keeps only codes that isImplemented accepts, suppresses repeated
 * lists and sorts by ordinal. Both lazy streams are built on first use and reused by later run
 * calls on the same instance.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.CompanyWheelEntity
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import com.solviria.eventsthatflow.data.entity.mapper.WheelDataMapper
import com.solviria.eventsthatflow.domain.model.SeminarWheel
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class GetAppMenuObservableUseCase(
    private val database: StorIOSQLite
) {

    /**
     * The lazy delegate builds this chain once per use case instance, but no sharing operator is
     * applied, so each subscriber runs its own query and its own cache writes.
     */
    private val companyMenuObservable: Observable<List<SeminarWheel>> by lazy {
            // BUFFER keeps every table-change emission instead of dropping any while downstream is
            // busy, and toObservable hands the chain to the Observable operators below.
            database.get()
                .listOfObjects(CompanyWheelEntity::class.java)
                .withQuery(
                    Query.builder()
                        .table("company_wheels")
                        .build()
                )
                .prepare()
                .asRxFlowable(BackpressureStrategy.BUFFER)
                .toObservable().map {
                    // Map generic menu codes to their company counterparts
                    it.forEach { entity ->
                        if (entity.code == HOME_IPHONE) entity.code = COMPANY_HOME
                        if (entity.code == PROFILE_IPHONE) entity.code = COMPANY_PROFILE
                        if (entity.code == EVENTS_IPHONE) entity.code = COMPANY_EVENTS
                        if (entity.code == SUPPORT_IPHONE) entity.code = COMPANY_SUPPORT
                    }
                    // The entities are changed in place and the same list is returned, so
                    // mapCompany sees the rewritten codes; an entity with code HOME_IPHONE is
                    // mapped with COMPANY_HOME, and codes outside the four pairs pass through
                    // unchanged.
                    it
                }
                .filter {
                    // An empty table emits nothing downstream, so the cache keeps its previous
                    // list instead of being cleared, and subscribers of run get no emission.
                    it.isNotEmpty()
                }
                .map {
                    it.map { entity ->
                        WheelDataMapper.mapCompany(entity)
                    }
                }
                .doOnNext {
                    // The cache receives a new mutable copy holding every mapped item, before run
                    // applies isImplemented, and that copy is sorted in place by ordinal.
                    WheelMemoryCache.companyWheels = it.toMutableList()
                    WheelMemoryCache.companyWheels.apply {
                        if (size > 1) sortBy { it.ordinal }
                    }
                }
        }

    /**
     * Same chain as the company stream, except that codes are not rewritten and the result goes to
     * WheelMemoryCache.wheels.
     */
    private val seminarMenuObservable: Observable<List<SeminarWheel>> by lazy {
            database.get()
                .listOfObjects(SeminarWheelEntity::class.java)
                .withQuery(
                    Query.builder()
                        .table("seminar_wheels")
                        .build()
                )
                .prepare()
                .asRxFlowable(BackpressureStrategy.BUFFER)
                .toObservable()
                .filter {
                    it.isNotEmpty()
                }
                .map {
                    it.map { entity ->
                        WheelDataMapper.mapSeminar(entity)
                    }
                }
                .doOnNext {
                    WheelMemoryCache.wheels = it.toMutableList()
                    WheelMemoryCache.wheels.apply {
                        if (size > 1) sortBy { it.ordinal }
                    }
                }
        }

    /**
     * The flag chooses the company stream or the seminar stream, and both branches then apply the
     * same steps in the same order.
     */
    fun run(isForCompany: Boolean): Observable<List<SeminarWheel>> {
        return if (isForCompany)
            companyMenuObservable
                .map {
                    // Items whose code fails isImplemented are removed here, so the list shown can
                    // be shorter than the one written to the cache.
                    it.filter { menuItem ->
                        isImplemented(menuItem.code)
                    }
                }
                .distinctUntilChanged()
                .filter {
                    // If every item was filtered out, nothing is emitted, and the previous menu
                    // stays in effect for the subscriber.
                    it.isNotEmpty()
                }
                .map {
                    it.sortedBy { menuItem -> menuItem.ordinal }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        else
            seminarMenuObservable
                .map {
                    // Same filter, distinct, empty-drop and sort steps as the company branch,
                    // applied to the seminar stream.
                    it.filter { menuItem ->
                        isImplemented(menuItem.code)
                    }
                }
                .distinctUntilChanged()
                .filter {
                    it.isNotEmpty()
                }
                .map {
                    it.sortedBy { menuItem -> menuItem.ordinal }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Codes are compared to entity codes by exact, case-sensitive string equality.
     */
    companion object {

        const val BOOK_ROOM_IPHONE = "BOOK_ROOM_IPHONE"
        const val BOOK_ROOM_IPHONE_ALL = "BOOK_ROOM_IPHONE_ALL"
        const val BOOK_ROOM_IPHONE_MY = "BOOK_ROOM_IPHONE_MY"
        const val SCHEDULE_MY_SCHEDULE = "SCHEDULE_MY_SCHEDULE"
        const val SCHEDULE_SCHEDULE_AT_A_GLANCE = "SCHEDULE_SCHEDULE_AT_A_GLANCE"
        const val SCHEDULE_IPHONE = "SCHEDULE_IPHONE"
        const val PEOPLE_IPHONE = "PEOPLE_IPHONE"
        const val PROFILE_IPHONE = "PROFILE_IPHONE"
        const val LEADERBOARD = "LEADERBOARD"
        const val CUSTOMERS = "CUSTOMERS"
        const val CUSTOMERS_MASTER_LIST = "CUSTOMERS_MASTER_LIST"
        const val CHALLENGES = "CHALLENGES"
        const val CATALOG = "CATALOG"
        const val GALLERY_IPHONE = "GALLERY_IPHONE"
        const val EVENT_FEED_IPHONE = "EVENT_FEED_IPHONE"
        const val LEAD_IPHONE = "LEAD_IPHONE"
        const val MAPS_IPHONE = "MAPS_IPHONE"
        const val COMPETE = "COMPETE"
        const val COMPETE_LEADERBOARD = "COMPETE_LEADERBOARD"
        const val COMPETE_TEAMS = "COMPETE_TEAMS"
        const val COMPETE_COMPETITIONS = "COMPETE_COMPETITIONS"
        const val SPONSORS = "SPONSORS"
        const val SPEAKERS_IPHONE = "SPEAKERS_IPHONE"
        const val HOME_IPHONE = "HOME_IPHONE"
        const val MATERIALS_IPHONE = "MATERIALS_IPHONE"
        const val GUIDES_IPHONE = "GUIDES_IPHONE"
        const val ACTION_VIEW = "ACTION_VIEW"
        const val SUPPORT_IPHONE = "SUPPORT_IPHONE"
        const val EVENTS_IPHONE = "EVENTS_IPHONE"
        const val ActivityFeedCategory_DEFAULT = "ActivityFeedCategory_DEFAULT"

        const val ActivityFeedCategory_COMPANY_DEFAULT = "ActivityFeedCategory_COMPANY_DEFAULT"

        const val COMPANY_HOME = "COMPANY_HOME"

        const val COMPANY_PEOPLE = "COMPANY_PEOPLE"

        const val COMPANY_COLLECTIONS = "COMPANY_COLLECTIONS"
        const val COMPANY_PROFILE = "COMPANY_PROFILE"


        const val COMPANY_EVENTS = "COMPANY_EVENTS"
        const val COMPANY_LIVE_FEED = "COMPANY_LIVE_FEED"
        const val COMPANY_CUSTOMERS = "COMPANY_CUSTOMERS"


        const val COMPANY_SUPPORT = "COMPANY_SUPPORT"
        const val COMPANY_NOTIFICATIONS = "COMPANY_NOTIFICATIONS"
        const val CUSTOMERS_ENGAGEMENTS = "CUSTOMERS_ENGAGEMENTS"
        const val CUSTOMERS_ATTENDANCE = "CUSTOMERS_ATTENDANCE"
        /**
         * Returns true for every code constant declared in this companion object. Otherwise it
         * returns true only if the code parses as a UUID or contains ActivityFeedCategory. For
         * example, SPEAKERS_IPHONE is accepted through the list, ActivityFeedCategory_X is
         * accepted through the substring test, and NEWS is rejected.
         */
        fun isImplemented(code: String): Boolean {
            // UUID.fromString signals a bad format with IllegalArgumentException, so that case
            // becomes false. The parse runs for every code, including codes that the list below
            // already accepts.
            val isUuid = try {
                UUID.fromString(code)
                true
            } catch (exception: IllegalArgumentException) {
                false
            }
            return when (code) {
                BOOK_ROOM_IPHONE,
                BOOK_ROOM_IPHONE_ALL,
                BOOK_ROOM_IPHONE_MY,
                SCHEDULE_MY_SCHEDULE,
                PEOPLE_IPHONE,
                LEAD_IPHONE,
                SCHEDULE_SCHEDULE_AT_A_GLANCE,
                SCHEDULE_IPHONE,
                PROFILE_IPHONE,
                LEADERBOARD,
                CUSTOMERS,
                CUSTOMERS_MASTER_LIST,
                CUSTOMERS_ENGAGEMENTS,
                CUSTOMERS_ATTENDANCE,
                CHALLENGES,
                CATALOG,
                GALLERY_IPHONE,
                EVENT_FEED_IPHONE,
                MAPS_IPHONE,
                COMPETE,
                COMPETE_LEADERBOARD,
                COMPETE_TEAMS,
                COMPETE_COMPETITIONS,
                SPONSORS,
                SPEAKERS_IPHONE,
                HOME_IPHONE,
                MATERIALS_IPHONE,
                GUIDES_IPHONE,
                ACTION_VIEW,
                SUPPORT_IPHONE,
                EVENTS_IPHONE,
                COMPANY_LIVE_FEED,
                COMPANY_HOME,
                COMPANY_PEOPLE,
                COMPANY_COLLECTIONS,
                COMPANY_PROFILE,

                COMPANY_NOTIFICATIONS,
                COMPANY_CUSTOMERS,
                COMPANY_EVENTS,
                COMPANY_SUPPORT,
                ActivityFeedCategory_COMPANY_DEFAULT,
                ActivityFeedCategory_DEFAULT -> true
                else -> isUuid || code.contains("ActivityFeedCategory")
            }
        }
    }
}
