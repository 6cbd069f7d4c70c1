/*
 * Builds an AlertDialog around a TimePicker created in code. The positive button passes the chosen
 * hour and minute to one callback as a Joda DateTime dated today. The negative button dismisses
 * without calling back.
 */
package com.solviria.eventsthatflow.components.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solviria.eventsthatflow.R
import org.joda.time.DateTime

class TimeDialogFragment : DialogFragment() {

  private lateinit var picker: TimePicker

  private var listener: ((DateTime) -> Unit)? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(context)
      .setPositiveButton(R.string.ok, { _, _ -> selectDate() })
      .setNegativeButton(R.string.cancel, { _, _ -> dismiss()  })

    // The picker is only created here, so selectDate depends on onCreateDialog having already run.
    picker = TimePicker(context)
    builder.setView(picker)
    return builder.create()
  }

  fun setListener(listener: (DateTime) -> Unit) {
    this.listener = listener
  }

  fun show(fm: FragmentManager) {
    show(fm, "timePicker")
  }

  private fun selectDate() {
    val hour: Int
    val minute: Int

    // The hour and minute getters exist from API 23. Older versions fall back to currentHour and
    // currentMinute.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      hour = picker.hour
      minute = picker.minute
    } else {
      hour = picker.currentHour
      minute = picker.currentMinute
    }
    // Seconds and millis are zeroed. For example, 14:05 gives today at 14:05:00.000.
    listener?.invoke(DateTime().withTime(hour, minute, 0, 0))
  }
}
