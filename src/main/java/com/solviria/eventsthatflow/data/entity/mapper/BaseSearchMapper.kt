/*
 * Two extension functions copy the same four fields between BaseSearchEntity and BaseSearchModel,
 * one per direction.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.BaseSearchEntity
import com.solviria.eventsthatflow.domain.model.BaseSearchModel

fun BaseSearchEntity.map() = BaseSearchModel(
    id,
    userId,
    source,
    item
)

fun BaseSearchModel.map() = BaseSearchEntity(
    id,
    userId,
    source,
    item
)
