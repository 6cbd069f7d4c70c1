/*
 * Declares the user endpoints: company and seminar user lookups, customer and attendance records,
 * the current profile, avatar and photo management, registration, seminar profile updates,
 * connections and language. Most calls return ApiResult-wrapped payloads through Single or
 * Observable, but getUser reads the body straight into UserModelApi. registerNewUser takes its
 * full address from the caller instead of from the base URL.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.UserModelApi
import com.solviria.eventsthatflow.data.api.model.UserProfileModelApi
import com.solviria.eventsthatflow.data.api.model.customers.ApiResultListWrapOfUserSeminarAttendanceModelApi
import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerFullItemModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.UserPhotoModelApi
import com.solviria.eventsthatflow.data.api.request.AcceptRejectUserConnectionArgs
import com.solviria.eventsthatflow.data.api.request.AddUserConnectionArgs
import com.solviria.eventsthatflow.data.api.request.RegistrationJson
import com.solviria.eventsthatflow.data.api.request.UserSetLanguageModel
import com.solviria.eventsthatflow.data.api.request.UserUpdateSeminarProfileModel
import com.solviria.eventsthatflow.data.api.response.CompanyUserResponse
import com.solviria.eventsthatflow.data.api.response.SeminarUserResponseModelApi

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface UsersApiService {

    @POST("Users/AcceptRejectUserConnection")
    fun acceptRejectUserConnection(
        @Body json: AcceptRejectUserConnectionArgs
    ): Single<ApiResult<Void>>

    /**
     * When an absolute address like this one is passed as registerNewUser's url, it replaces the
     * Retrofit base URL entirely.
     */
    companion object {
        const val REGISTER_URL = "https://backend.example/api/User/Register"
    }

    /**
     * This method shares its path with the next overload, and the Kotlin argument types decide
     * which one is called. With teamId left at its default of null, TeamId is omitted, and so are
     * a null page and a null page size.
     */
    @GET("Users/GetUsers")
    fun getUsers(
        @Query("TeamId") teamId: Long? = null,
        @Query("Query") query: String,
        @Query("PagingArgs.Page") page: Int?,
        @Query("PagingArgs.PageSize") pageSize: Int?
    ): Observable<ApiResult<List<CompanyUserResponse>>>

    /**
     * Each element of userIds becomes its own UserIds value: for example, [3, 5] sends
     * UserIds=3&UserIds=5, and an empty list sends none. A null seminarId drops SeminarId.
     */
    @GET("Users/GetUsers")
    fun getUsers(
        @Query("SeminarId") seminarId: Long?,
        @Query("Query") query: String,
        @Query("LastModified") date: String,
        @Query("UserIds") userIds: List<Long>,
    ): Single<ApiResult<List<SeminarUserResponseModelApi>>>

    /**
     * Either id may be null, and a null id is left out of the query.
     */
    @GET("Users/GetCompanyCustomer")
    fun getCompanyCustomer(
        @Query("CompanyCustomerID") companyCustomerID: Long?,
        @Query("UserID") userID: Long?
    ): Single<ApiResult<CompanyCustomerFullItemModelApi>>

    @GET("Users/GetSeminarAttendance")
    fun getSeminarAttendance(
        @Query("UserID") userID: Long?
    ): Single<ApiResult<ApiResultListWrapOfUserSeminarAttendanceModelApi>>

    @GET("Users/Profile")
    fun profile(): Single<ApiResult<UserProfileModelApi>>

    @Multipart
    @POST("Users/SaveAvatar")
    fun saveAvatar(@Part avatarFile: MultipartBody.Part): Single<ApiResult<Void>>

    /**
     * A null userPhoto leaves the file part out. The id travels under the part name
     * SeminarVersionID.
     */
    @Multipart
    @POST("Users/SaveUserPhoto")
    fun saveUserPhoto(
        @Part userPhoto: MultipartBody.Part?,
        @Part("SeminarVersionID") seminarId: Long,
    ): Single<ApiResult<Unit>>

    /**
     * The response body is read directly as UserModelApi, with no ApiResult wrapper around it.
     */
    @GET("Users/GetUser")
    fun getUser(@Query("id") userId: Long): Observable<UserModelApi>

    @GET("Users/GetUserPhotos")
    fun getUserPhotos(): Observable<ApiResult<UserPhotoModelApi>>

    /**
     * Passing null sends the same request as the no-argument overload, but the result is a Single
     * rather than an Observable.
     */
    @GET("Users/GetUserPhotos")
    fun getUserPhotos(@Query("UserID") userId: Long?): Single<ApiResult<UserPhotoModelApi>>

    @FormUrlEncoded
    @POST("Users/DeleteUserPhoto")
    fun deleteUserPhoto(
        @Field("Id") photoId: Long,
    ): Single<ApiResult<Unit>>

    @POST
    fun registerNewUser(@Url url: String, @Body json: RegistrationJson): Observable<ApiResult<Void>>

    @POST("Users/UpdateSeminarProfile")
    fun updateSeminarProfile(@Body model: UserUpdateSeminarProfileModel): Observable<ApiResult<Void>>

    @POST("Users/AddUserConnection")
    fun connectUser(
        @Body args: AddUserConnectionArgs
    ): Single<ApiResult<Void>>

    @POST("Users/SetLanguage")
    fun setLanguage(
        @Body json: UserSetLanguageModel
    ): Single<ApiResult<Void>>
}
