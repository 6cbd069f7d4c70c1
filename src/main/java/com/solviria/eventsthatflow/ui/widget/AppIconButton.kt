/*
 * Builds a rounded, horizontal icon-and-label button that inflates its bound layout into itself,
 * reads icon, text and colour attributes, and draws a white background with a thin stroke and a
 * ripple. The icon and border colour state lists are kept as fields so that setEnabled can pick
 * the colour for the new enabled state and apply it again. The public setters change the child
 * views directly. The border setters rebuild the whole background through createBorder.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.AppIconButtonBinding
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.obtainStyledAttributes

class AppIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout and are reached only through binding.
     */
    private val binding = DataBindingUtil.inflate<AppIconButtonBinding>(LayoutInflater.from(context), R.layout.app_icon_button, this, true)

    /**
     * These fields are set only when the matching attribute is present; while they stay null,
     * setEnabled leaves the icon tint and the border as they are.
     */
    private var iconColor: ColorStateList? = null
    private var borderColor: ColorStateList? = null

    init {
        // Padding is 12dp at the start, 7dp at the top and bottom, and 14dp at the end.
        dip(12).let { paddingStart ->
            dip(7).let { paddingVertical ->
                val paddingEnd = dip(14)

                setPadding(paddingStart, paddingVertical, paddingEnd, paddingVertical)
            }
        }

        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER

        isClickable = true
        isFocusable = true

        // This local holds the fallback border colour and shadows the field of the same name,
        // which is why the attribute block assigns the field through this@AppIconButton.
        var borderColor = getResColor(R.color.black_two)

        // This state set picks one colour from each state list at inflation time; a negated
        // attribute id matches the disabled state.
        val stateEnabled = if (isEnabled) {
            intArrayOf(android.R.attr.state_enabled)
        } else {
            intArrayOf(-android.R.attr.state_enabled)
        }

        attrs?.obtainStyledAttributes(context, R.styleable.AppIconButton)?.apply {
            getDrawable(R.styleable.AppIconButton_ai_b_icon)?.let { binding.ivAppIconButton.setImageDrawable(it) }

            getColorStateList(R.styleable.AppIconButton_ai_b_icon_color)?.let {
                // A colour filter is a flat tint that does not follow later state changes, so
                // setEnabled resolves it again from iconColor.
                binding.ivAppIconButton.setColorFilter(it.getColorForState(stateEnabled, it.defaultColor))

                iconColor = it
            }

            // An empty or missing text attribute leaves the text that the layout already has.
            getText(R.styleable.AppIconButton_ai_b_text).takeIf { !it.isNullOrEmpty() }?.let { binding.tvAppIconButton.text = it }
            getColorStateList(R.styleable.AppIconButton_ai_b_text_color)?.let { binding.tvAppIconButton.setTextColor(it) }

            getColorStateList(R.styleable.AppIconButton_ai_b_border_color)?.let {
                borderColor = it.getColorForState(stateEnabled, it.defaultColor)

                this@AppIconButton.borderColor = it
            }

            recycle()
        }

        createBorder(borderColor)
    }

    private fun createBorder(borderColor: Int) {
        val radius = dip(15).toFloat()
        // The eight values are the x and y radii of the four corners, so every corner is rounded
        // by 15dp.
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        val borderDrawable = GradientDrawable().apply {
            setStroke(dip(1), borderColor)
            cornerRadii = radii
        }

        val cornerDrawable = GradientDrawable().apply {
            cornerRadii = radii
            setColor(ColorStateList.valueOf(Color.WHITE))
        }

        val rippleColor = getResColor(R.color.black_two10)

        // The RippleDrawable draws the stroked shape as its content and uses the white shape as
        // its mask, so the ripple is clipped to the same rounded corners.
        background = RippleDrawable(ColorStateList.valueOf(rippleColor), borderDrawable, cornerDrawable)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        val stateIcon: IntArray
        val stateBorder: IntArray

        if (enabled) {
            stateIcon = intArrayOf(android.R.attr.state_enabled)
            stateBorder = intArrayOf(android.R.attr.state_enabled)
        } else {
            stateIcon = intArrayOf(-android.R.attr.state_enabled)
            stateBorder = intArrayOf(-android.R.attr.state_enabled)
        }

        // When the state list has no entry for the given state, the colour falls back to
        // black_two.
        iconColor?.getColorForState(stateIcon, getResColor(R.color.black_two))?.let {
            binding.ivAppIconButton.setColorFilter(it)
        }

        borderColor?.getColorForState(stateBorder, getResColor(R.color.black_two))?.let { createBorder(it) }

        // Enabling the text view lets its own colour state list, if one was set from
        // ai_b_text_color, switch colour as well.
        binding.tvAppIconButton.isEnabled = enabled
    }

    fun setText(text: CharSequence) {
        binding.tvAppIconButton.text = text
    }

    fun setIcon(icon: Drawable) {
        binding.ivAppIconButton.setImageDrawable(icon)
    }

    fun setIcon(@DrawableRes iconId: Int) {
        binding.ivAppIconButton.setImageResource(iconId)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.tvAppIconButton.setTextColor(color)
    }

    fun setTextColorRes(@ColorRes color: Int) {
        setTextColor(getResColor(color))
    }

    fun setIconColor(@ColorInt color: Int) {
        binding.ivAppIconButton.setColorFilter(color)
    }

    fun setIconColorRes(@ColorRes color: Int) {
        setIconColor(getResColor(color))
    }

    /**
     * This does not change the stored borderColor state list, so a later setEnabled call replaces
     * this colour when a state list was set.
     */
    fun setBorderColor(@ColorInt color: Int) {
        createBorder(color)
    }

    fun setBorderColorRes(@ColorRes id: Int) {
        createBorder(getResColor(id))
    }
}
