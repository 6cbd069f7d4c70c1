/*
 * Builds its content in code as a single AppProgressBar, with no layout file, and clears the
 * dialog window's background so only the indicator shows.
 */
package com.solviria.eventsthatflow.ui.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solviria.eventsthatflow.ui.widget.AppProgressBar

/**
 * A dialog that shows only the app's progress indicator while a task runs.
 */
class AppProgressDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When there is no dialog, as when the fragment is shown embedded, the window step is
        // skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return AppProgressBar(inflater.context)
    }
}
