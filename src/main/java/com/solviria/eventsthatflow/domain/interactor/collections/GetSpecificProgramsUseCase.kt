/*
 * Fetches the catalog programs for one menu wheel id. The repository call runs on the IO
 * scheduler, and each list is delivered unchanged on the main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.collections

import com.solviria.eventsthatflow.domain.model.CatalogProgram
import com.solviria.eventsthatflow.domain.repository.CatalogRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetSpecificProgramsUseCase(private val repository: CatalogRepository) {

    fun react(menuWheelId: Int): Observable<List<CatalogProgram>> {
        return repository.getSpecificCatalogPrograms(menuWheelId)
            .map { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
