/*
 * Reads custom field definitions together with their filters, and saves edited custom field values
 * for an entity as a JSON body.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.custom_fields.CustomFieldsWithFilterApi
import com.solviria.eventsthatflow.data.api.model.custom_fields.EntityCustomFieldEditModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomFieldApiService {

    /**
     * The entityId argument goes out under the SeminarID query name, and a null type omits the
     * Type parameter.
     */
    @GET("CustomField/GetCustomFields")
    fun getCustomFields(
        @Query("SeminarID") entityId: Long,
        @Query("Type") type: String?
    ): Single<ApiResult<List<CustomFieldsWithFilterApi>>>

    @POST("CustomField/SaveEntityCustomFields")
    fun saveEntityCustomFields(
        @Body customFields: EntityCustomFieldEditModel
    ): Single<ApiResult<Unit>>
}
