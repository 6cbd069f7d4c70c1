/*
 * Looks up location autocomplete suggestions for a text query narrowed by country, city and state
 * by passing the values straight to RealLocationRepository, then emits the returned list as an
 * Observable.
 */
package com.solviria.eventsthatflow.domain.interactor.event

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.event.RealLocationAutocompleteItemModel
import com.solviria.eventsthatflow.domain.repository.event.RealLocationRepository

import io.reactivex.Observable

class GetRealLocationUseCase(
    executors: AppExecutors,
    private val realLocationRepository: RealLocationRepository,
) : UseCase<List<RealLocationAutocompleteItemModel>, GetRealLocationUseCase.Params>(executors) {

    /**
     * country and state default to empty strings, while query and city have no default and must
     * always be supplied.
     */
    data class Params(val query:String, val country:String = "",
                      val city: String, val state:String = "")

    override fun buildUseCaseObservable(params: Params): Observable<List<RealLocationAutocompleteItemModel>> {

        return realLocationRepository.getRealLocation(params.query, params.country, params.city, params.state)
            .toObservable()
    }


}
