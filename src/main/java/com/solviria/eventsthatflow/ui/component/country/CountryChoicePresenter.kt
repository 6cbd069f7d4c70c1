/*
 * Fetches the country list from the repository and hands it to a country picker view, showing
 * loading before the request and hiding it on both outcomes. The view may be null, so each view
 * call is null-safe.
 */
package com.solviria.eventsthatflow.ui.component.country

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.CountryRepository
import com.solviria.eventsthatflow.utils.L

class CountryChoicePresenter(
    view: CountryChoiceView,
    private val countryRepository: CountryRepository,
    private val appExecutors: AppExecutors
) : BasePresenter<CountryChoiceView>(view) {

    fun loadCountries() {
        view?.showLoading()
        countryRepository.getCountries()
            .addSchedulers(appExecutors)
            .subscribe({
                view?.hideLoading()
                view?.setCountryList(it)
            }, {
                // On failure the throwable is logged, and its toString text, not a user-facing
                // message, is what the view shows.
                L.e(it)
                view?.hideLoading()
                view?.showError(it.toString())
            })
    }
}
