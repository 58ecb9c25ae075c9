/*
 * Resumes a waiting coroutine with a Location delivered to this Consumer, converted through the
 * locator, after stopping the locator's job.
 */
package geolocation

import android.location.Location

import com.brivaza.bfsdk.location.abstract_.Locator

import java.util.function.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.isActive

class LocationConsumer<T>(
    private val locator: LocationService,
    private val continuation: Continuation<Locator.Info?>
) : Consumer<Location> {
    override fun accept(location: Location) {
        locator.job?.stop()
        // If the caller's context is no longer active, the location is discarded without resuming.
        if (!continuation.context.isActive) return
        val newInfo = locator.toInfo(location)
        continuation.resume(newInfo)
    }
}
