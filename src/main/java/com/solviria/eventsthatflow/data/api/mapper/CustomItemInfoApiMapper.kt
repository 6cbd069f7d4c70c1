/*
 * Maps a nullable CustomItemInfoApi to a CustomItemInfoEntity with its name and value, or returns
 * null for null input.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.CustomItemInfoApi
import com.solviria.eventsthatflow.data.entity.CustomItemInfoEntity

object CustomItemInfoApiMapper {

    fun map(api: CustomItemInfoApi?): CustomItemInfoEntity? {
        return if (api == null) null
        else CustomItemInfoEntity(api.name, api.value)
    }
}
