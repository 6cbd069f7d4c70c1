/*
 * Renders one inner navigation drawer row with an icon, title, badge, connecting line and optional
 * expand arrow, inflated through data binding into itself. Setting expandableEnable or
 * expandableState, or calling setWheel, reruns updateExpand. That either hides the arrow, or shows
 * it, rotates it and animates the title color. One lazily built animator drives both the title
 * text color and the arrow tint, so they change together. Callers pick showIcon or showLine to
 * attach the line to the icon or the title.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ListItemMenuInnerBinding
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.setHeightLayoutParams
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.update

class NavDrawerInnerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * STATE_EXPANDABLE (0) turns the arrow to -90 degrees and gives the title `color`. Any other
     * value, including STATE_COLLAPSE, gives 0 degrees and black.
     */
    companion object {
        const val STATE_COLLAPSE = 1
        const val STATE_EXPANDABLE = 0
    }

    private var binding: ListItemMenuInnerBinding
    private var iconTints: ColorStateList? = null
    private var colorAnimator: ObjectAnimator? = null

    /**
     * Built once with both ends transparent. changeTitleColor replaces the ends before each start,
     * and every frame also tints the arrow with the same color.
     */
    private fun getColorAnimator(): ObjectAnimator? {
        if (colorAnimator == null) {
            colorAnimator = ObjectAnimator.ofObject(binding.titleView, "textColor", ArgbEvaluator(), Color.TRANSPARENT, Color.TRANSPARENT)
            colorAnimator?.addUpdateListener { binding.expandableArrowView.setColorFilter(it.animatedValue as Int) }
        }
        return colorAnimator
    }

    var expandableEnable = false
        set(value) {
            field = value
            updateExpand()
        }
    var expandableState = STATE_COLLAPSE
        set(value) {
            field = value
            updateExpand()
        }


    /**
     * Read only when updateExpand runs, so set it before changing expandableState.
     */
    var color: Int = Color.BLACK

    init {
        orientation = HORIZONTAL
        binding = DataBindingUtil.inflate<ListItemMenuInnerBinding>(LayoutInflater.from(context), R.layout.list_item_menu_inner, this, true)
        // Reads only the first NavDrawerItemView attribute as the icon tint list. A later setWheel
        // iconColor replaces it.
        context.obtainStyledAttributes(attrs, R.styleable.NavDrawerItemView).run {
            if (hasValue(0)) {
                iconTints = getColorStateList(0)
            }
            recycle()
        }
    }

    private fun updateExpand() {
        binding.expandableArrowView.run {
            if (!expandableEnable) {
                goneIfNeeded()
            } else {
                showIfNeeded()
                rotateArrow()
                changeTitleColor()
            }
        }
    }

    private fun changeTitleColor() {
        // Starting from the animator's current value lets a change midway continue from the shown
        // color. Black is the fallback when no value is available.
        val oldColor = getColorAnimator()?.animatedValue ?: Color.BLACK
        val newColor = if (expandableState == STATE_EXPANDABLE) color else Color.BLACK
        getColorAnimator()?.setObjectValues(oldColor, newColor)
        getColorAnimator()?.start()
    }

    private fun rotateArrow() {
        val rotate = if (expandableState == STATE_EXPANDABLE) -90f else 0f
        binding.expandableArrowView.animate().rotation(rotate)
    }

    fun setWheel(code: String, name: String) {
        // An empty code gives null, and an unknown key makes getIdentifier return 0. Both clear
        // the icon in the other overload.
        val iconId = if (TextUtils.isEmpty(code)) null else {
            // The icon key is the code up to its last underscore, lowercased, so "AB_CD_1" maps to
            // "drawer_item_ab_cd". A code without an underscore is used whole as the key.
            val key = code.substringBeforeLast('_').toLowerCase()
            resources.getIdentifier("drawer_item_$key", "drawable", context.packageName)
        }
        setWheel(iconId, name)
    }

    fun setWheel(iconRes: Int?, name: String, iconColor: Int? = null) {
        iconColor?.also { iconTints = ColorStateList.valueOf(it) }
        // Both null and 0 fall through to setImageResource(0).
        iconRes?.takeIf { it != 0 }?.also {
            ContextCompat.getDrawable(context, it)?.let { drawable ->
                DrawableCompat.wrap(drawable).apply {
                    iconTints?.let { DrawableCompat.setTintList(this, it) }
                    binding.iconView.setImageDrawable(this)
                }
            }
        } ?: binding.iconView.setImageResource(0)
        binding.titleView.text = name
        updateExpand()
    }

    /**
     * Selection shows only through the icon's color filter and a medium font. unselectView applies
     * the caller's color with the book font.
     */
    fun selectView(selectColor: Int) {
        binding.iconView.setColorFilter(selectColor, PorterDuff.Mode.SRC_ATOP)
        binding.titleView.typeface = DefaultAppearance.Font.medium
    }

    fun unselectView(color: Int) {
        binding.iconView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        binding.titleView.typeface = DefaultAppearance.Font.book
    }

    fun setBadge(badgeCount: Int, color: Int = Color.BLACK) {
        binding.badge.setBadgeBackgroundColor(color)
        binding.badge.setBadge(badgeCount)
    }

    /**
     * The top constraint is added only when showIconWithLine is true. With false, the constraints
     * are left unchanged.
     */
    fun showIcon(showIconWithLine: Boolean) {
        binding.iconView.show()
        binding.line.show(showIconWithLine)
        binding.constraintLayout.update {
            if (showIconWithLine) {
                connect(binding.line.id, ConstraintSet.TOP, binding.iconView.id, ConstraintSet.BOTTOM)
            }
        }
    }

    /**
     * For the last item the line ends at the title's bottom instead of the parent's bottom.
     */
    fun showLine(isLastItem: Boolean) {
        binding.iconView.hide()
        binding.line.show()
        binding.constraintLayout.update {
            if (isLastItem) {
                connect(binding.line.id, ConstraintSet.BOTTOM, binding.titleView.id, ConstraintSet.BOTTOM)
            } else {
                connect(binding.line.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
        }
    }

    fun setContentHeight(newHeight: Int) {
        binding.constraintLayout.setHeightLayoutParams(newHeight)
    }

    fun setContentTextSize(newSize: Float) {
        binding.titleView.textSize = newSize
    }
}
