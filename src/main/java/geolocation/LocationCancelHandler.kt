/*
 * Resumes a waiting coroutine with null when the location job reports cancellation, stopping the
 * locator's job first.
 */
package geolocation

import com.brivaza.bfsdk.location.abstract_.Locator

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.isActive

import jobs.LocationJob

class LocationCancelHandler(
    private val locator: LocationService,
    private val continuation: Continuation<Locator.Info?>
) : LocationJob.LocationJobCallback() {
    override fun onCancelled() {
        locator.job?.stop()
        // A context that is no longer active is not resumed, so the null result is dropped.
        if (!continuation.context.isActive) return
        continuation.resume(null)
    }
}
