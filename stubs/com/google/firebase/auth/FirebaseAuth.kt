// Stand-in for Firebase Auth (not served): anonymous sign-in and sign-out complete at once on this device; no server is asked.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface AuthResult

class FirebaseAuth private constructor() {

    fun signInAnonymously(): Task<AuthResult> = Tasks.forResult(object : AuthResult {})

    fun signOut() = Unit

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
