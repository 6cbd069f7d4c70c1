/*
 * Converts a DataItemModelApi into a Country domain object with only its ID and name, or into a
 * CountryEntity that also keeps externalInt and externalData.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.DataItemModelApi
import com.solviria.eventsthatflow.data.entity.CountryEntity
import com.solviria.eventsthatflow.domain.model.Country

object CountryApiMapper {

    fun transform(modelApi: DataItemModelApi) =
        Country(
            modelApi.itemID,
            modelApi.name
        )

    fun transformToEntity(api: DataItemModelApi): CountryEntity {
        return CountryEntity(api.itemID, api.name, api.externalInt, api.externalData)
    }
}
