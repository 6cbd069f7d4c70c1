/*
 * Shows the map media content. When location services are off, it also offers a dialog whose Yes
 * button opens the system location settings. Nothing happens if the fragment has no context.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.content.Intent
import android.provider.Settings
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.isLocationOn

class SetupLocationContentAction(private val fragment: ChatFragment) : () -> Unit {
  override fun invoke() {
    // isLocationOn passes the on/off flag as it. The map content is shown in either case, and the
    // enable prompt appears only when location is off.
    fragment.context?.isLocationOn {
      fragment.showMediaMapContent()
      if (!it) {
        fragment.alertDialog(
          titleRes = R.string.want_to_enable,
          messageRes = R.string.location_not_active,
          leftButtonTextRes = R.string.no,
          rightButtonTextRes = R.string.yes,
          rightButtonAction = {
            fragment.startActivity(
              Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            )
          }
        )
      }
    }
  }
}
