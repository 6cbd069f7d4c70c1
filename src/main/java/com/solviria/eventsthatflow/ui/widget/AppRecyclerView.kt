/*
 * A RecyclerView that reports each size change to at most one listener, after the superclass has
 * handled it. Setting a listener replaces the one before it, and release drops the reference.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class AppRecyclerView @JvmOverloads
constructor(context: Context, attrs:AttributeSet?=null, defStyle:Int = 0):RecyclerView(context,attrs,defStyle){
    private var sizeListener :SizeChangedListener? = null
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeListener?.onSizeChanged(w,h,oldw,oldh)
    }
    fun setSizeChangeListener(listener:SizeChangedListener){
        sizeListener =listener
    }
    fun release(){sizeListener = null}

    interface SizeChangedListener{
        fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
    }
}
