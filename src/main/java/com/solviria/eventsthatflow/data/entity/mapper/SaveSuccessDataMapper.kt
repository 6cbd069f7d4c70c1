/*
 * Wraps a saved entity's id in the domain SaveSuccess result.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SaveSuccessEntity
import com.solviria.eventsthatflow.domain.model.SaveSuccess

object SaveSuccessDataMapper {

    /**
     * A null entity gives null; otherwise only the id is carried over.
     */
    fun map(entity: SaveSuccessEntity?): SaveSuccess? = entity?.let {
        SaveSuccess(
            id = it.id
        )
    }

}
