/*
 * Shows one navigation drawer row built from the list_item_menu binding: an icon, a title, a
 * badge, an optional left-side line and an optional expand arrow. Changing expandableEnable or
 * expandableState runs updateExpand, which shows or hides the arrow, rotates it and fades the
 * title color. A single lazily built ObjectAnimator drives the title text color and the arrow tint
 * together, so each fade starts from the color the previous one reached.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ListItemMenuBinding
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.main.navigation.model.FontIcon
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class NavDrawerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        /**
         * STATE_EXPANDABLE selects the opened look: arrow at -90 degrees, medium font, title in
         * color. Any other value gives the closed look.
         */
        const val STATE_EXPANDABLE = 0
        const val STATE_COLLAPSE = 1
    }

    private lateinit var binding: ListItemMenuBinding

    /**
     * Null unless the first attribute of the NavDrawerItemView styleable is set.
     */
    private val iconTints: ColorStateList?

    var color: Int = Color.BLACK
    /**
     * Tint for the icon, and for the line and title while showLeftSideView applies; color is the
     * title color of an opened row.
     */
    var leftViewColor: Int = Color.BLACK

    /**
     * The setter re-applies the arrow and title on every assignment, even when the value is
     * unchanged.
     */
    var expandableEnable: Boolean = false
        set(e) {
            field = e
            updateExpand()
        }

    var expandableState: Int = STATE_COLLAPSE
        set(e) {
            field = e
            updateExpand()
        }
    private var colorAnimator: ObjectAnimator? = null


    init {
        orientation = HORIZONTAL
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.list_item_menu,
            this, true
        )

        val a = context.obtainStyledAttributes(attrs, R.styleable.NavDrawerItemView)

        iconTints = if (a.hasValue(0)) {
            a.getColorStateList(0)
        } else null

        a.recycle()
    }

    /**
     * Built once with both values 0; changeTitle sets the endpoints before each start. The update
     * listener copies each animated color to the arrow's color filter.
     */
    private fun getColorAnimator() = colorAnimator
            ?: ObjectAnimator.ofObject(
                binding.titleView,
                "textColor",
                ArgbEvaluator(),
                0,
                0
            ).apply {
                addUpdateListener {
                    binding.expandableArrowView.setColorFilter(it.animatedValue as Int)
                }
                colorAnimator = this
            }

    private fun updateExpand() {
        if (!expandableEnable) {
            binding.expandableArrowView.goneIfNeeded()
        } else {
            binding.expandableArrowView.showIfNeeded()
            rotateArrow()
            changeTitle()
        }
    }

    private fun changeTitle() {
        // Resuming from the last animated value avoids a color jump; black covers an animator that
        // has no value yet.
        val startColor = getColorAnimator()?.animatedValue ?: Color.BLACK
        val endColor: Int
        if (expandableState != STATE_EXPANDABLE) {
            binding.titleView.typeface = DefaultAppearance.Font.book
            endColor = Color.BLACK
        } else {
            binding.titleView.typeface = DefaultAppearance.Font.medium
            endColor = color
        }
        getColorAnimator()?.setObjectValues(startColor, endColor)

        getColorAnimator()?.start()
    }

    private fun rotateArrow() {
        // animate() turns the arrow from its current rotation to this angle.
        val rotation = if (expandableState != STATE_EXPANDABLE) 0f else -90f
        binding.expandableArrowView.animate().rotation(rotation)
    }

    /**
     * A FontIcon takes precedence over iconRes, and a null or 0 iconRes clears the image. The
     * leftViewColor filter is applied through post, after this call returns. updateExpand runs
     * last so the arrow and title match the current expand state.
     */
    fun setWheel(iconRes: Int?, iconCode: FontIcon?, name: String) {
        if (iconCode != null) {
            GlideApp.with(binding.iconView).load(iconCode).into(binding.iconView)
            binding.iconView.post {
                binding.iconView.setColorFilter(leftViewColor)
            }
        } else if (iconRes != null && iconRes != 0) {
            val drawable = ContextCompat.getDrawable(context, iconRes)?.apply {
                val w = DrawableCompat.wrap(this)
                binding.iconView.setImageDrawable(w)
                binding.iconView.post {
                    binding.iconView.setColorFilter(leftViewColor)
                }
            }
        } else {
            binding.iconView.setImageResource(0)
        }
        binding.titleView.text = name
        updateExpand()
    }

    /**
     * SRC_ATOP keeps each drawable's shape and replaces its color with leftViewColor.
     */
    fun showLeftSideView() {
        binding.vLeftSideLine.show()
        binding.vLeftSideLine.background.setColorFilter(
            leftViewColor,
            PorterDuff.Mode.SRC_ATOP
        )
        binding.iconView.setColorFilter(leftViewColor, PorterDuff.Mode.SRC_ATOP)
        binding.titleView.setTextColor(leftViewColor)
        binding.titleView.typeface = DefaultAppearance.Font.medium
    }

    fun hideLeftSideView() {
        binding.vLeftSideLine.gone()
        binding.titleView.setTextColor(Color.BLACK)
        binding.titleView.typeface = DefaultAppearance.Font.book
    }

    /**
     * The color parameter shadows the color property, so the badge defaults to black.
     */
    fun setBadge(badgeCount: Int, color: Int = Color.BLACK) {
        binding.badge.setBadgeBackgroundColor(color)
        binding.badge.setBadge(badgeCount)
    }
}
