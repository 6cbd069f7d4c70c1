/*
 * Shows a full-screen confirmation dialog over a window background tinted with the chosen color. A
 * title, subtitle and check box animate in, and after two seconds the dialog finishes. Callers set
 * color, title, subtitle, listener and autocancelActivity before show. onCreateDialog reads color,
 * and onCreateView reads title and subtitle, so later changes don't reach a dialog already built.
 * The finish either calls Listener.done, leaving dismissal to the listener, or dismisses the
 * dialog itself.
 */
package com.solviria.eventsthatflow.ui.common

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.DialogFragmentWellDoneBinding
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class WellDoneFragment : DialogFragment() {


    private lateinit var binding: DialogFragmentWellDoneBinding
    var listener: Listener? = null
    private lateinit var windowBgDrawable: TransitionDrawable
    var color = DefaultAppearance.Color.messagingMainColor
    var title = "Well Done!"
    var subtitle = ""
    /**
     * When true, the finish only calls the listener and does not dismiss the dialog. When false,
     * the dialog dismisses itself.
     */
    var autocancelActivity = true

    /**
     * Duration in milliseconds of the background fade, the content scale-in and the check box
     * animation. The check box starts animationSecondOffset (200 ms) later, so it ends at 700 ms.
     */
    private val animationDuration = 500L
    private val animationSecondOffset = 200L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 255 * 0.9 is 229.5, which truncates to an alpha of 229.
        val alpha = (255 * 0.9).toInt()
        val barColor = ColorUtils.setAlphaComponent(color, alpha)
        // Fades from transparent to the tinted color. The fade waits for startTransition in
        // onViewCreated, so this field must be set before the view is created.
        windowBgDrawable = TransitionDrawable(
            arrayOf(
                ColorDrawable(ContextCompat.getColor(dialog.context, R.color.transparent)),
                ColorDrawable(ColorUtils.setAlphaComponent(color, alpha))
            )
        )
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(windowBgDrawable)
        // Without the system dim, the tinted drawable is the only backdrop behind the content.
        dialog.window?.clearFlags(FLAG_DIM_BEHIND)
        dialog.window?.setStatusBarColor(barColor)

        changeStatusBarIconToLight(dialog.window?.decorView)
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<DialogFragmentWellDoneBinding>(
            inflater,
            R.layout.dialog_fragment_well_done, container, false
        )

        binding.title.text = title
        binding.subtitle.text = subtitle

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fade and the content scale-in share animationDuration, so they finish together.
        windowBgDrawable.startTransition(animationDuration.toInt())

        binding
            .containerContent
            .animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(animationDuration)
            .start()

        binding.checkBox.run {
            val animation = getDrawAnimation()
            animation.setDuration(animationDuration)
            animation.setStartOffset(animationSecondOffset)
            startAnimation(animation)
        }

        // Finish two seconds after the animations start
        Timer().schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    if (autocancelActivity) {
                        listener?.done()
                    } else {
                        // dismissAllowingStateLoss still dismisses when the activity has already
                        // saved its state, where a plain dismiss would throw.
                        activity?.runOnUiThread { dismissAllowingStateLoss() }
                    }
                }
            }
        }, TimeUnit.SECONDS.toMillis(2))
    }

    override fun onResume() {
        super.onResume()
        // Swallow the back key so the dialog can't be closed early
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    fun show(manager: FragmentManager) {
        // The fixed tag lets the fragment manager find this dialog as "well_done".
        super.show(manager, "well_done")
    }

    @JvmName("setListenerOf")
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    @JvmName("setSubtitleOf")
    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    @JvmName("setTitleOf")
    fun setTitle(title: String) {
        this.title = title
    }

    @JvmName("setColorOf")
    fun setColor(color: Int) {
        this.color = color
    }

    @JvmName("setAutocancelActivityOf")
    fun setAutocancelActivity(autocancelActivity: Boolean) {
        this.autocancelActivity = autocancelActivity
    }

    interface Listener {
        fun done()
    }
}
