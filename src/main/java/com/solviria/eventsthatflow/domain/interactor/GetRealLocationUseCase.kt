/*
 * Searches locations for the current seminar and can put a custom entry built from the query at
 * the front. Results are debounced, and any error is logged and turned into a fallback list, so
 * subscribers get a list instead of an error.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.repository.LocationRepository
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class GetRealLocationUseCase(appExecutors: AppExecutors, private val repository: LocationRepository) : UseCase<List<PlaceAutocompleteModel>, GetRealLocationUseCase.Params>(appExecutors) {


    override fun buildUseCaseObservable(params: Params): Observable<List<PlaceAutocompleteModel>> {
        // debounce(300 ms) passes a result on only when no newer one follows within that window.
        return repository
                .getRealLocation(SeminarUtils.getSeminarId(), params.query)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map {
                    if (params.includeCustom) {
                        // Copies the list before inserting at index 0; results [A, B] for query
                        // "Hall" become [custom "Hall", A, B].
                        it.toMutableList().apply { add(0, createCustomLocation(params.query)) }
                    } else {
                        it
                    }
                }
                .onErrorReturn {
                    L.e(it)
                    // The fallback is a list holding only the custom entry, or an empty list, and
                    // the stream then completes normally.
                    return@onErrorReturn if (params.includeCustom) {
                        listOf(createCustomLocation(params.query))
                    } else {
                        listOf()
                    }
                }
    }

    private fun createCustomLocation(name: String) = PlaceAutocompleteModel("", "", name, "", true)

    class Params(var query: String, var includeCustom: Boolean = false)
}
