/*
 * Bridges a platform LocationListener to a suspended coroutine by resuming it with a reported
 * location, converted through the locator to Locator.Info.
 */
package geolocation

import android.location.Location
import android.location.LocationListener

import com.brivaza.bfsdk.location.abstract_.Locator

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.isActive

class ContinuationLocationListener(
    private val locator: LocationService,
    private val continuation: Continuation<Locator.Info>
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        locator.job?.stop()
        // The locator's job is stopped before this check, so it stops even when the waiting
        // coroutine is no longer active.
        if (!continuation.context.isActive) return
        val newInfo = locator.toInfo(location)
        continuation.resume(newInfo)
    }
}
