/*
 * Retrofit endpoints for chat: each method POSTs its argument as a JSON body to a path relative to
 * the base URL and emits one ApiResult whose Void type carries no payload.
 */
package com.solviria.eventsthatflow.data.api.service;

import com.solviria.eventsthatflow.data.api.ApiResult;
import com.solviria.eventsthatflow.data.api.request.ConversationKeyJson;
import com.solviria.eventsthatflow.data.api.request.SendMessageJson;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatApiService {

    @POST("Chat/NewConversationMessage")
    Observable<ApiResult<Void>> sendMessage(@Body SendMessageJson message);

    @POST("Chat/MarkConversationAsRead")
    Observable<ApiResult<Void>> markAsReadConversation(@Body ConversationKeyJson key);


}
