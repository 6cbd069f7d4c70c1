/*
 * Subclasses AppToolbar only to make isSubscribeToFirebase return false, and @JvmOverloads
 * generates the one-, two- and three-argument constructors that XML inflation of a view needs.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling

import android.content.Context
import android.util.AttributeSet

import com.solviria.eventsthatflow.ui.widget.AppToolbar

class LivePollingAppToolbar
@JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppToolbar(context, attrs, defStyle) {

    override fun isSubscribeToFirebase(): Boolean = false

}
