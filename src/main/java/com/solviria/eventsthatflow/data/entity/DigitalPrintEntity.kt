/*
 * Plain holder for one digital print; unlike its neighbours, it has no StorIO table mapping.
 */
package com.solviria.eventsthatflow.data.entity

data class DigitalPrintEntity(
    var id: Long,
    var name: String?,
    var path: String?,
    var openByType: String?,
    var mode: String?,
    var progress: Float?,
    val isAbleToShare: Boolean?,
    val disclaimer: String?
)
