/*
 * Callbacks a materials PIN-code screen implements to close with a result code.
 */
package com.solviria.eventsthatflow.ui.component.material.view

interface MaterialsPinCodeView {
    fun finishWithResult(resultCode: Int)
    fun cancelButtonClicked()
    fun actOnResult(result: Int)
}
