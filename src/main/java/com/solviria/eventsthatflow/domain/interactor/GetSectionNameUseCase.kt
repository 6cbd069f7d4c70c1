/*
 * Looks up a section title by code in the local SQLite store through StorIO. It first checks
 * seminar_wheels and falls back to company_wheels. A company row is copied field by field into a
 * SeminarWheelEntity, so callers get one type either way. Queries run on a new thread and results
 * are delivered on the Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.CompanyWheelEntity
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetSectionNameUseCase constructor(private val storIOSQLite: StorIOSQLite) {

    /**
     * map { it.get() } fails when no row matches. onErrorResumeNext turns that failure, and any
     * other query error, into the company lookup.
     */
    fun getTitle(code: String): Single<SeminarWheelEntity> {
        return storIOSQLite.get()
            .`object`(SeminarWheelEntity::class.java)
            .withQuery(Query.builder()
                .table("seminar_wheels")
                .where("seminar_wheel_code = ?")
                .whereArgs(code)
                .build())
            .prepare()
            .asRxSingle()
            .map { it.get() }
            .onErrorResumeNext { getCompanyTitle(code).map { SeminarWheelEntity(it.code, it.name, it.navigationData, it.iconUrl, it.iconCode, it.ordinal, it.parentCode, it.color) } }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * If no company row matches either, this Single errors, and getTitle passes that error on to
     * its subscriber.
     */
    fun getCompanyTitle(code : String) : Single<CompanyWheelEntity> {
        return storIOSQLite.get()
            .`object`(CompanyWheelEntity::class.java)
            .withQuery(Query.builder()
                .table("company_wheels")
                .where("company_wheel_code = ?")
                .whereArgs(code)
                .build())
            .prepare()
            .asRxSingle()
            .map { it.get() }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
