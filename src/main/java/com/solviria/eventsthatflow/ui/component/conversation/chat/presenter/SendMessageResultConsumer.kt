/*
 * Consumer that takes each ApiResult<Void> and discards it, so no action follows success.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.data.api.ApiResult
import io.reactivex.functions.Consumer

object SendMessageResultConsumer : Consumer<ApiResult<Void>> {

    override fun accept(apiResult: ApiResult<Void>) {}
}
