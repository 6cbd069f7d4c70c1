/*
 * Contract for paged, query-filtered person lookups that return a Single list of UserCheckable
 * entries.
 */
package com.solviria.eventsthatflow.ui.component.selectperson.datasource

import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import io.reactivex.Single

interface UsersSource {
    fun getPersons(
        seminarId: Long, pageNumber: Int, pageSize: Int, query: String
    ): Single<List<UserCheckable>>
}
