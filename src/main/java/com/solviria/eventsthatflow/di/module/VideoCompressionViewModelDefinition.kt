/*
 * Creates VideoCompressionViewModel for Koin through its no-argument constructor and uses neither
 * the scope nor the definition parameters, so it takes nothing from the container.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoCompressionViewModelDefinition : (Scope, DefinitionParameters) -> VideoCompressionViewModel {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): VideoCompressionViewModel = VideoCompressionViewModel()
}
