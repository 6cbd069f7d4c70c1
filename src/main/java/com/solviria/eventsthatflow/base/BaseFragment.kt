/*
 * Base fragment that inflates the given layout, where 0 means no layout and the JVM overloads let
 * Java call it without an argument. It adds a main-thread coroutine scope, an Rx disposable holder
 * and keyboard helpers. onDestroy disposes subscriptions and cancels the scope's job before
 * passing on to Fragment.
 */
package com.solviria.eventsthatflow.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.utils.extention.hideKeyboard

import io.reactivex.disposables.CompositeDisposable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseFragment @JvmOverloads constructor(@LayoutRes res: Int = 0) : Fragment(res),
        CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * requireContext throws when the fragment is detached, so showKeyboard needs an attached
     * fragment.
     */
    private val inputMethodManager get() = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager

    protected val disposer = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroy() {
        disposer.disposeIfNeeded()
        coroutineContext[Job]!!.cancel()
        super.onDestroy()
    }

    fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    /**
     * False once the fragment is removed or detached from its activity.
     */
    protected val isAlive: Boolean get() = isAdded && !isDetached

    protected fun showKeyboard(view: View) {
        inputMethodManager.showSoftInput(
                view,
                InputMethodManager.SHOW_IMPLICIT
        )
    }
}
