/*
 * Looks up a menu wheel by its navigation data. It searches the company wheels table first and
 * falls back to the seminar wheels table only when no company wheel matches. Both reads are lazily
 * built StorIO Single chains that load the whole table and map each entity through
 * WheelDataMapper, so matching happens in memory rather than in SQL. Company menu codes are
 * rewritten before mapping.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.pushtorefresh.storio3.Optional
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.CompanyWheelEntity
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import com.solviria.eventsthatflow.data.entity.mapper.WheelDataMapper
import com.solviria.eventsthatflow.domain.model.SeminarWheel
import io.reactivex.Single

class FindMenuItemByNavigationDataUseCase(private val database: StorIOSQLite) {

    /**
     * Built on first access and kept for reuse. The rename step changes the loaded entities in
     * place before mapping, so the mapper only ever sees the shared company codes.
     */
    private val companyMenuRequest by lazy {
        database.get()
                .listOfObjects(CompanyWheelEntity::class.java)
                .withQuery(
                        Query.builder()
                                .table("company_wheels")
                                .build())
                .prepare()
                .asRxSingle()
                .map {
                    // Rename the iPhone menu codes to the shared company codes
                    it.forEach {
                        if (it.code == "HOME_IPHONE") it.code = "COMPANY_HOME"
                        if (it.code == "PROFILE_IPHONE") it.code = "COMPANY_PROFILE"
                        if (it.code == "EVENTS_IPHONE") it.code = "COMPANY_EVENTS"
                        if (it.code == "SUPPORT_IPHONE") it.code = "COMPANY_SUPPORT"
                    }
                    it
                }
                .map { it.map { WheelDataMapper.mapCompany(it) } }
    }

    private val seminarMenuRequest by lazy {
        database.get()
                .listOfObjects(SeminarWheelEntity::class.java)
                .withQuery(
                        Query.builder()
                                .table("seminar_wheels")
                                .build())
                .prepare()
                .asRxSingle()
                .map { it.map { WheelDataMapper.mapSeminar(it) } }
    }

    fun run(navigationData: String): Single<Optional<SeminarWheel>> {
        // Company wheels take priority. If both tables hold a wheel with the same navigation data,
        // the company one is returned and the seminar query is never subscribed.
        return companyMenuRequest.flatMap {
                    val optionalSeminarWheel = it.find { it.navigationData == navigationData }
                    if (optionalSeminarWheel != null) {
                        Single.just(Optional.of(optionalSeminarWheel))
                    } else {
                        // find returns the first match in the table's list order, or null when no
                        // seminar wheel matches.
                        seminarMenuRequest.map { Optional.of<SeminarWheel?>(it.find { it.navigationData == navigationData })}
                    }
                }
    }
}
