/*
 * Resolves a SeminarLocationsRepository from Koin when invoked, using the component plus an
 * optional qualifier and parameter factory.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import kotlin.jvm.functions.Function0
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class SeminarLocationsRepositoryProvider(private val component: KoinComponent, private val qualifier: Qualifier? = null, private val parameters: (() -> DefinitionParameters)? = null) : Function0<SeminarLocationsRepository> {
    /**
     * Each invoke performs a fresh Koin lookup; whether it yields the same instance depends on how
     * the definition is declared.
     */
    override fun invoke() = component.get<SeminarLocationsRepository>(qualifier, parameters)
}
