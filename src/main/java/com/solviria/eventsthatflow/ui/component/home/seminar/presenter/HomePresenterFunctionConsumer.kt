/*
 * Wraps a Kotlin lambda as an RxJava Consumer and hands each accepted value straight to it.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import io.reactivex.functions.Consumer

internal class HomePresenterFunctionConsumer<T>(private val function : (T) -> Unit) : Consumer<T> {
    override fun accept(value : T) = function.invoke(value)
}
