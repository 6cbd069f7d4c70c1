package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.CompanyWheelEntity
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import com.solviria.eventsthatflow.domain.model.SeminarWheel

import java.util.UUID

object WheelDataMapper {

    fun mapSeminar(entity: SeminarWheelEntity): SeminarWheel {
        // Special when the code is a UUID or refers to an activity feed category
        val itemWheelIsSpecial = try {
            // A parsable UUID makes the item special. Otherwise the catch yields null, and the
            // elvis falls back to the ActivityFeedCategory check, which is false for a null code.
            UUID.fromString(entity.code); true
        } catch (e: IllegalArgumentException) {
            null
        } ?: entity.code?.contains("ActivityFeedCategory") == true
        return with(entity) {
            // The code and name fields are required; a null in either throws here.
            SeminarWheel(
                code!!, name!!, navigationData, iconUrl, iconCode,
                ordinal, parentCode, color, itemWheelIsSpecial
            )
        }
    }

    /**
     * Same rule as mapSeminar; keep the two in step so both wheel sources classify items alike.
     */
    fun mapCompany(entity: CompanyWheelEntity): SeminarWheel {
        // Special when the code is a UUID or refers to an activity feed category
        val itemWheelIsSpecial = try {
            UUID.fromString(entity.code); true
        } catch (e: IllegalArgumentException) {
            null
        } ?: entity.code?.contains("ActivityFeedCategory") == true
        return with(entity) {
            SeminarWheel(
                code!!, name!!, navigationData, iconUrl, iconCode,
                ordinal, parentCode, color, itemWheelIsSpecial
            )
        }
    }
}
