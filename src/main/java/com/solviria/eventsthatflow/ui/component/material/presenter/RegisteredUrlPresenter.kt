/*
 * Chooses what a registered-URL screen shows for a material. initialize first checks the id. It
 * then takes the URL from the caller or fetches it through loadRegisteredUrl. Both paths end in
 * processRegisteredUrlData, which opens a deep link or loads the page and sets the title.
 */
package com.solviria.eventsthatflow.ui.component.material.presenter

import android.content.Context
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.ui.component.material.view.RegisteredUrlView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class RegisteredUrlPresenter(view: RegisteredUrlView) : BasePresenter<RegisteredUrlView>(view) {

    companion object {
        /**
         * Sentinel id meaning no material was supplied; initialize stops with an alert when it
         * gets this value.
         */
        const val INVALID_MATERIAL_ID = -1L
    }

    private val ipadDataRepository: IpadDataRepository by inject()
    private val context: Context by inject()

    fun initialize(materialId: Long, registeredUrl: RegisteredUrl?) {
        if (materialId == INVALID_MATERIAL_ID) {
            view?.showRequiredDataAlert()
            return
        }

        // A passed-in object skips the repository query entirely.
        if (registeredUrl != null) {
            processRegisteredUrlData(registeredUrl)
        } else {
            loadRegisteredUrl(materialId)
        }
    }

    private fun loadRegisteredUrl(materialId: Long) {
        // The query runs off the main thread and results arrive on it, so the view calls run on
        // the UI thread; progress hides on both completion and error.
        disposables += ipadDataRepository.getRegisteredUrl(materialId, null, null)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgress() }
                .doOnComplete { view?.hideProgress() }
                .doOnError { view?.hideProgress() }
                .subscribe({
                    processRegisteredUrlData(it)
                }, {
                    // Errors are only logged; the view receives no message.
                    L.e(it)
                })
    }

    private fun processRegisteredUrlData(registeredUrl: RegisteredUrl) {
        if (registeredUrl.url?.startsWith("${context.getString(R.string.deep_link_endpoint)}://") == true) {
            view?.openDeepLink(registeredUrl.url)
        } else {
            view?.loadUrl(registeredUrl.url)
        }

        view?.setWindowTitle(registeredUrl.name)
    }
}
