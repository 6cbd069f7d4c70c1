/*
 * Copies a language model's code and name from the API shape into its storage entity, one field
 * each.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.LanguageModelApi
import com.solviria.eventsthatflow.data.entity.LanguageModelEntity

object LanguageModelApiMapper {

    fun map(api: LanguageModelApi): LanguageModelEntity {
        return LanguageModelEntity(
            code = api.code,
            name = api.name
        )
    }
}
