/*
 * Compound empty-state view that inflates a layout with an image, a title, a message and an
 * underlined action button. These are filled first from XML attributes and can be changed later
 * through setters. The init block reads the styled attributes into fields, inflates the layout
 * into itself, binds the child views, and then applies the values, so the view lookups must happen
 * before setupViews. Images are loaded through Glide. The view keeps both a normal and a
 * monochrome drawable so enableMonochromeIcon can switch between them, and the action button hides
 * itself whenever its text is null or empty.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * The three-argument constructor is primary; the shorter ones pass null attributes and a zero
 * default style.
 */
class EmptyView (context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var emptyTitle: TextView
    private lateinit var emptyMessage: TextView
    private lateinit var emptyAction: Button
    private lateinit var emptyImage: ImageView
    /**
     * Title, message and action are set only from XML; the setters below write to the child views
     * directly and leave these fields unchanged.
     */
    private val title: String?
    private val message: String?
    private val action: String?
    private var image: Drawable?
    private var imageMono: Drawable?

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    init {
        // Values are read by position in the EmptyView styleable array, so each index must match
        // that array's attribute order; an attribute absent from XML yields null.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, defStyle)
        title = ta.getString(4)
        message = ta.getString(3)
        action = ta.getString(0)
        image = ta.getDrawable(2)
        imageMono = ta.getDrawable(1)
        // recycle hands the TypedArray back for reuse, so it must come after the last read.
        ta.recycle()

        // With attachToRoot true, this ConstraintLayout becomes the parent of the inflated
        // children, so findViewById in assignViews can find them.
        LayoutInflater.from(context).inflate(R.layout.empty_view, this, true)

        assignViews()
        setupViews()
    }

    private fun assignViews() {
        emptyImage = findViewById(R.id.empty_image)
        emptyTitle = findViewById(R.id.empty_title)
        emptyMessage = findViewById(R.id.empty_text)
        emptyAction = findViewById(R.id.empty_action)
    }

    private fun setupViews() {
        setBackgroundColor(Color.WHITE)
        GlideApp.with(context).load(image).into(emptyImage)
        emptyTitle.text = title
        emptyMessage.text = message
        // OR-ing keeps the existing paint flags and adds only the underline.
        emptyAction.paintFlags = emptyAction.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Routing through setAction means a missing XML action leaves the button hidden.
        setAction(action)
    }

    fun setOnActionClickListener(onClickListener: (View) -> Unit) {
        emptyAction.setOnClickListener(onClickListener)
    }

    /**
     * The image field is kept in step so that a later enableMonochromeIcon(false) restores this
     * picture.
     */
    fun setImageRes(res: Int) {
        image = ContextCompat.getDrawable(context, res)
        GlideApp.with(context).load(res).into(emptyImage)
    }

    fun setImageDrawable(drawable: Drawable) {
        image = drawable
        GlideApp.with(context).load(drawable).into(emptyImage)
    }

    /**
     * This only stores the drawable; nothing is shown until enableMonochromeIcon(true) is called.
     */
    fun setImageMonoRes(res: Int) {
        imageMono = ContextCompat.getDrawable(context, res)
    }

    fun setTitle(@StringRes res: Int) {
        emptyTitle.setText(res)
    }

    fun setText(@StringRes res: Int){
        emptyMessage.setText(res)
    }

    fun enableLink() {
        emptyMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setAction(@StringRes res: Int) {
        val message = resources.getString(res)
        setAction(message)
    }

    fun setAction(action: String?) {
        emptyAction.text = action
        // For example, null or "" sets the button to GONE, while any non-empty text makes it
        // visible.
        emptyAction.setVisibleOrGone(!action.isNullOrEmpty())
    }

    fun hideAction() {
        emptyAction.gone()
    }

    fun showAction() {
        emptyAction.show()
    }

    fun setActionColor(@ColorInt color: Int) {
        // Zero counts as "no color": setActionColor(0) leaves the current text color unchanged,
        // and setImageColor treats zero the same way.
        if (color == 0) return
        emptyAction.setTextColor(color)
    }

    fun setImageColor(color: Int) {
        if (color == 0) return
        emptyImage.setImageTintList(ColorStateList.valueOf(color))
    }

    fun enableMonochromeIcon(enable: Boolean) {
        val loading = GlideApp.with(context).load(
                when {
                    // If enable is true but no monochrome drawable was ever set, this falls back
                    // to the normal image.
                    enable && imageMono != null -> imageMono
                    else -> image
                })

        loading.into(emptyImage)
    }
}
