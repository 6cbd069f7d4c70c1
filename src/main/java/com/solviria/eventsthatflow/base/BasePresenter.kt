package com.solviria.eventsthatflow.base

import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.utils.global.weak

import io.reactivex.disposables.CompositeDisposable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import org.koin.core.KoinComponent

/**
 * Base presenter holding only a weak reference to its view, so it does not keep a destroyed screen
 * in memory.
 */
abstract class BasePresenter<V : BaseView>(view: V) : CoroutineScope, KoinComponent {

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * May return null once the view has been collected; callers must handle that.
     */
    @get:JvmName("view")
    val view by weak(view)

    /** The same view, in the form the presenters written in the Java style call. */
    fun getView(): V? = view

    /** Runs [block] on the view while it is still there (the form the assessment presenter calls). */
    inline fun view(block: V.() -> Unit) {
        view?.block()
    }

    /**
     * Must be called by the owner; nothing here ties it to a lifecycle.
     */
    open fun onDestroy() {
        disposables.disposeIfNeeded()
        coroutineContext[Job]!!.cancel()
    }
}
