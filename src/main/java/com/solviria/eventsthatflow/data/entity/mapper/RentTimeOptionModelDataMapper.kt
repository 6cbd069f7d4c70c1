/*
 * Maps a stored rent time option to the domain RentTimeOption, keeping its name and availability;
 * a null entity gives null.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RentTimeOptionModelEntity
import com.solviria.eventsthatflow.domain.model.RentTimeOption

object RentTimeOptionModelDataMapper {

    fun map(entity: RentTimeOptionModelEntity?): RentTimeOption? {
        return entity?.run { RentTimeOption(name, isAvailable) }
    }
}
