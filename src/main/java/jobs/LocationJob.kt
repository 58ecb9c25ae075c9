package jobs

import android.os.Handler
import android.os.Looper

/**
 * The time-out of one location request: unless stopped first, calls its callback's onCancelled
 * once timeoutMillis have passed.
 */
class LocationJob(private val timeoutMillis: Long, private val callback: LocationJobCallback) {
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { callback.onCancelled() }

    open class LocationJobCallback {
        open fun onCancelled() {}
    }

    fun start() {
        handler.postDelayed(timeout, timeoutMillis)
    }

    fun stop() {
        handler.removeCallbacks(timeout)
    }
}
