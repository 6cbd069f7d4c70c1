/*
 * Reads the data behind a seminar's home screen, including the screen itself, its sections, and
 * the presentations, ARS instances and materials it links to. It also reads a company-level home
 * screen that takes no arguments. Every call is a Single of an ApiResult payload, and all but the
 * company call are keyed by the seminar id.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.CompanyHomeScreenModelApi
import com.solviria.eventsthatflow.data.api.model.HomeScreenModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarHomeSectionMaterialsModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.HomeSectionModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarARSInstanceModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarPresentationModelApi
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeSectionApiService {

    /**
     * GetHomeScreen, GetList and AllSeminarMaterials send the id as SeminarId, while the other
     * seminar calls send SeminarID; each name goes out exactly as written.
     */
    @GET("HomeSection/GetHomeScreen")
    fun getHomeScreen(@Query("SeminarId") seminarId: Long): Single<ApiResult<HomeScreenModelApi>>

    @GET("Company/GetHomeScreen")
    fun getCompanyHomeScreen(): Single<ApiResult<CompanyHomeScreenModelApi>>

    /**
     * Needs both the seminar id and the presentation id; neither is optional.
     */
    @GET("HomeSection/GetPresentation")
    fun getPresentation(
        @Query("SeminarID") seminarId: Long,
        @Query("SeminarPresentationID") presentationId: Long
    ): Single<ApiResult<SeminarPresentationModelApi>>

    @GET("HomeSection/GetLatestArs")
    fun getLatestArs(@Query("SeminarID") seminarId: Long): Single<ApiResult<SeminarARSInstanceModelApi>>

    @GET("HomeSection/GetList")
    fun getList(@Query("SeminarId") seminarId: Long): Single<ApiResult<List<HomeSectionModelApi>>>

    @GET("HomeSection/AllSeminarMaterials")
    fun allSeminarMaterials(@Query("SeminarId") seminarId: Long): Single<ApiResult<SeminarHomeSectionMaterialsModelApi>>
}
