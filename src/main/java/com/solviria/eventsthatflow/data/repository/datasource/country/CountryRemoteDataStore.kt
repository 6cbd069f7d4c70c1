/*
 * Fetches countries from the remote dictionary endpoint and overwrites the local "countries" table
 * with them. It then emits them as a single list of domain Country objects sorted by name. Caching
 * happens as a side step inside the stream, so the data is only stored when the stream is
 * subscribed and the response holds a returnValue.
 */
package com.solviria.eventsthatflow.data.repository.datasource.country

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.mapper.CountryApiMapper
import com.solviria.eventsthatflow.data.api.service.PromoSiteApiService
import com.solviria.eventsthatflow.domain.model.Country
import io.reactivex.Observable

class CountryRemoteDataStore(private val promoSiteApiService: PromoSiteApiService,
                             private val storIOSQLite: StorIOSQLite) {

    /**
     * The !! on returnValue throws when the response has none, which ends the stream with an error
     * before the table is touched.
     */
    fun countryList(): Observable<List<Country>> = promoSiteApiService
            .getDictionaryDataItems()
            .map { it.returnValue!! }
            .map { it.dictionaryDataItems }
            .map { it.countries }
            .map {
                // Save into cache
                storIOSQLite.delete()
                        .byQuery(DeleteQuery.builder()
                                .table("countries")
                                .build())
                        .prepare()
                        .executeAsBlocking()
                // This runs after the delete, so the table then holds only this response's
                // countries. Both calls block whatever thread the stream runs on.
                storIOSQLite
                        .put()
                        .objects(it.map { CountryApiMapper.transformToEntity(it) })
                        .prepare()
                        .executeAsBlocking()
                // The API list passes on unchanged and is flattened, mapped to Country and
                // gathered by toSortedList into one list ordered by name, with any null name
                // first.
                it
            }
            .flatMapIterable { it }
            .map { CountryApiMapper.transform(it) }
            .toSortedList({ country1, country2 -> compareValues(country1.name, country2.name) })
            .toObservable()

}
