/*
 * Handles a failed image save by logging the exception. When the cause is
 * NoInternetConnectionException, it shows an internet alert whose retry calls saveImage again. Any
 * other failure gets a generic try-again dialog.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.google.android.gms.tasks.OnFailureListener
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

class SaveImageFailureListener(
  private val fragment: ChatFragment,
  private val name: String
) : OnFailureListener {
  override fun onFailure(e: Exception) {
    L.e(e)
    L.e("Something went wrong during saving image.")
    if (e is NoInternetConnectionException) {
      // The lambda captures name, so a retry repeats the same save.
      fragment.alertInternetError(tryAgainAction = { fragment.saveImage(name) })
    } else {
      fragment.showTryAgainDialog()
    }
  }
}
