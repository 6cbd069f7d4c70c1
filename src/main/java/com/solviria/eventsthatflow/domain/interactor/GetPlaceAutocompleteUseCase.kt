/*
 * Gets place autocomplete suggestions for the typed input and component filter, and converts the
 * repository result with toObservable so it fits the UseCase contract.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.repository.AutocompleteRepository

import io.reactivex.Observable

class GetPlaceAutocompleteUseCase(appExecutors: AppExecutors, private val autocompleteRepository: AutocompleteRepository) : UseCase<List<PlaceAutocompleteModel>, GetPlaceAutocompleteUseCase.Params>(appExecutors) {
    override fun buildUseCaseObservable(params: Params): Observable<List<PlaceAutocompleteModel>> = autocompleteRepository.getPlaceAutocompleteRepository(params.input, params.components).toObservable()


    /**
     * Both values go to the repository unchanged, input first and then components.
     */
    data class Params(val input: String, val components: String)
}
