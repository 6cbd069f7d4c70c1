/*
 * Maps in the opposite direction from the other mappers here: a domain answer item becomes its API
 * model, and a null item yields null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.AnswerItemApi
import com.solviria.eventsthatflow.domain.model.AnswerItem

object AnswerItemApiMapper {

    fun mapFromDomain(domain: AnswerItem?): AnswerItemApi? =
        domain?.let {
            AnswerItemApi(
                answerId = domain.answerId,
                pairedAnswerId = domain.pairedAnswerId,
                rangeValue = domain.rangeValue,
                ordinal = domain.ordinal,
                answerTextValue = domain.answerTextValue
            )
        }
}
