/*
 * Supplies a GetLeadByBarcodeUseCase on demand by asking Koin through the given component, with an
 * optional qualifier and parameter factory.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadByBarcodeUseCase
import kotlin.jvm.functions.Function0
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Lookup runs on every invoke, not at construction, so the Koin definition only has to be
 * registered before the first call.
 */
internal class LeadByBarcodeUseCaseProvider(private val component: KoinComponent, private val qualifier: Qualifier? = null, private val parameters: (() -> DefinitionParameters)? = null) : Function0<GetLeadByBarcodeUseCase> {  override fun invoke() = component.get<GetLeadByBarcodeUseCase>(qualifier, parameters)
}
