/*
 * Forwards custom-field reads and saves to a remote source. Reads map API models to domain models.
 * Saves pack (field id, value) pairs into one edit model for an entity and reduce the response to
 * Unit, logging any error before passing it on.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.CustomFieldWithFilterModelApiMapper
import com.solviria.eventsthatflow.data.api.model.custom_fields.CustomFieldSaveModel
import com.solviria.eventsthatflow.data.api.model.custom_fields.EntityCustomFieldEditModel
import com.solviria.eventsthatflow.data.repository.datasource.custom_fields.CustomFieldsRemoteDataSource
import com.solviria.eventsthatflow.domain.model.custom_fields.CustomFieldWithFilterModel
import com.solviria.eventsthatflow.domain.repository.CustomFieldsRepository
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Single

class CustomFieldsDataRepository(
        private val remoteDataStore: CustomFieldsRemoteDataSource
) : CustomFieldsRepository {

    override fun getCustomFieldsWithFilter(id: Long, type: String?): Single<List<CustomFieldWithFilterModel>> {
        // The whole response list goes to the mapper in one call.
        return remoteDataStore.getCustomFieldsWithFilter(id, type).map { CustomFieldWithFilterModelApiMapper.mapToDomain(it) }
    }

    override fun saveEntityCustomFields(entityId: Long, type: String, pair: List<Pair<Long, String?>>): Single<Unit> {
        // The empty map lambda discards the server response, so callers learn only success or
        // failure. doOnError logs the error but does not swallow it.
        return remoteDataStore.saveEntityCustomFields(EntityCustomFieldEditModel(entityId, type,
                createFields(pair))).map {}.doOnError { L.e(it) }
    }

    /**
     * Keeps the input order and any duplicates. An empty list gives an empty field list, and a
     * null value is passed through unchanged.
     */
    private fun createFields(pair: List<Pair<Long, String?>>): List<CustomFieldSaveModel> {
        return mutableListOf<CustomFieldSaveModel>().apply {
            pair.forEach {
                add(CustomFieldSaveModel(it.first, it.second))
            }
        }
    }
}
