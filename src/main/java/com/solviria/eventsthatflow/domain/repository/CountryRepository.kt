/*
 * Declares a parameterless read of the country list as an Observable.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.Country
import io.reactivex.Observable

interface CountryRepository {
    fun getCountries(): Observable<List<Country>>
}
