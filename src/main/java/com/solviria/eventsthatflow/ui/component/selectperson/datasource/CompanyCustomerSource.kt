/*
 * Fetches company customers through GetCompanyCustomersUseCase and exposes them as a UsersSource.
 * Each customer is converted with toUserCheckable, and only the first list the use case emits is
 * kept.
 */
package com.solviria.eventsthatflow.ui.component.selectperson.datasource

import com.solviria.eventsthatflow.data.api.model.customers.RoomReservationUserStatuses
import com.solviria.eventsthatflow.domain.interactor.GetCompanyCustomersUseCase
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import io.reactivex.Single

class CompanyCustomerSource(
    private val getCompanyCustomersUseCase: GetCompanyCustomersUseCase
) : UsersSource {
    /**
     * The query and page number pass straight through, the page size is fixed at 9000 per request,
     * and the statuses come from RoomReservationUserStatuses.toList(). firstOrError errors if
     * nothing is emitted.
     */
    override fun getPersons(
        seminarId: Long, pageNumber: Int, pageSize: Int, query: String
    ): Single<List<UserCheckable>> =
        getCompanyCustomersUseCase.react(
            GetCompanyCustomersUseCase.Params(
                searchString = query,
                pageNumber = pageNumber,
                pageSize = 9000,
                reservationStatuses = RoomReservationUserStatuses.toList()
            )
        ).distinctUntilChanged()
            .map { customers -> customers.map { it.toUserCheckable() } }
            .firstOrError()
}
