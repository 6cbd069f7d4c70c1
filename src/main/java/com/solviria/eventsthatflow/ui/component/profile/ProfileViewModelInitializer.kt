/*
 * Function object that, each time it is invoked, gets a ProfileViewModel from Koin for the given
 * ViewModelStoreOwner, passing the optional qualifier and parameters through unchanged.
 */
package com.solviria.eventsthatflow.ui.component.profile

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ProfileViewModelInitializer(
        private val owner: ViewModelStoreOwner, private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null
): () -> ProfileViewModel {

    override fun invoke(): ProfileViewModel = owner.let { it.getViewModel(ProfileViewModel::class, qualifier, parameters) }
}
