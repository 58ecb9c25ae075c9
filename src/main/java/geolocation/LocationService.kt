/*
 * Locates the device for the Locator base. locate launches a main-thread coroutine that suspends
 * in awaitFix until one fix arrives or the LocationJob time-out runs out. It then passes the
 * coordinates to client.reverseGeocode, with a GeocodeCallback holding the Info and the caller's
 * callback. awaitFix keeps its LocationJob in job so that cancelling can stop the time-out.
 */
package geolocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper

import androidx.core.content.ContextCompat

import com.brivaza.bfsdk.clientapi.BFClient
import com.brivaza.bfsdk.location.abstract_.Locator

import jobs.LocationJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Locates the device: asks the system for one fix, waits for it in a coroutine until timeoutMillis,
 * then reverse-geocodes it through the client.
 */
class LocationService(
    private val context: Context,
    private val client: BFClient,
    private val timeoutMillis: Long = 30_000L
) : Locator() {
    /**
     * The time-out of the latest request; each awaitFix call replaces it.
     */
    var job: LocationJob? = null
        private set

    /**
     * Copies the fix's provider name, coordinates and time into an Info.
     */
    fun toInfo(location: Location) = Info().apply {
        source = location.provider
        latitude = location.latitude
        longitude = location.longitude
        timestamp = location.time
    }

    override fun locate(callback: ResultCallback) {
        CoroutineScope(Dispatchers.Main).launch {
            val info = awaitFix()
            // A null from awaitFix is reported to the caller as Failure.Unavailable, with no
            // geocoding.
            if (info == null) {
                callback.onResult(Failure.Unavailable)
            } else {
                client.reverseGeocode(info.latitude!!, info.longitude!!, GeocodeCallback(info, callback))
            }
        }
    }

    /** One fix from the network or GPS provider; null without permission, provider or a fix in time. */
    suspend fun awaitFix(): Info? {
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        // Only the coarse location permission is checked.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // The network provider is tried before GPS. Because the permission check sits inside the
        // predicate, a denied permission rejects both providers and the method returns null.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { granted && manager.isProviderEnabled(it) } ?: return null
        return suspendCancellableCoroutine { continuation ->
            job = LocationJob(timeoutMillis, LocationCancelHandler(this, continuation)).also { it.start() }
            // From API level 30 (R), getCurrentLocation delivers the fix on the main executor;
            // older versions use the deprecated requestSingleUpdate on the main looper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                manager.getCurrentLocation(provider, null, context.mainExecutor, LocationConsumer<Location>(this, continuation))
            } else {
                @Suppress("DEPRECATION")
                manager.requestSingleUpdate(provider, ContinuationLocationListener(this, continuation), Looper.getMainLooper())
            }
            // If the coroutine is cancelled, the pending time-out is removed so it cannot fire
            // afterwards.
            continuation.invokeOnCancellation { job?.stop() }
        }
    }
}
