/*
 * Inflates the well-done dialog's layout through DataBindingUtil and checks that the generated
 * binding class comes back. Its title and subtitle fields must be the very views in the inflated
 * tree, and the binding must be found again from its root view.
 */
package com.solviria.eventsthatflow.ui.common

import com.solviria.eventsthatflow.ProgramRun
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.DialogFragmentWellDoneBinding
import com.solviria.eventsthatflow.databinding.DialogFragmentWellDoneBindingImpl
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @After
    fun end() = ProgramRun.end()

    /** As WellDoneFragment inflates its layout: the mappers hand back the generated binding with its views. */
    @Test
    fun inflatesALayoutIntoItsGeneratedBinding() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // Null parent and attachToParent false: the layout is inflated on its own, attached to
        // nothing.
        val binding = DataBindingUtil.inflate<DialogFragmentWellDoneBinding>(
            inflater, R.layout.dialog_fragment_well_done, null, false)

        assertTrue(binding is DialogFragmentWellDoneBindingImpl)
        // assertSame rather than assertEquals: the field must be the same view object that sits in
        // the tree.
        assertSame(binding.root.findViewById(R.id.title), binding.title)
        assertSame(binding.root.findViewById(R.id.subtitle), binding.subtitle)
        // getBinding looks up the binding already tied to a root view, so the same object coming
        // back shows that inflate registered it.
        assertSame(binding, DataBindingUtil.getBinding<DialogFragmentWellDoneBinding>(binding.root))
    }
}
