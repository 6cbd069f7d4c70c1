/*
 * Shows a non-cancelable download dialog whose percentage text and progress bar the caller drives
 * through moveProgress, then switches it to a success or failure state. newInstance stores an
 * optional tint color in the arguments, and onCreateView reads that color after inflating the
 * layout and finding the three views. The view-updating methods use lateinit views, so they must
 * only be called after onCreateView has run. The cancel button only forwards clicks to
 * onCancelButtonClickListener, and the dialog does not dismiss itself.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ProgressIndicator

/**
 * @property isFinished Is downloading finished
 * @property onCancelButtonClickListener Cancel button click listener
 * @property progressStatusText Element to show status text
 * @property progressView Is progress component
 * @property cancelButton Is cancel button
 */
class MaterialDownloadingDialogFragment: DialogFragment() {

    /**
     * Only showDownloadCompleteState sets this to true, and the error state leaves it false, so a
     * cancel listener can tell a finished download from a failed or aborted one.
     */
    var isFinished = false

    private lateinit var progressStatusText: TextView
    private lateinit var progressView: ProgressBar
    private lateinit var cancelButton: TextView

    var onCancelButtonClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // With this false, back presses and outside touches do not close the dialog, so closing it
        // is left to whoever handles the cancel button.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        with(dialog) {

            window?.apply {
                // The window is stretched to full width and made transparent so that only the
                // inflated layout's own background shows, then centered and given the custom enter
                // and exit animation style.
                setLayout(MATCH_PARENT, WRAP_CONTENT)
            }
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            window?.apply {
                setGravity(Gravity.CENTER)
            }
            window?.attributes?.apply {
                windowAnimations = R.style.DialogAnimation
            }
        }

        return dialog
    }

    /**
     * Override function to find views and set text colors
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_fragment_material_downloading, container, false)
        progressStatusText = root.findViewById(R.id.text_status)
        progressView = root.findViewById(R.id.view_progress)
        cancelButton = root.findViewById(R.id.btn_cancel)
        arguments?.let {
            val color = it.getInt(EXTRA_COLOR, Color.WHITE)
            // White is both the getInt default and the marker for no custom color, so passing
            // Color.WHITE explicitly keeps the layout's own colors.
            if(color != Color.WHITE){
                progressStatusText.setTextColor(color)
                progressView.progressTintList = ColorStateList.valueOf(color)
            }
        }
        return root
    }

    /**
     * Override function to do afterCreateView actions
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelButton.setOnClickListener { onCancelButtonClickListener?.invoke() }
    }

    /**
     * Function to set progress to progressView
     */
    fun moveProgress(progress: ProgressIndicator){

        // This gives a whole-number percentage of the bytes downloaded; for example, 512 of 2048
        // gives 51200 / 2048 = 25, which is shown as "25%" and set as bar progress 25.
        val percent = (progress.downloadedFileSize * 100)/ progress.fullFileSize

        progressStatusText.text = "${percent}%"
        progressView.progress = percent.toInt()
    }

    /**
     * Function to show downloading error state
     */
    fun showDownloadingErrorState(){
        progressStatusText.text = "Failure!"
        progressView.progress = 0
        cancelButton.text = getString(R.string.ok).toUpperCase()
    }

    /**
     * Function to show downloading completed state
     */
    fun showDownloadCompleteState(){
        progressStatusText.text = "Success!"
        progressView.progress = 100
        cancelButton.text = getString(R.string.ok).toUpperCase()
        isFinished = true
    }

    companion object {

        private const val EXTRA_COLOR = "com.solviria.eventsthatflow.ui.component.material.MaterialDownloadingDialogFragment#color"

        fun newInstance(color: Int): MaterialDownloadingDialogFragment{
            return MaterialDownloadingDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putInt(EXTRA_COLOR, color)
                }
            }
        }
    }
}
