/*
 * Consumer that accepts an ApiResult<Void> and ignores it, so success changes nothing.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.data.api.ApiResult
import io.reactivex.functions.Consumer

object MarkAsReadResultConsumer : Consumer<ApiResult<Void>> {

    override fun accept(apiResult: ApiResult<Void>) {}
}
