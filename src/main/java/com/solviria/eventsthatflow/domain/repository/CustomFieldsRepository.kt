/*
 * Declares reading filtered custom fields for an ID and nullable type, and saving an entity's
 * values as pairs of Long and nullable String, completing with Unit.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.custom_fields.CustomFieldWithFilterModel
import io.reactivex.Single

interface CustomFieldsRepository {

    fun getCustomFieldsWithFilter(
        id: Long,
        type: String?
    ): Single<List<CustomFieldWithFilterModel>>

    fun saveEntityCustomFields(
        entityId: Long,
        type: String,
        pair: List<Pair<Long, String?>>
    ): Single<Unit>
}
