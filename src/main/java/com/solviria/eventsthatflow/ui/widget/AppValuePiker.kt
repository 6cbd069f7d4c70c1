/*
 * Extends NumberPicker with styling read from AppValuePiker attributes into an InitModel, which
 * initView applies in one pass. Several settings reach NumberPicker's private fields by
 * reflection: the selection divider drawable, the selector wheel paint, and the input filters of
 * its edit text. When a field is missing or inaccessible, the stack trace is printed and the
 * platform default stays. Values come from a ValuesAdapter: setValueAdapter maps the picker range
 * to the adapter's list indices and shows the adapter's labels.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.solviria.eventsthatflow.R

class AppValuePiker : NumberPicker {


    /**
     * Null until setValueAdapter is called; notifyAdapterDataChanged does nothing while it is
     * null.
     */
    private var valueAdapter: AppValuePiker.ValuesAdapter<*>? = null
    /**
     * Colour and size are kept together because updateTextAttributes always applies both,
     * whichever setter triggered it.
     */
    private var mTextColor = DEF_TEXT_COLOR
    private var mTextSize = DEF_TEXT_SIZE_PX



    /**
     * The same defaults feed both InitModel's initial values and the fallback arguments of the
     * attribute reads.
     */
    companion object {
        private val DEF_SEPARATOR_COLOR = 0
        private var DEF_TEXT_SIZE_PX = 20f
        private var DEF_TEXT_COLOR = -16777216
        private var DEF_BACKGROUND_COLOR = -1
    }


    constructor(context: Context) : super(context) {
        initView(InitModel())
    }

    /**
     * Only the attribute indices actually present are visited, so any attribute left out keeps the
     * InitModel default.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.AppValuePiker)
        val initModel = InitModel()
        (0 until typedArray.indexCount).map{typedArray.getIndex(it)}.forEach {
            when (it) {
                R.styleable.AppValuePiker_app_background_color -> initModel.backgroundColor =
                        typedArray.getColor(it, DEF_BACKGROUND_COLOR)
                R.styleable.AppValuePiker_app_separator_color -> initModel.separatorColor =
                        typedArray.getColor(it, DEF_SEPARATOR_COLOR)
                R.styleable.AppValuePiker_app_text_color -> initModel.textColor =
                        typedArray.getColor(it, DEF_TEXT_COLOR)
                // getDimension yields pixels, and mTextSize stays in pixels until
                // updateTextAttributes converts it for the edit text.
                R.styleable.AppValuePiker_app_text_size -> initModel.textSize =
                        typedArray.getDimension(it, DEF_TEXT_SIZE_PX)
            }
        }
        // Recycled before initView; by then every needed value has been copied into the model.
        typedArray.recycle()

        initView(initModel)
    }

    private fun initView(initModel: AppValuePiker.InitModel) {
        this.setBackgroundColor(initModel.backgroundColor)
        this.setSeparatorColor(initModel.separatorColor)
        this.setTextColor(initModel.textColor)
        this.setTextSize(initModel.textSize)
        // No attribute sets enableFocusability, so both constructors pass false here and block
        // focus on the inner views.
        this.setFocusability(initModel.enableFocusability)
        try {
            // Looks up NumberPicker's private mInputText edit text by reflection.
            val selectionDividerField = NumberPicker::class.java.getDeclaredField("mInputText")
            selectionDividerField.isAccessible = true
            val inputText = selectionDividerField.get(this) as EditText
            // An empty filter array removes every input filter on that edit text.
            inputText.filters = arrayOfNulls(0)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    }

    private data class InitModel(
            var backgroundColor: Int = DEF_BACKGROUND_COLOR,
            var separatorColor: Int = DEF_SEPARATOR_COLOR,
            var textColor: Int = DEF_TEXT_COLOR,
            var textSize: Float = DEF_TEXT_SIZE_PX,
            var enableFocusability: Boolean = false
    )

    /**
     * Scans NumberPicker's declared fields for mSelectionDivider and stops at the first match;
     * when no field has that name, nothing changes.
     */
    private fun setSeparatorColor(separatorColor: Int) {
        for (pf in NumberPicker::class.java.declaredFields) {
            if (pf.name != "mSelectionDivider") {
                continue
            }

            pf.isAccessible = true
            try {
                val colorDrawable = ContextCompat.getDrawable(this.context, R.drawable.app_value_piker_separator)
                // MULTIPLY combines separatorColor with the separator drawable's own pixels, so
                // the result depends on both.
                colorDrawable?.setColorFilter(separatorColor, PorterDuff.Mode.MULTIPLY)
                pf.set(this, colorDrawable)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

            break
        }
    }

    override fun setTextColor(textColor: Int) {
        mTextColor = textColor
        updateTextAttributes()
    }

    override fun setTextSize(textSize: Float) {
        mTextSize = textSize
        updateTextAttributes()
    }

    fun setValueAdapter(adapter: ValuesAdapter<*>) {
        valueAdapter = adapter
        notifyAdapterDataChanged()
    }

    /**
     * displayedValues is cleared first so that an older array is never paired with the new range
     * while min, max and value change. For example, 5 values with currentPosition 2 give a range
     * of 0 to 4 with 2 selected, and displayValues then needs at least 5 labels. An empty list
     * leaves the previous range untouched.
     */
    private fun notifyAdapterDataChanged() {
        if (valueAdapter != null) {
            val values = this.valueAdapter!!.values
            if (!values.isEmpty()) {
                displayedValues = null
                maxValue = values.size - 1
                minValue = 0
                value = this.valueAdapter!!.currentPosition
                displayedValues = this.valueAdapter!!.displayValues()
                // Set last, because changing the range can make NumberPicker recompute wrapping.
                wrapSelectorWheel = false
            }
        }
    }

    /**
     * Styles only the first EditText child. The picker's wheel paint takes the raw pixel size,
     * while TextView.setTextSize(float) expects sp, hence the conversion. If reflection fails for
     * one child, the loop moves on to the next child.
     */
    private fun updateTextAttributes() {
        val count = this.childCount
        for (i in 0 until count) {
            val child = this.getChildAt(i)
            if (child is EditText) {
                try {
                    val selectorWheelPaintField = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
                    selectorWheelPaintField.isAccessible = true
                    val paint = selectorWheelPaintField.get(this) as Paint
                    paint.color = mTextColor
                    paint.textSize = mTextSize
                    child.setTextColor(mTextColor)
                    child.setTextSize(this.pixelsToSp(context, mTextSize))
                    invalidate()
                    // Returning here means later EditText children are never restyled.
                    return
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Blocking descendant focus keeps the inner edit text from taking focus, so values are changed
     * only through the wheel.
     */
    private fun setFocusability(focusable: Boolean) {
        if (focusable) {
            this.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        } else {
            this.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    /**
     * For example, 30px on a scaledDensity of 1.5 gives 20sp, which renders back at 30px.
     */
    private fun pixelsToSp(context: Context, px: Float): Float {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return px / scaledDensity
    }

    /**
     * values sets the range size and currentPosition sets the initial index. displayValues must
     * supply the labels, one per value in the same order.
     */
    abstract class ValuesAdapter<T>(val values: List<T>, val currentPosition: Int) {
        abstract fun displayValues(): Array<String>
    }
}
