/*
 * Shows a bottom-style dialog with a switch that asks whether to hide an event menu, and reports
 * the switch state to a caller-supplied callback. onCreateView inflates the layout and tints the
 * header and switch from the "HOME_IPHONE" appearance. onActivityCreated then overrides the switch
 * tint, resets the switch and wires the buttons. The message text is built from the cached seminar
 * name and the company events title.
 */
package com.solviria.eventsthatflow.ui.main

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseDialogFragment
import com.solviria.eventsthatflow.databinding.DialogFragmentHideEventMenuBinding
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.extention.createDrawable
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.changeDrawablesColor

class HideEventMenuDialogFragment : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Full width, content height, and a transparent window so only the layout's own shapes are
        // drawn.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Receives the switch state when OK is tapped; if null, OK only dismisses.
     */
    var confirmClickListener: ((isHide: Boolean) -> Unit)? = null

    /**
     * Resolved on first use, which is the header tint in onCreateView.
     */
    private val appearance: Appearance by lazy {
        AppearanceHandler.getAppearance("HOME_IPHONE")
    }

    private lateinit var binding: DialogFragmentHideEventMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.dialog_fragment_hide_event_menu, container, false
        ) as DialogFragmentHideEventMenuBinding
        this.binding = binding

        val drawable = GradientDrawable()
        val conner = getDip(10).toFloat()
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top two corners round by 10dp.
        drawable.cornerRadii = floatArrayOf(
            conner,
            conner,
            conner,
            conner,
            0f,
            0f,
            0f,
            0f
        )
        drawable.setColor(ColorStateList.valueOf(appearance.mainColor))
        binding.vHideMenuHeader.background = drawable

        // onActivityCreated runs after this and sets a new back drawable, so this main-colour tint
        // does not remain.
        binding.sbHideMenuSwitchButton.setBackDrawable(
            binding.sbHideMenuSwitchButton.createDrawable(
                appearance.mainColor
            )
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.sbHideMenuSwitchButton.setBackDrawable(
            binding.sbHideMenuSwitchButton.createDrawable(
                getResColor(R.color.oxford_blue)
           )
        )
        // Runs on every activity creation, so the switch starts unchecked even after recreation.
        binding.sbHideMenuSwitchButton.isChecked = false

        binding.tvHideMenuClose.setOnClickListener {
            dismiss()
        }

        // The callback runs before dismiss, while the binding still holds the switch state.
        binding.tvHideMenuBtnOk.setOnClickListener {
            confirmClickListener?.invoke(binding.sbHideMenuSwitchButton.isChecked)

            dismiss()
        }

        binding.tvHideMenuBtnOk.changeDrawablesColor(getResColor(R.color.oxford_blue))

        // A null seminar cache gives an empty name rather than the text "null".
        binding.tvHideMenuMessage.text = getString(
            R.string.hide_event_menu_message,
            UserSessionHelper.seminarCache?.name ?: "",
            WheelMemoryCache.getCompanyEventsTitle()
        )
    }
}
