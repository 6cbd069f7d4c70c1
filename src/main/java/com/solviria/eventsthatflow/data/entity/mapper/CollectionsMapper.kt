/*
 * Converts catalog data between network models, stored entities and domain models through
 * extension functions all named map, chosen by receiver type. Programs go from the API model to
 * the entity and then to the domain model, where the stored type string becomes an enum and the
 * stored timestamp becomes a Date.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.CatalogCategoryIdModelApi
import com.solviria.eventsthatflow.data.api.model.ProgramActivityModel
import com.solviria.eventsthatflow.data.api.model.ProgramApi
import com.solviria.eventsthatflow.data.api.model.ProgramCatalogTypes
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntity
import com.solviria.eventsthatflow.data.entity.CatalogProgramEntity
import com.solviria.eventsthatflow.domain.model.CatalogCategory
import com.solviria.eventsthatflow.domain.model.CatalogProgram
import com.solviria.eventsthatflow.domain.model.CatalogProgramActivities
import java.util.Date

fun ProgramApi.map() = CatalogProgramEntity(
    programID,
    addedByUserID,
    name,
    description,
    catalogImagePath,
    catalogImageTabletPath,
    catalogType,
    itemsCount,
    lastModifiedByDateTime.time,
    programSuffixUrl
)

/**
 * A null or unrecognised catalogType becomes ProgramCatalogTypes.Unknown, and a null timestamp
 * stays null instead of becoming a Date.
 */
fun CatalogProgramEntity.map() = CatalogProgram(
    programID,
    addedByUserID,
    name,
    description,
    catalogImagePath,
    catalogImageTabletPath,
    catalogType?.map() ?: ProgramCatalogTypes.Unknown,
    itemsCount,
    lastModifiedByDateTime?.let { Date(it) },
    programSuffixUrl
)

fun ProgramActivityModel.map() = CatalogProgramActivities(
    programID,
    activities.map { it.activityID }
)

fun CatalogCategoryIdModelApi.map() =
    CatalogCategoryEntity(catalogCategoryId, ordinal, name)

/**
 * Throws a NullPointerException when catalogCategoryId is null.
 */
fun CatalogCategoryEntity.map(): CatalogCategory =
    CatalogCategory(catalogCategoryId!!, ordinal, name)

/**
 * Matching is exact and case-sensitive, so "customCatalog" maps to Unknown.
 */
private fun String.map() =
    when (this) {
        "CustomCatalog" -> ProgramCatalogTypes.CustomCatalog
        "ContentCatalog" -> ProgramCatalogTypes.ContentCatalog
        "Applications" -> ProgramCatalogTypes.Applications
        else -> ProgramCatalogTypes.Unknown
    }
