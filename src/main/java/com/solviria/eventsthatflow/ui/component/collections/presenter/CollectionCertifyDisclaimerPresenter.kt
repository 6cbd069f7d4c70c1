/*
 * Loads a seminar's certification disclaimer. It first fetches the current user's profile and
 * hands it to the view, then requests the activity's certify-completion data and passes the
 * unwrapped return value to the view. The loading indicator is switched on before the chain starts
 * and off on both success and error. The subscription is added to the base presenter's
 * disposables, and the null-safe view calls skip the view when it is absent.
 */
package com.solviria.eventsthatflow.ui.component.collections.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.service.CatalogApiService
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionCertifyDisclaimerView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class CollectionCertifyDisclaimerPresenter(view: CollectionCertifyDisclaimerView) : BasePresenter<CollectionCertifyDisclaimerView>(view) {

  private val api: CatalogApiService by inject()
  private val getCurrentUserProfileUseCase: GetCurrentUserProfileUseCase by inject()

  /**
   * Get the disclaimer data
   * @param seminarId the seminar identifier
   */
  fun loadDisclaimer(seminarId: Long) {
    view?.showLoading(true)
    disposables += getCurrentUserProfileUseCase.react(GetCurrentSessionUseCase.Params())
      .doOnNext { view?.setUserInfo(it) }
      .concatMap {
        // concatMap starts one completion request per emitted profile, and its results come out in
        // the same order as the profiles.
        api.getActivityCertifyCompletion(seminarId)
          .toObservable().subscribeOn(Schedulers.newThread())
      }.map { it.returnValue!! }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        view?.showLoading(false)
        view?.setData(it)
      }, {
        view?.showLoading(false)
        // The flag tells the view whether the failure was a missing connection. A null returnValue
        // also ends up here, because the !! throws.
        view?.showError(it is NoInternetConnectionException)
        L.e(it)
      })
  }
}
