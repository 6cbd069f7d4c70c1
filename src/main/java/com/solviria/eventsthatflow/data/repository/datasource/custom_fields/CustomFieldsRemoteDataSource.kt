/*
 * Implements CustomFieldsDataSource on top of CustomFieldApiService. Reads are unwrapped from the
 * API envelope only after a success check, while saves return the service's ApiResult untouched.
 */
package com.solviria.eventsthatflow.data.repository.datasource.custom_fields

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.custom_fields.CustomFieldsWithFilterApi
import com.solviria.eventsthatflow.data.api.model.custom_fields.EntityCustomFieldEditModel
import com.solviria.eventsthatflow.data.api.service.CustomFieldApiService
import io.reactivex.Single

class CustomFieldsRemoteDataSource(private val api: CustomFieldApiService) : CustomFieldsDataSource {

    override fun getCustomFieldsWithFilter(id: Long, type: String?): Single<List<CustomFieldsWithFilterApi>> {
        return api
                .getCustomFields(id, type)
                .map {
                    // A null result code counts as a failure, as does any code other than
                    // SUCCESS's value. The thrown exception turns the Single into an error
                    // carrying the server's errorMessage.
                    if (it.resultCode == null || it.resultCode != WebApiResultCode.SUCCESS.value)
                        throw RuntimeException(it.errorMessage)

                    it.returnValue
                }
    }

    /**
     * No result-code check happens here, so callers must inspect the returned ApiResult
     * themselves.
     */
    override fun saveEntityCustomFields(json: EntityCustomFieldEditModel): Single<ApiResult<Unit>> {
        return api.saveEntityCustomFields(json)
    }
}
