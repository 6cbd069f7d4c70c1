// Stand-in for Firebase Instance ID (tokens issued by Google's push servers): the token is an ID made once for this installation and kept in its preferences; no push server knows it.
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstanceId private constructor(private val context: Context) {

    val instanceId: Task<InstanceIdResult>
        get() {
            val prefs = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE)
            val id = prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
            return Tasks.forResult(InstanceIdResult(id))
        }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseInstanceId = FirebaseInstanceId(FirebaseApp.getInstance().applicationContext)
    }
}

class InstanceIdResult(val token: String)
