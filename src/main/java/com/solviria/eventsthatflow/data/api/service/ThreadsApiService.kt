/*
 * Declares the discussion-thread endpoints: reading a thread's posts and attachments, listing the
 * users who liked a thread or post, saving posts and activity-feed threads, liking, deleting, and
 * marking a feed item as top. An activity-feed thread can be saved two ways.
 * saveSeminarActivityFeedThread sends a multipart form with a field map plus file and video parts,
 * while the V2 call sends one JSON body. Every response is wrapped in ApiResult, with Void or Unit
 * as the payload type on calls that carry no data back.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.ResultListOfThreadAttachmentModelApi
import com.solviria.eventsthatflow.data.api.model.ThreadPostJson
import com.solviria.eventsthatflow.data.api.model.UserWithConnectedStateModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SaveSuccessLongModelApi
import com.solviria.eventsthatflow.data.api.request.GetByLongId
import com.solviria.eventsthatflow.data.api.request.SaveSeminarActivityFeedThreadV2Args
import com.solviria.eventsthatflow.data.api.request.SeminarActivityFeedMarkAsTopModel
import com.solviria.eventsthatflow.data.api.request.ThreadLikeArgs
import com.solviria.eventsthatflow.data.api.request.ThreadPostSaveJson

import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface ThreadsApiService {

    @GET("Threads/GetThreadPosts")
    fun getThreadPosts(@Query("ThreadId") threadId: Long): Observable<ApiResult<List<ThreadPostJson>>>

    @POST("Threads/SavePost")
    fun sendComment(
        @Body json: ThreadPostSaveJson
    ): Single<ApiResult<ThreadPostJson>>

    /**
     * Each map entry becomes a part named by its key. Both file parts are non-null parameters, so
     * this call always includes an attachment part and a video part.
     */
    @Multipart
    @POST("Threads/SaveSeminarActivityFeedThread")
    fun saveSeminarActivityFeedThread(
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part attachmentFile: MultipartBody.Part,
        @Part video: MultipartBody.Part
    ): Observable<ApiResult<SaveSuccessLongModelApi>>

    @POST("Threads/SaveSeminarActivityFeedThreadV2")
    fun saveSeminarActivityFeedThreadV2(
        @Body json: SaveSeminarActivityFeedThreadV2Args
    ): Single<ApiResult<SaveSuccessLongModelApi>>

    /**
     * Both like-user lookups send their id under the same query key Id, so only the path
     * distinguishes a thread from a post.
     */
    @GET("Threads/GetThreadLikeUsers")
    fun getThreadLikeUsers(
        @Query("Id") threadId: Long
    ): Single<ApiResult<List<UserWithConnectedStateModelApi>>>

    @GET("Threads/GetPostLikeUsers")
    fun getPostLikeUsers(
        @Query("Id") commentId: Long
    ): Single<ApiResult<List<UserWithConnectedStateModelApi>>>

    @GET("Threads/GetThreadAttachments")
    fun getThreadAttachments(@Query("ThreadId") threadId: Long): Observable<ApiResult<ResultListOfThreadAttachmentModelApi>>

    /**
     * The call is form-encoded, so IsLike goes out as the text true or false together with PostID.
     */
    @FormUrlEncoded
    @POST("Threads/PostLike")
    fun likePost(
        @Field("PostID") postId: Long,
        @Field("IsLike") like: Boolean
    ): Single<ApiResult<Unit>>

    @POST("Threads/ThreadLike")
    fun threadLike(
        @Body args: ThreadLikeArgs
    ): Observable<ApiResult<Void>>

    /**
     * Deleting a post yields ApiResult<Boolean>, whereas deleting a thread yields ApiResult<Void>;
     * both take the id wrapped in a GetByLongId body.
     */
    @POST("Threads/DeletePost")
    fun deletePost(@Body id: GetByLongId): Observable<ApiResult<Boolean>>

    @POST("Threads/DeleteThread")
    fun deleteThread(@Body id: GetByLongId): Observable<ApiResult<Void>>

    @POST("Threads/MarkSeminarActivityFeedAsTop")
    fun markSeminarActivityFeedAsTop(
        @Body json: SeminarActivityFeedMarkAsTopModel
    ): Observable<ApiResult<Void>>
}
