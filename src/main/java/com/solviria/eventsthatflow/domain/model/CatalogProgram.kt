/*
 * Data class holding one catalog program's IDs, name, description, image paths, catalog type, item
 * count, modification time and URL suffix, with equals, hashCode and copy generated from all ten
 * fields.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.data.api.model.ProgramCatalogTypes
import java.util.Date

/**
 * Every field except catalogType may be null. itemsCount is the only var, so it can change after
 * construction and that change alters hashCode.
 */
data class CatalogProgram(val programId: Long?,
                          val addedByUserID: Long?,
                          val name: String?,
                          val description: String?,
                          val catalogImagePath: String?,
                          val catalogImageTabletPath: String?,
                          val catalogType: ProgramCatalogTypes,
                          var itemsCount: Int?,
                          val lastModifiedByDateTime: Date?,
                          val programSuffixUrl: String?)
