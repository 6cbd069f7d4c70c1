/*
 * Shows a full-width dialog that the user cannot dismiss, with a title, a percentage label and a
 * progress bar, all tinted with the main color of the appearance looked up as "EVENTS_IPHONE".
 * onCreate sets the style and makes it non-cancelable, onCreateDialog sizes and centers the
 * window, onCreateView inflates the layout and stores the three views, and onViewCreated tints
 * them. setProgressPercents writes to the stored views, so it works only after onCreateView has
 * run; before that the lateinit fields throw UninitializedPropertyAccessException.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler

class ProgressDialog : DialogFragment() {

    /**
     * Looked up once, when the fragment object is constructed.
     */
    private val appearance = AppearanceHandler.getAppearance("EVENTS_IPHONE")

    private lateinit var progressStatusText: TextView
    private lateinit var progressView: ProgressBar
    private lateinit var progressTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // Back presses and outside touches do not close it, so the code that shows it must dismiss
        // it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Makes the window's own background transparent, so only the inflated layout is
            // visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.CENTER)
            window?.attributes?.windowAnimations = R.style.DialogAnimation
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_fragment_seminar_creation, container, false).apply {
        progressStatusText = findViewById(R.id.text_status)
        progressView = findViewById(R.id.view_progress)
        progressTitle = findViewById(R.id.text_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressStatusText.setTextColor(appearance.mainColor)
        progressView.progressTintList = ColorStateList.valueOf(appearance.mainColor)
        progressTitle.setTextColor(appearance.mainColor)
    }

    /**
     * Sets label and bar to the same number, e.g. 42 gives the text "42%" and bar progress 42; the
     * value is not clamped here.
     */
    fun setProgressPercents(value: Int) {
        progressStatusText.text = "$value%"
        progressView.progress = value
    }

    companion object {
        /**
         * Fixed tag string, the same for every instance.
         */
        const val TAG = "com.solviria.eventsthatflow.ui.component.event_create.overview#PROGRES_DIALOG_TAG"

        fun newInstance() = ProgressDialog()
    }

}
