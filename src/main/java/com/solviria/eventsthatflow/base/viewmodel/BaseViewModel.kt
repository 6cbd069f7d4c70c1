/*
 * Ties Rx subscriptions to the view model's life: onCleared clears the shared CompositeDisposable
 * before the framework's own cleanup runs.
 */
package com.solviria.eventsthatflow.base.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the app's view models: the subscriptions they add to [disposables] end when the view
 * model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
