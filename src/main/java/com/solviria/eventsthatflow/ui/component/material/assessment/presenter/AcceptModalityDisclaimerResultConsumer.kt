/*
 * An RxJava consumer for an ApiResult of Unit that ignores the result, whether it succeeded or
 * failed.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.data.api.ApiResult
import io.reactivex.functions.Consumer

internal object AcceptModalityDisclaimerResultConsumer : Consumer<ApiResult<Unit>> {
    override fun accept(result: ApiResult<Unit>) {
        // do nothing
    }
}
