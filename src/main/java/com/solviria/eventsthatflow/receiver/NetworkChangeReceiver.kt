/*
 * When a broadcast arrives while the network is available and a user is signed in, marks the user
 * online and starts the attendee sign-in, analytics and assessment sync jobs.
 */
package com.solviria.eventsthatflow.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.solviria.eventsthatflow.firebase.FirebaseOnlineManager
import com.solviria.eventsthatflow.sync_data.SyncDataJobsManager
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

class NetworkChangeReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    // A user id of -1 means no signed-in user, so nothing runs before login.
    if (NetworkUtils.isNetworkAvailable(context) && AuthUtils.getUserId() != -1L) {
      FirebaseOnlineManager.setOnline()
      SyncDataJobsManager.startSyncJobForAttendeeSignIn(context)
      SyncDataJobsManager.startSyncJobForAnalyticsData(context)
      SyncDataJobsManager.startSyncJobForAssessment(context)
    }
  }
}
