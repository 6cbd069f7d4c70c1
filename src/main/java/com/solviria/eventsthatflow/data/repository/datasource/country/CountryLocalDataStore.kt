/*
 * Reads the cached countries from the SQLite "countries" table through StorIO and converts each
 * row into a domain Country.
 */
package com.solviria.eventsthatflow.data.repository.datasource.country

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.CountryEntity
import com.solviria.eventsthatflow.data.entity.mapper.CountryDataMapper
import com.solviria.eventsthatflow.domain.model.Country
import io.reactivex.Observable

class CountryLocalDataStore(private val storIOSQLite: StorIOSQLite) {

    /**
     * The query runs once as a Single and sorts by country_name in SQL. Each CountryEntity is
     * mapped with CountryDataMapper, and the result becomes an Observable that emits one list; an
     * empty table gives an empty list.
     */
    fun countryList(): Observable<List<Country>> = storIOSQLite
            .get()
            .listOfObjects(CountryEntity::class.java)
            .withQuery(Query.builder()
                    .table("countries")
                    .orderBy("country_name")
                    .build())
            .prepare()
            .asRxSingle()
            .map { it.map { CountryDataMapper.transform(it) } }
            .toObservable()

}
