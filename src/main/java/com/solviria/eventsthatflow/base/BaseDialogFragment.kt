/*
 * Base dialog fragment that gives subclasses a main-thread coroutine scope, an Rx disposable
 * holder and keyboard show and hide helpers. The scope's job is cancelled both in onDismiss and in
 * onDestroy, so coroutines stop as soon as the dialog is dismissed; subscriptions in disposer are
 * disposed only in onDestroy.
 */
package com.solviria.eventsthatflow.base

import android.content.DialogInterface
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment

import com.solviria.eventsthatflow.data.util.disposeIfNeeded

import io.reactivex.disposables.CompositeDisposable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * A simple [DialogFragment] subclass.
 *
 */
abstract class BaseDialogFragment : DialogFragment(), CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Looked up on each access through context!!, so the keyboard helpers must only be called
     * while the fragment is attached.
     */
    private val inputMethodManager get() = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    protected val disposer = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        coroutineContext[Job]!!.cancel()
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        disposer.disposeIfNeeded()
        coroutineContext[Job]!!.cancel()
        super.onDestroy()
    }

    protected fun hideKeyboard(view: View) {
        inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                0
        )
    }

    protected fun showKeyboard(view: View) {
        inputMethodManager.showSoftInput(
                view,
                InputMethodManager.SHOW_IMPLICIT
        )
    }
}
