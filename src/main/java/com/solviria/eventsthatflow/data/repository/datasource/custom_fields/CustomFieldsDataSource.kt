/*
 * Declares single-shot Rx calls that read an entity's custom field definitions, optionally
 * filtered by type, and save its edited custom field values.
 */
package com.solviria.eventsthatflow.data.repository.datasource.custom_fields

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.custom_fields.CustomFieldsWithFilterApi
import com.solviria.eventsthatflow.data.api.model.custom_fields.EntityCustomFieldEditModel
import io.reactivex.Single

interface CustomFieldsDataSource {

    fun getCustomFieldsWithFilter(id: Long, type: String?): Single<List<CustomFieldsWithFilterApi>>

    fun saveEntityCustomFields(json: EntityCustomFieldEditModel): Single<ApiResult<Unit>>
}
