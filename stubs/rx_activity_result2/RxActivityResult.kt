// Stand-in for RxActivityResult 2 (not served): starts an intent for a result through a headless fragment of the caller's activity and emits the result.
package rx_activity_result2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.reactivex.Observable

object RxActivityResult {

    /** The application whose files the pickers built on this write to. */
    internal var application: Application? = null
        private set

    @JvmStatic
    fun register(application: Application) {
        // Only the application is kept here; RxActivityResult's own register also watches activity
        // lifecycles so that results reach a recreated activity.
        this.application = application
    }

    @JvmStatic
    fun <T : Activity> on(activity: T): Builder<T> = Builder(activity)

    class Builder<T : Activity> internal constructor(private val activity: T) {

        /** Emits one Result when the started activity finishes, then completes. */
        fun startIntent(intent: Intent): Observable<Result<T>> = Observable.create { emitter ->
            Handler(Looper.getMainLooper()).post {
                HolderFragment.start(activity, intent) { resultCode, data ->
                    emitter.onNext(Result(activity, resultCode, data))
                    emitter.onComplete()
                }
            }
        }
    }

    class Result<T> internal constructor(private val targetUI: T, private val resultCode: Int, private val data: Intent?) {
        fun targetUI(): T = targetUI
        fun resultCode(): Int = resultCode
        fun data(): Intent? = data
    }
}

/** Starts one intent for its result and removes itself when the result comes back. */
@Suppress("DEPRECATION")
class HolderFragment : android.app.Fragment() {
    private var intent: Intent? = null
    private var onResult: ((Int, Intent?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        if (savedInstanceState == null) intent?.let { startActivityForResult(it, REQUEST_CODE) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        onResult?.invoke(resultCode, data)
        onResult = null
    }

    companion object {
        private const val REQUEST_CODE = 0x5a11

        internal fun start(activity: Activity, intent: Intent, onResult: (Int, Intent?) -> Unit) {
            val fragment = HolderFragment()
            fragment.intent = intent
            fragment.onResult = onResult
            activity.fragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }
    }
}
