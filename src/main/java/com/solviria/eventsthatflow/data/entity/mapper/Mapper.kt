package com.solviria.eventsthatflow.data.entity.mapper

import io.reactivex.annotations.Experimental

/**
 * Interface that provides contract for transformation from JSON to [E]
 */
@Experimental
interface Mapper<in J, out E> {

    /**
     * Performs a transformation from [J] to [E]
     * @param json Data object
     * @return [E] Entity representation
     */
    fun toEntity(json: J): E

}
