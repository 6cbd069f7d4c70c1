package com.solviria.eventsthatflow.domain.interactor

import android.content.Context
import com.solviria.eventsthatflow.utils.CompanyUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Notifies when the menu item associated with this use case becomes enabled or disabled.
 */

class ObserveCompanyMenuAvailableUseCase (private val context: Context) {

    /**
     * Repeated identical availability values are dropped. The observer is subscribed on the io
     * scheduler and delivers to the main thread, so subscribers can update UI directly.
     */
    fun run(): Observable<Boolean> =

            CompanyUtils.getCompanyMenuAvailabilityObserver(context)
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
