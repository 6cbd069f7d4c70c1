package com.solviria.eventsthatflow.data.entity

/**
 * [code] - lang identifier
 * [name] - language name
 */
data class LanguageModelEntity(
    var code: String?,
    var name: String?
)
