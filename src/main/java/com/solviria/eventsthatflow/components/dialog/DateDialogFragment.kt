/*
 * Shows the dialog_date layout as a dialog and, when OK is pressed, passes the picked date as a
 * Joda DateTime to one callback and then closes. Cancel closes without calling back. setListener
 * has to be called before OK is pressed, otherwise the picked date is dropped.
 */
package com.solviria.eventsthatflow.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.DialogDateBinding
import org.joda.time.DateTime

class DateDialogFragment : DialogFragment() {

  private lateinit var binding: DialogDateBinding

  /**
   * Kept only in this instance field, so it is not restored if the system recreates the fragment.
   */
  private var listener: ((DateTime) -> Unit)? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
  {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_date, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.cancelButton.setOnClickListener {
      dismiss()
    }
    // The date is read and delivered before dismiss, so the callback runs first.
    binding.okButton.setOnClickListener {
      selectDate()
      dismiss()
    }
  }

  fun setListener(listener: (DateTime) -> Unit) {
    this.listener = listener
  }

  fun show(fm: FragmentManager) {
    show(fm, "datePicker")
  }

  /**
   * DateTime() is the current moment, so the time of day is kept and only year, month and day are
   * replaced. For example, picker month 0 (January) becomes Joda month 1.
   */
  private fun selectDate() {
    // DatePicker months are zero-based, Joda months start at 1
    listener?.invoke(
      DateTime().withYear(binding.datePicker.year)
        .withMonthOfYear(binding.datePicker.month + 1)
        .withDayOfMonth(binding.datePicker.dayOfMonth)
    )
  }
}
