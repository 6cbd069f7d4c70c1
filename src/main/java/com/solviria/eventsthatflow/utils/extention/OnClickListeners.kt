/*
 * Callbacks for single, double and long clicks, each given the clicked view.
 */
package com.solviria.eventsthatflow.utils.extention

import android.view.View

interface OnClickListeners {

    fun onSingleClickListener(v: View)

    fun onDoubleClickListener(v: View)

    fun onLongClickListener(v: View)

}
