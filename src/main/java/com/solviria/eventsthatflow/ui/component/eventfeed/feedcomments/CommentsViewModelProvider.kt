/*
 * Supplies a CommentsViewModel from Koin, scoped to the given ViewModelStoreOwner, as a function
 * object that can back a deferred lookup.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CommentsViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> CommentsViewModel {

    /**
     * The qualifier and parameters pass straight through, and null means the default definition
     * with no parameters.
     */
    override fun invoke(): CommentsViewModel =
        owner.getViewModel(
            CommentsViewModel::class,
            qualifier,
            parameters
        )
}
