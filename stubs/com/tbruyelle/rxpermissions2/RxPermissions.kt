// Stand-in for RxPermissions 2 (not served): asks the platform for runtime permissions through a headless fragment of the given activity or fragment, and emits what the platform answers.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable

/**
 * This has no shouldShowRequestPermissionRationale field, which the library's Permission also
 * carries.
 */
class Permission(@JvmField val name: String, @JvmField val granted: Boolean) {
    override fun toString(): String = "Permission{name='$name', granted=$granted}"
}

class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager, private val activity: () -> FragmentActivity) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager }, { activity })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager }, { fragment.requireActivity() })

    /** True when every permission is granted. */
    fun request(vararg permissions: String): Observable<Boolean> =
            requestEach(*permissions).toList().map { list -> list.all { it.granted } }.toObservable()

    /** One Permission for each name, in order. */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        Handler(Looper.getMainLooper()).post {
            val context = activity()
            val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            val finish = { denied: Set<String> ->
                permissions.forEach { emitter.onNext(Permission(it, it !in denied)) }
                emitter.onComplete()
            }
            if (missing.isEmpty()) finish(emptySet())
            else RxPermissionsFragment.request(fragmentManager(), missing.toTypedArray()) { denied -> finish(denied) }
        }
    }
}

/** Asks for one set of permissions and removes itself when the platform answers. */
class RxPermissionsFragment : Fragment() {
    private var permissions: Array<String>? = null
    private var onResult: ((Set<String>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
        @Suppress("DEPRECATION")
        if (savedInstanceState == null) permissions?.let { requestPermissions(it, REQUEST_CODE) }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }.toSet()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(denied)
        onResult = null
    }

    companion object {
        private const val REQUEST_CODE = 42

        internal fun request(fragmentManager: FragmentManager, permissions: Array<String>, onResult: (Set<String>) -> Unit) {
            // A new fragment is added for each request and removed once it is answered, while the
            // library keeps one fragment per activity and reuses it.
            val fragment = RxPermissionsFragment()
            fragment.permissions = permissions
            fragment.onResult = onResult
            fragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }
    }
}
