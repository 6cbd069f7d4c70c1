/*
 * Java-serializable search settings with an optional programId, where both programId and
 * wheelMenuItemName may be null.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchCollectionsConfig(val source: Source,
                                  val wheelMenuItemName: String?,
                                  val programId: Long?,
                                  val color: Int) : Serializable
