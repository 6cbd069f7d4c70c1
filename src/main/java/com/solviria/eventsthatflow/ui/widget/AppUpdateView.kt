/*
 * Inflates the view_update layout into this LinearLayout and binds its text and icon views. It
 * then sets the track_background drawable, tints it with the app_color attribute (or the black
 * colour resource when that attribute is absent), and shows app_label_text when it is given.
 * setColor and setText can be called later to retint the background or change the label.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getResColor

class AppUpdateView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    // Stays unassigned until initViews runs, so setText must not run before that call in init.
    private lateinit var text: TextView


    private lateinit var icon: ImageView



    init {
        // Passing true attaches the inflated children to this view, which is what lets
        // findViewById on this view locate them in initViews.
        LayoutInflater.from(context).inflate(R.layout.view_update,this, true)

        // Views must be bound before the label text attribute is applied
        initViews()

        setBackgroundResource(R.drawable.track_background)
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AppUpdateView, 0, defStyle
        )

        val color = typedArray.getColor(
                R.styleable.AppUpdateView_app_color, context.getResColor(R.color.black)
        )
        // The tint applies to the background drawable set just above.
        setColor(color)

        // This local shadows the text field, so the call below goes to the setText method rather
        // than the view.
        val text = typedArray.getText(R.styleable.AppUpdateView_app_label_text)

        if(text != null)
            setText(text)

        typedArray.recycle()
    }

    fun setColor(color: Int){
        // Replaces the tint on whatever background drawable is set, so each call overrides the
        // previous colour.
        backgroundTintList = ColorStateList.valueOf(color)


    }

    fun setText(text:CharSequence){
        this.text.setText(text)

    }

    private fun initViews(){
        text = findViewById(R.id.textView_update_text)


        icon = findViewById(R.id.imageView_update_icon)


    }
}
