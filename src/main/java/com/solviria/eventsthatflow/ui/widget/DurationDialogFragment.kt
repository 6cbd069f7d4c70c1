/*
 * Shows a bottom-anchored dialog with a single wheel picker of duration labels, and reports the
 * chosen Duration when OK is tapped. The caller configures it through the inner Builder, which
 * writes data, callback and tint color straight into the fragment's fields. These must be set
 * before onViewCreated runs, because that is where they are read. onViewCreated tints the views,
 * fills the wheel from durations, schedules the initial selection, and wires OK to report the
 * duration at the tracked index and dismiss. The picker's selection listener and the delayed
 * initial selection both update that same index field.
 */
package com.solviria.eventsthatflow.ui.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aigestudio.wheelpicker.WheelPicker
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseDialogFragment
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Duration
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

class DurationDialogFragment : BaseDialogFragment() {

    private var callback: Callback? = null
    /**
     * Index to preselect in the wheel; it is copied into selectedDurationPosition only when the
     * delayed selection runs.
     */
    private var currentPosition: Int = 0

    /**
     * Index into durations that OK reports. It starts at 0, so tapping OK before the delayed
     * preselection or any scroll returns the first duration.
     */
    private var selectedDurationPosition: Int = 0

    private val clRoot by lazy { requireView().findViewById<ConstraintLayout>(R.id.cl_root) }

    private val vTopLine by lazy { requireView().findViewById<View>(R.id.v_top_line) }

    private val tvOk by lazy { requireView().findViewById<TextView>(R.id.tv_ok) }

    private val wpDuration by lazy { requireView().findViewById<WheelPicker>(R.id.wp_duration) }

    private val currentDate by lazy { DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay() }
    private val timesList = mutableListOf<DateTime>()

    private var durations: List<Duration> = listOf()

    private var appearanceColor: Int = DefaultAppearance.Color.appointmentSectionColor


    companion object {
        const val TAG = "DurationDialogFragment"
    }

    /**
     * Each setter returns the Builder via apply so calls can chain, and build returns the
     * enclosing fragment itself rather than a new instance.
     */
    inner class Builder {

        fun setData(currentPosition: Int, durations: List<Duration>) = apply {
            this@DurationDialogFragment.currentPosition = currentPosition
            this@DurationDialogFragment.durations = durations
        }

        fun setCallback(callback: Callback) = apply {
            this@DurationDialogFragment.callback = callback
        }

        fun setAppearance(appearanceColor: Int) = apply {
            this@DurationDialogFragment.appearanceColor = appearanceColor
        }

        fun build() = run { this@DurationDialogFragment }
    }

    interface Callback {
        fun onDurationSelected(duration: Duration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.VideoCompressionFullScreenStyle)
    }

    /**
     * Transparent window background lets the layout draw its own shape. The window is full width
     * with wrapped height, pinned to the bottom, and dims the content behind it to half opacity; a
     * touch outside cancels it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.windowAnimations = R.style.DurationDialogAnimation
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            window?.setDimAmount(0.5f)

            setCanceledOnTouchOutside(true)

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_duration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppearance()
        setupDateWheelPicker()
        tvOk.setOnSingleClickListener {
            Timber.tag("my_tag").d(selectedDurationPosition.toString())
            // With an empty durations list, index 0 is out of range and the list lookup throws
            // IndexOutOfBoundsException.
            callback?.onDurationSelected(durations[selectedDurationPosition])
            dismiss()
        }
    }


    private fun setupAppearance() {
        tvOk.setTextColor(appearanceColor)
        wpDuration.setItemTextColor(appearanceColor)
    }

    private fun setupDateWheelPicker() {
        // Wheel items are the labels in list order, so a picker position maps to the same index in
        // durations; for example, position 2 selects durations[2].
        wpDuration.data = durations.map { it.label }

        // Select the initial item once the picker has been laid out
        clRoot?.postDelayed({
            wpDuration.setSelectedItemPosition(currentPosition)

            // Setting the index here keeps OK consistent with the preselected item without relying
            // on the item-selected listener.
            selectedDurationPosition = currentPosition

        }, 350L)

        // The last position reported here is what OK will submit.
        wpDuration.setOnItemSelectedListener { picker, data, position ->
            Timber.tag("my_tag").d(position.toString())
            selectedDurationPosition = position

        }
    }

}
