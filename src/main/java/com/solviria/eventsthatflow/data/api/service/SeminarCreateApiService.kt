/*
 * Declares the Retrofit calls used to create a seminar: saving a location, searching real places,
 * creating the seminar, reading menu items and image metadata, and uploading its images. Each call
 * is a Single, so a request goes out only when it is subscribed. Every call except the image
 * upload returns the server's ApiResult wrapper.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.ApiResultList
import com.solviria.eventsthatflow.data.api.model.MenuWheelModelApi
import com.solviria.eventsthatflow.data.api.model.RealLocationAutocompleteItemModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarLocationApi
import com.solviria.eventsthatflow.data.api.model.event.CreateSeminarModelApi
import com.solviria.eventsthatflow.data.api.model.event.ImagesMetadataModelApi
import com.solviria.eventsthatflow.data.api.request.CreateSeminarArgs
import com.solviria.eventsthatflow.data.api.request.CreateSeminarLocationArgs

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface SeminarCreateApiService {

    @POST("SeminarCreate/CreateSeminarLocation")
    fun createSeminarLocation(
        @Body json: CreateSeminarLocationArgs,
    ): Single<ApiResult<SeminarLocationApi>>

    /**
     * All four filters are non-null and always sent, so an empty string still goes out as an empty
     * value, for example Query=&Country=.
     */
    @GET("SeminarCreate/GetRealLocations")
    fun getRealLocation(@Query("Query") name: String, @Query("Country") country: String, @Query("City") city: String, @Query("State") state: String): Single<ApiResult<ApiResultList<RealLocationAutocompleteItemModelApi>>>

    @POST("SeminarCreate/CreateSeminar")
    fun createSeminar(
        @Body json: CreateSeminarArgs
    ): Single<ApiResult<CreateSeminarModelApi>>

    @GET("SeminarCreate/GetMenuItems")
    fun getMenuItems(): Single<ApiResult<ApiResultList<MenuWheelModelApi>>>

    /**
     * This call sits under the Seminar controller, unlike the other calls here.
     */
    @GET("Seminar/GetImagesMetadata")
    fun getImagesMetadata(): Single<ApiResult<ImagesMetadataModelApi>>

    /**
     * Each image part takes its form name from its own MultipartBody.Part, so callers set those
     * names when they build the parts. The result is the raw response body, which the caller
     * parses.
     */
    @Multipart
    @POST("SeminarCreate/UpdateSeminarImages")
    fun uploadSeminarImages(
        @Part imagePhone: MultipartBody.Part,
        @Part imageTablet: MultipartBody.Part,
        @Part imageWeb: MultipartBody.Part,
        @Part("SeminarID") seminarId: Long
    ): Single<ResponseBody>
}
