/*
 * Base activity that gives each screen a main-thread coroutine scope, an Rx disposable bag, locale
 * handling and Giphy setup. attachBaseContext wraps the context through LocaleHelper and registers
 * a callback that only sets needReload; the next onResume then calls recreate, so a locale change
 * made while the screen is hidden takes effect when it returns. isPause follows onPause and
 * onResume and survives recreation through the saved-state bundle. onDestroy disposes the
 * subscriptions, unregisters the callback and cancels the scope's job.
 */
package com.solviria.eventsthatflow.base

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.giphy.sdk.ui.Giphy
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.ui.component.language.LocaleHelper
import com.solviria.eventsthatflow.utils.extention.hideKeyboard

import io.reactivex.disposables.CompositeDisposable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and onDestroy
     * cancels the whole job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    protected var isPause = false

    protected val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    // Marks the activity for recreation when the locale changes
    private val function: () -> Unit = { needReload = true }

    private var needReload = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        LocaleHelper.subscribe(function)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isPause = savedInstanceState.getBoolean(EXTRA_IS_PAUSE, false)
        }
        Giphy.configure(this, GIPHY_API_KEY, true)
    }

    override fun onResume() {
        super.onResume()
        recreateIfNeeded()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_IS_PAUSE, isPause)
    }

    override fun onDestroy() {
        hideKeyboard()
        disposables.disposeIfNeeded()
        LocaleHelper.unsubscribe(function)
        coroutineContext[Job]!!.cancel()
        super.onDestroy()
    }

    protected fun recreateIfNeeded() {
        if (needReload) {
            // Cleared first so that a later resume of this same instance does not recreate it
            // again.
            needReload = false
            recreate()
        }
    }

    companion object {
        private const val EXTRA_IS_PAUSE = "extra_is_pause"
        private const val GIPHY_API_KEY = "YOUR_GIPHY_API_KEY"
    }
}
