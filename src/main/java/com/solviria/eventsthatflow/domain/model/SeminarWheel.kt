/*
 * Describes one seminar navigation wheel entry, whose code and parentCode carry the
 * NavDrawerItem.ItemId annotation.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.ui.main.navigation.model.NavDrawerItem

/**
 * All properties are mutable vars, and only isCustom has a default, false.
 */
data class SeminarWheel(
    @NavDrawerItem.ItemId var code: String,
    var name: String,
    var navigationData: String?,
    var iconUrl: String?,
    var iconCode: String?,
    var ordinal: Int?,
    @NavDrawerItem.ItemId var parentCode: String?,
    var color: String?,
    var isCustom: Boolean = false
)
