/*
 * A custom toolbar row that inflates its own layout and lets a screen switch between a burger or
 * back navigation icon, a title, a menu, and text OK and Cancel buttons. Setting the title adapts
 * text size and line count to its length and can fade between the old and new text. The side
 * frames widen to 90dp when buttons or a two-item menu need room and narrow to 45dp otherwise. A
 * notification count from FirebaseSync is subscribed on attach and disposed on detach, and reaches
 * the badge only while badges are enabled, which the burger state turns on and the arrow and
 * cancel setups turn off.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.firebase.FirebaseSync
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.setWidthLayoutParams
import com.solviria.eventsthatflow.utils.extention.show

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

open class AppToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle)
{
    /**
     * True after showArrow and false after showBurger; it stops showArrow from reloading the back
     * drawable when the arrow is already shown.
     */
    var isShowArrow = false
        private set
    private var leftFrame: FrameLayout? = null
    private var rightFrame: FrameLayout? = null
    private var menuImageSwitcher: ImageView? = null
    private var titleTextView: TextView? = null
    private var menuView: AppToolbarMenuView? = null
    private var okButton: Button? = null
    private var cancelButton: Button? = null
    /**
     * Forwarded from menuView's own listener; until setOnToolbarMenuItemSelectedListener is called
     * it is null and menu selections are dropped.
     */
    private var onToolbarMenuItemSelectedFunction: ((View, MenuItem) -> Unit)? = null
    /**
     * Non-null and assigned in init from the inflated layout, so the toolbar layout must contain
     * menu_badge_view.
     */
    var menuBadgeView: AppBadge
    /**
     * Subscription to the notification count, replaced on each attach.
     */
    private var badgeSubscribe: Disposable? = null
    /**
     * Gate read by setBadges, plusMenuBadges and minusMenuBadges; while false, count changes are
     * ignored, not queued.
     */
    private var enableBadge = false

    /**
     * Order matters: menuBadgeView is assigned before showBadges reads it, and the switcher and
     * menu view are found before setMenuItemsTint tints them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.toolbar, this, true)
        gravity = Gravity.CENTER_VERTICAL
        titleTextView = findViewById(R.id.bt_title) as TextView?
        okButton = findViewById(R.id.bt_ok_button) as Button?
        cancelButton = findViewById(R.id.bt_cancel_button) as Button?
        menuBadgeView = findViewById(R.id.menu_badge_view)
        menuImageSwitcher = findViewById(R.id.bt_menu_switcher) as ImageView?
        menuImageSwitcher?.setImageResource(R.drawable.ic_hamburger)
        menuView = findViewById(R.id.bt_menu_view) as AppToolbarMenuView?
        menuView?.setOnMenuItemSelectedListener(object : AppToolbarMenuView.OnMenuItemSelectedListener {
            override fun onMenuItemSelected(view: View, menuItem: MenuItem) {
                onToolbarMenuItemSelectedFunction?.invoke(view, menuItem)
            }
        })
        // Badges start enabled because the burger icon is the starting navigation state.
        showBadges(true)
        leftFrame = findViewById(R.id.frameLayout_toolbar_leftSide) as FrameLayout?
        rightFrame = findViewById(R.id.frameLayout_toolbar_rightSide) as FrameLayout?
        setMenuItemsTint(Color.WHITE)
    }

    fun inflateMenu(menuRes: Int) {
        menuView?.show()
        menuView?.inflateMenu(menuRes)
        // A menu reporting two items gets 90dp frames on both sides; any other count, such as 1 or
        // 3, gets 45dp.
        if (menuView?.counter == 2) makeFramesWide() else makeFramesNarrow()
    }

    fun setOnToolbarMenuItemSelectedListener(onToolbarMenuItemSelectedListener: (View, MenuItem) -> Unit) {
        onToolbarMenuItemSelectedFunction = onToolbarMenuItemSelectedListener
    }

    /**
     * Swaps the icon to a white back arrow only on the first call, but hides badges on every call.
     */
    @JvmOverloads fun showArrow(anim: Boolean = false) {
        if (!isShowArrow) {
            menuImageSwitcher?.let {
                val drawable = getResDrawable(R.drawable.ic_back)
                drawable?.changeColorTo(Color.WHITE)
                it.setImageDrawable(drawable)
            }
            isShowArrow = true
        }
        showBadges(false)

    }

    /**
     * Unlike showArrow this runs every time and re-enables badges, so a count above zero
     * reappears.
     */
    fun showBurger() {
        menuImageSwitcher?.setImageResource(R.drawable.ic_hamburger)
        isShowArrow = false
        showBadges(true)
    }

    fun showMenuItems(enabled : Boolean = false) {
        menuView?.show(enabled)
    }

    fun setNavigationOnClickListener(function: () -> Unit) {
        menuImageSwitcher?.setOnSingleClickListener { function() }
    }

    /**
     * Null is treated as empty, which hides the title.
     */
    fun setTitle(title: CharSequence?) {
        setTitle(title ?: "", false)
    }

    fun setTitle(stringRes: Int) {
        setTitle(context.getString(stringRes), false)
    }

    /**
     * An empty title makes the view INVISIBLE, so it keeps its space and its old text; a title
     * over 15 characters gets 15sp on two lines with no ellipsis, and a shorter one gets 18sp on
     * one line ending in an ellipsis.
     */
    fun setTitle(title: CharSequence, animate: Boolean) {
        if (titleTextView == null) return
        if (TextUtils.isEmpty(title)) {
            titleTextView?.apply {
                if (visibility == View.VISIBLE)
                    visibility = View.INVISIBLE
            }
            return
        }
        if (title.length > 15) {
            titleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            titleTextView?.setLines(2)
            titleTextView?.setEllipsize(null)
            // Cut the title with an ellipsis once the second line runs much longer than the first
            titleTextView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the trimming runs once, on the first layout after this
                    // call.
                    titleTextView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    if (titleTextView?.getLineCount()!! > 1) {
                        val secondLineEnd = titleTextView?.getLayout()?.getLineEnd(1)
                        val firstLineEnd = titleTextView?.getLayout()?.getLineEnd(0)!!.toDouble()
                        // If the first line ends at character 12 and the second at 30, 12 * 0.8 =
                        // 9.6 is below 18, so the text is cut; if the second ends at 20, 9.6 is
                        // not below 8 and the text stays.
                        if (firstLineEnd * 0.8 < secondLineEnd!! - firstLineEnd) {
                            // Cutting three characters before the second line's end and appending
                            // three dots keeps the total length at that line end.
                            val s = titleTextView?.getText()?.subSequence(0, secondLineEnd - 3)
                            titleTextView?.setText(s.toString() + "...")
                        }
                    }
                }
            })
        } else {
            titleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            titleTextView?.setLines(1)
            titleTextView?.setEllipsize(TextUtils.TruncateAt.END)
        }
        // Brings the title back after an earlier empty title made it INVISIBLE.
        if (titleTextView?.visibility != View.VISIBLE)
            titleTextView?.apply { if (visibility != View.VISIBLE) visibility = View.VISIBLE }
        // When the view already shows text, it fades to zero, the new title is set once that fade
        // ends, and it then fades back to full alpha.
        if (animate) {
            val fadeIn = ObjectAnimator.ofFloat(titleTextView, View.ALPHA, 1f)
            val animatorSet = AnimatorSet()
            if (!TextUtils.isEmpty(titleTextView!!.text)) {
                val fadeOut = ObjectAnimator.ofFloat(titleTextView, View.ALPHA, 0f)
                fadeOut.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        titleTextView?.text = title
                        // The listener removes itself so it fires only for this one fade.
                        animation.removeListener(this)
                    }
                })
                animatorSet.playSequentially(fadeOut, fadeIn)
            } else {
                animatorSet.playSequentially(fadeIn)
            }
            animatorSet.start()

        } else titleTextView?.text = title
    }

    /**
     * Returns an empty string rather than null when there is no text view or no text.
     */
    fun getTitle(): String { return titleTextView?.text?.toString() ?: "" }

    /** The title as a property, the form its Kotlin callers use (toolbar.title = …). */
    var title: CharSequence?
        @JvmName("title") get() = getTitle()
        /**
         * The JVM names avoid clashing with getTitle() and setTitle(CharSequence?); the setter
         * goes through the nullable overload, so assigning null hides the title.
         */
        @JvmName("title") set(value) = setTitle(value)

    fun makeFramesWide() {
        val px = dip(90)
        leftFrame?.setWidthLayoutParams(px)
        rightFrame?.setWidthLayoutParams(px)
    }

    fun makeFramesNarrow() {
        val px = dip(45)
        leftFrame?.setWidthLayoutParams(px)
        rightFrame?.setWidthLayoutParams(px)
    }

    fun setDisplayShowTitleEnabled(enabled: Boolean) {
        titleTextView?.setVisibleOrGone(enabled)
    }

    fun setTitleUpperCase(enabled: Boolean = true) {
        titleTextView?.isAllCaps = enabled
    }

    /**
     * Only the alpha is animated, so a hidden title keeps its space and stays clickable.
     */
    fun hideTitle(hide: Boolean) {
        titleTextView?.animate()?.alpha((if (!hide) 1 else 0).toFloat())
    }

    /**
     * Widens the frames even when the resolved string is empty, unlike the String overload.
     */
    fun setOkButton(resId: Int, function: (() -> Unit)? = null) {
        setOkButton(context.getString(resId), function)
        makeFramesWide()
    }

    fun disableOkButton() {
        okButton?.isEnabled = false
        // The 0.6 alpha marks the disabled state; the cancel button gets no such change.
        okButton?.alpha = 0.6f
    }

    fun enableOkButton() {
        okButton?.isEnabled = true
        okButton?.alpha = 1f
    }

    fun disableCancelButton() {
        cancelButton?.isEnabled = false
    }

    fun enableCancelButton() {
        cancelButton?.isEnabled = true
    }

    /**
     * The OK button and the menu are exclusive: a non-empty title shows OK and hides the menu, an
     * empty one does the reverse; a null function leaves any earlier click listener in place.
     */
    fun setOkButton(title: String, function: (() -> Unit)? = null) {
        val visible = !TextUtils.isEmpty(title)
        menuView?.setVisibleOrGone(!visible)
        okButton?.setVisibleOrGone(visible)
        if (visible) {
            makeFramesWide()
            okButton?.text = title
            function?.let { onClick -> okButton?.setOnSingleClickListener { onClick() } }
        }
    }

    /**
     * Does not bring the menu back or narrow the frames.
     */
    fun hideOkButton() {
        okButton?.gone()
        okButton?.isClickable = false
    }

    fun hideCancelButton() {
        cancelButton?.gone()
        cancelButton?.isClickable = false
    }

    fun showOkButton() {
        okButton?.show()
        okButton?.isClickable = true
        makeFramesWide()
    }

    fun setCancelButton(resId: Int, function: () -> Unit) {
        setCancelButton(context.getString(resId), function)
        makeFramesWide()
    }

    /**
     * Replaces the navigation icon and its click listener, overriding anything set by
     * setNavigationOnClickListener, and turns badges off.
     */
    fun setCancelIconButton(resId: Int, function: () -> Unit) {
        menuImageSwitcher?.setVisibleOrGone(true)
        cancelButton?.setVisibleOrGone(false)
        menuImageSwitcher?.setImageResource(resId)
        showBadges(false)
        menuImageSwitcher?.setOnSingleClickListener { function() }
        makeFramesWide()
    }

    /**
     * The cancel button and the navigation icon are exclusive; badges are turned off even when an
     * empty title brings the icon back.
     */
    fun setCancelButton(title: String, function: () -> Unit) {
        val visible = !TextUtils.isEmpty(title)
        menuImageSwitcher?.setVisibleOrGone(!visible)
        cancelButton?.setVisibleOrGone(visible)
        showBadges(false)
        if (!visible) return
        makeFramesWide()
        cancelButton?.text = title
        cancelButton?.setOnSingleClickListener { function() }
    }

    fun setTextViewsColor(color: Int) {
        titleTextView?.setTextColor(color)
        okButton?.setTextColor(color)
        cancelButton?.setTextColor(color)
    }

    /**
     * Tints the switcher's background and its image, then passes the color on to the menu icons.
     */
    fun setMenuItemsTint(color: Int) {
        menuImageSwitcher?.setBackgroundTintList(ColorStateList.valueOf(color))
        menuImageSwitcher?.setColorFilter(color)
        menuView?.setIconsTint(color)
    }

    fun setTitleOnClickListener(onClickListener: View.OnClickListener) {
        titleTextView?.setOnClickListener(onClickListener)
    }

    /**
     * Ignored while badges are disabled, so counts added then are lost.
     */
    fun plusMenuBadges(badges: Int) {
        if (enableBadge) {
            menuBadgeView.plus(badges)
        }

    }

    fun minusMenuBadges(badges: Int) {
        if (enableBadge) {
            menuBadgeView.minus(badges)
        }
    }

    fun showBadges(isShow: Boolean) {
        enableBadge = isShow
        // The badge is visible only when badges are enabled and the count is above zero.
        menuBadgeView.show(isShow && menuBadgeView.currentBadgeCount > 0)
    }

    /**
     * Acts only when the toolbar has exactly three children; it pads the title on the side of the
     * narrower frame to balance the two. With a left frame of 90px and a right of 45px, the title
     * gets 45px of right padding.
     */
    private fun centerTitle() {
        if (childCount != 3) return
        val leftSide = findViewById<View>(R.id.frameLayout_toolbar_leftSide)
        val rightSide = findViewById<View>(R.id.frameLayout_toolbar_rightSide)
        var difference: Int
        if (leftSide.width > rightSide.width) {
            difference = leftSide.width - rightSide.width
            titleTextView?.apply {
                setPadding(paddingLeft, paddingTop, difference, paddingBottom)
            }
        } else if (leftSide.width < rightSide.width) {
            difference = rightSide.width - leftSide.width
            titleTextView?.apply {
                setPadding(difference, paddingTop, paddingRight, paddingBottom)
            }

        } else {
            titleTextView?.apply {
                setPadding(0, paddingTop, 0, paddingBottom)
            }
        }
    }

    fun setBadges(newFeedCount: Int) {
        if (enableBadge) {
            menuBadgeView.setBadge(newFeedCount)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The earlier subscription is disposed first so a re-attach does not leave two running;
        // counts are observed on the main thread because setBadges touches views, and errors are
        // logged.
        if (isSubscribeToFirebase()) {
            badgeSubscribe?.disposeIfNeeded()
            badgeSubscribe = FirebaseSync.notificationCount.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ integer -> setBadges(integer) }, { e -> L.e(e) })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isSubscribeToFirebase())
            badgeSubscribe?.disposeIfNeeded()
    }

    /**
     * Subclasses return false to skip the notification-count subscription on attach and detach.
     */
    open fun isSubscribeToFirebase(): Boolean {
        return true
    }
}
