/*
 * Serves the country list by combining a local source and a remote source into one stream, and
 * passes on each non-empty list as it arrives.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.country.CountryLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.country.CountryRemoteDataStore
import com.solviria.eventsthatflow.domain.model.Country
import com.solviria.eventsthatflow.domain.repository.CountryRepository

import io.reactivex.Observable

class CountryDataRepository(
        private val mRemoteDataStore: CountryRemoteDataStore,
        private val mLocalDataStore: CountryLocalDataStore) : CountryRepository {

    /**
     * Both lists can be emitted, in arrival order. An error from either source is held back until
     * the other source finishes, and empty lists are dropped.
     */
    override fun getCountries(): Observable<List<Country>> =
            Observable.mergeDelayError(
                    mLocalDataStore.countryList().filter { !it.isEmpty() },
                    mRemoteDataStore.countryList().filter { !it.isEmpty() })

}
