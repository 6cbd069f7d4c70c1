/*
 * Wraps the id returned by a save call in a storage entity, and returns null when the response is
 * null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SaveSuccessApi
import com.solviria.eventsthatflow.data.entity.SaveSuccessEntity

object SaveSuccessApiMapper {
    fun map(item: SaveSuccessApi?): SaveSuccessEntity? {
        return item?.let {
            SaveSuccessEntity(
                id = it.id
            )
        }
    }
}
