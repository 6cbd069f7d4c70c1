/*
 * Shows a label above a value for one LabelItem and makes the whole row clickable, with behavior
 * chosen by the item's type. setItem stores the item, fills both texts, then installs a click
 * listener. Types 1 and 2 launch a dialer or mail intent for the trimmed value and then notify the
 * interceptor. Types 3 and 4 run the item's own action, and any other type only notifies the
 * interceptor. The interceptor is the hosting context when it implements OnViewClickInterceptor,
 * otherwise null.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.LabelItem

class LabelFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    private val labelTextView: TextView
    private val valueTextView: TextView
    private var item: LabelItem? = null

    /**
     * Reports false until an item has been set.
     */
    fun isColored() = item?.isColored ?: false

    private var clickInterceptor: OnViewClickInterceptor? = context as? OnViewClickInterceptor


    init {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.label_field_view, this, true)
        labelTextView = findViewById(R.id.label)
        valueTextView = findViewById(R.id.title)
    }


    fun setItem(item: LabelItem) {
        this.item = item
        setupTexts(item.label, item.text.toString())


        if (item.type == 2) {
            // e-mail: underline the value and open a mail client on click
            val content = SpannableString.valueOf(valueTextView.text) as Spannable
            // The span covers the whole value, so an empty value gets a zero-length span; a click
            // then skips the intent and only notifies the interceptor.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            valueTextView.text = content

            setOnClickListener {
                if (!valueTextView.text.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    // The trim drops leading and trailing characters up to and including space, so
                    // surrounding spaces or newlines never reach the URI.
                    intent.data = Uri.parse("mailto:${valueTextView.text.toString().trim { it <= ' ' }}")
                    context.startActivity(intent)
                }
                clickInterceptor?.onViewClick(this@LabelFieldView.item)
            }
        } else if (item.type == 1) {
            // phone: open the dialer on click
            setOnClickListener {
                if (!valueTextView.text.isNullOrEmpty()) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("tel:" + valueTextView.text.toString().trim { it <= ' ' })
                        )
                    )
                }
                clickInterceptor?.onViewClick(this@LabelFieldView.item)
            }
        } else if (item.type == 4) {
            // These handlers capture the item passed to this call and skip the interceptor; a null
            // actionClick makes the click do nothing.
            setOnClickListener {
                (item.actionClick ?: {}).invoke()
            }
        } else if (item.type == 3) {
            setOnClickListener {
                (item.actionClick ?: {}).invoke()
            }
        } else {
            setOnClickListener {
                clickInterceptor?.onViewClick(this@LabelFieldView.item)
            }
        }


    }

    private fun setupTexts(label: CharSequence?, text: String) {
        labelTextView.text = label
        valueTextView.text = text
    }


    fun setTextColor(c: Int) {
        valueTextView.setTextColor(c)
        // the color of values also applies to links
        valueTextView.setLinkTextColor(c)
    }


    interface OnViewClickInterceptor {
        fun onViewClick(labelItem: LabelItem?)
    }


}
