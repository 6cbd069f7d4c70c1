/*
 * Supplies the base live-presentation view model through Koin as a no-argument function, so it can
 * be passed wherever a ViewModel factory lambda is expected.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel.BaseLivePresentationViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BaseLivePresentationViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Each call forwards the owner, qualifier and parameters unchanged to Koin's getViewModel.
        return owner.getViewModel(clazz = BaseLivePresentationViewModel::class, qualifier = qualifier, parameters = parameters)
    }
}
