/*
 * Processes a scanned barcode for the current seminar: the seminar id from the repository and the
 * scan parameters are combined into a ProcessScanArgsApi request, and the scan result is mapped to
 * a ProcessScanModel using the virtual-mode flag.
 */
package com.solviria.eventsthatflow.domain.interactor.lead

import com.solviria.eventsthatflow.data.api.mapper.ProcessScanModelApiMapper
import com.solviria.eventsthatflow.data.api.request.ProcessScanArgsApi
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.lead.ProcessScanModel
import com.solviria.eventsthatflow.domain.repository.ProcessScanRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode

import io.reactivex.Observable

class GetLeadByBarcodeUseCase(
    executor: AppExecutors,
    private val seminarRepository: SeminarRepository,
    private val processScanRepository: ProcessScanRepository
) : UseCase<ProcessScanModel, GetLeadByBarcodeUseCase.Params>(executor) {

    /**
     * Evaluated once when the instance is created, so every scan made through this use case is
     * mapped with that same value.
     */
    private val isSeminarVirtual = isSeminarVirtualMode()

    /**
     * flatMap starts a new processScan request for each seminar id emitted, so a second id
     * emission scans the same barcode again.
     */
    override fun buildUseCaseObservable(params: Params): Observable<ProcessScanModel> {
        return seminarRepository.currentSeminarId()
            .flatMap { seminarId ->
                processScanRepository.processScan(
                    ProcessScanArgsApi(
                        seminarId = seminarId,
                        barcode = params.barcode,
                        disableReservationCheck = params.disableReservationCheck,
                        forRoomReservation = params.forRoomReservation
                    )
                ).toObservable()
            }.map { ProcessScanModelApiMapper.map(it, isSeminarVirtual) }
    }

    /**
     * forRoomReservation defaults to false and disableReservationCheck to null, so Params("ABC")
     * sends false and null for those two fields.
     */
    class Params(
        val barcode: String,
        val forRoomReservation: Boolean = false,
        val disableReservationCheck: Boolean? = null
    )
}
