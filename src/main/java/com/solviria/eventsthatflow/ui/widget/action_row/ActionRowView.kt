/*
 * Builds a white row at least 56 dp tall from an inflated layout holding an icon, a main text, an
 * arrow, an extra text and a separate clickable area. Callers configure it after construction.
 * Icons load through Glide from either a URL string or a resource id. setAction attaches the
 * handler to the clickable area rather than to the row itself. setSuccessState reveals the extra
 * text and replaces the white background set in init.
 */
package com.solviria.eventsthatflow.ui.widget.action_row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.show

class ActionRowView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  private val rowIcon: ImageView
  private val rowText: TextView
  private val rowArrow: ImageView
  private val rowAdditionalText: TextView
  private val rowClickView: View

  init {

    // The layout is inflated with attachToRoot true, so its children join this ConstraintLayout
    // and the findViewById calls below can resolve them.
    LayoutInflater
      .from(context)
      .inflate(LAYOUT_RES_ID, this, true)

    rowIcon = findViewById(R.id.imageView_actionRow_icon)
    rowText = findViewById(R.id.textView_actionRow_text)
    rowArrow = findViewById(R.id.imageView_actionRow_arrow)
    rowAdditionalText = findViewById(R.id.textView_actionRow_additionalText)
    rowClickView = findViewById(R.id.view_actionRow_clickableContext)

    minimumHeight = 56.dip
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
  }

  fun setIcon(iconUrl: String) {
    GlideApp.with(context).load(iconUrl).into(rowIcon)
  }

  fun setIcon(iconResId: Int) {
    GlideApp.with(context).load(iconResId).into(rowIcon)
  }

  fun showArrow(show: Boolean) {
    rowArrow.show(show)
  }

  fun setText(text: String) {
    rowText.text = text
  }


  fun setTextColor(colorResId: Int) {
    // The resource id is resolved to a colour value first, since setTextColor takes a colour value
    // rather than a resource id.
    rowText.setTextColor(ContextCompat.getColor(context, colorResId))
  }

  /**
   * A later call replaces the earlier listener, so only the most recent action runs on a click.
   */
  fun setAction(action: () -> Unit) {
    rowClickView.setOnClickListener { action() }
  }

  /**
   * Unlike setTextColor, bgColor is already a colour value, not a resource id, and it is passed
   * straight to setBackgroundColor.
   */
  fun setSuccessState(text: String, bgColor: Int) {
    rowAdditionalText.show()
    rowAdditionalText.text = text
    setBackgroundColor(bgColor)
  }

  companion object {
    private val LAYOUT_RES_ID = R.layout.layout_view_action_row
  }
}
