/*
 * Shows a non-cancelable dialog for a scoreboard scan result. newInstance stores the result as a
 * parcelable argument, and onViewCreated reads it back. The result then fills a header image, an
 * HTML message and two buttons. The positive button hands the result's navigation data to the
 * listener registered through setPositiveClickListener, then dismisses; the negative button only
 * dismisses. A missing argument dismisses the dialog at once.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseDialogFragment
import com.solviria.eventsthatflow.domain.model.RegisterScoreboardScanResult
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.loadImage
import com.solviria.eventsthatflow.utils.extention.setHtml
import com.solviria.eventsthatflow.utils.extention.show

class DeepLinkInfoDialogFragment : BaseDialogFragment() {

    companion object {

        private const val EXTRA_MODE =
            "com.solviria.eventsthatflow.ui.component.home.DeepLinkInfoDialogFragment#mode"

        /**
         * The model goes into the arguments bundle, which the system restores when it recreates
         * the fragment; constructor parameters would be lost.
         */
        fun newInstance(model: RegisterScoreboardScanResult): DeepLinkInfoDialogFragment {
            val fragment = DeepLinkInfoDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_MODE, model)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Not kept in the arguments, so after recreation it stays null until set again, and a positive
     * click then only dismisses.
     */
    private var callback: ((String) -> Unit)? = null
    private lateinit var headerImage: ImageView
    private lateinit var message: TextView
    private lateinit var positiveButton: TextView
    private lateinit var negativeButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // Back presses and outside touches do not close it; only the buttons or a missing model
        // do.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Full width, height from content; the transparent background lets the layout's own
            // background show.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_deep_link_info, container, false)
        // The lateinit views must be assigned here, before onViewCreated calls setupView.
        assignViews(view)
        return view
    }

    private fun assignViews(view: View) {
        headerImage = view.findViewById(R.id.header_image)
        message = view.findViewById(R.id.message)
        positiveButton = view.findViewById(R.id.positive_button)
        negativeButton = view.findViewById(R.id.negative_button)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = arguments?.getParcelable<RegisterScoreboardScanResult>(EXTRA_MODE)

        if (model != null) setupView(model) else dismiss()
    }

    fun setPositiveClickListener(listener: (navigationData: String) -> Unit) {
        callback = listener
    }

    private fun setupView(model: RegisterScoreboardScanResult) {
        headerImage.loadImage(model.dialogImageMobileUrl) {
            placeholder(R.color.greyish_brown)
        }
        message.setHtml(model.dialogDescription ?: "")

        // Without navigation data the button is hidden. With data but no action name, the button
        // keeps its layout's default visibility and text.
        if (model.navigationData.isNullOrEmpty()) {
            positiveButton.hide()
        } else if (!model.callToActionName.isNullOrEmpty()) {
            positiveButton.show()
            positiveButton.text = model.callToActionName
        }

        positiveButton.setOnClickListener {
            // Checked again at click time, so a null or empty value never reaches the callback.
            model.navigationData?.takeIf { it.isNotEmpty() }?.let { callback?.invoke(it) }
            dismiss()
        }
        negativeButton.setOnClickListener { dismiss() }
    }
}
