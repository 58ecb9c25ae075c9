/*
 * Supplies network operator details and nearby cell base stations from an optional
 * TelephonyManager. When the manager is null, the operator queries return null and the station
 * list is empty.
 */
package geolocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

import androidx.core.app.ActivityCompat

import com.brivaza.bfsdk.location.BaseStation

import datasource.LocationDataSource

class TelephonyLocationSource(
    private val telephonyManager: TelephonyManager?
) : LocationDataSource {
    override fun getNetworkOperatorName(): String? {
        return telephonyManager?.networkOperatorName
    }

    override fun getNetworkOperator(): String? {
        return telephonyManager?.networkOperator
    }

    override fun getBaseStations(context: Context): List<BaseStation> {
        // Reading cell info needs fine location permission; without it an empty list is returned
        // and the manager is never queried.
        if (ActivityCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return emptyList()
        }

        val cellInfo = telephonyManager?.allCellInfo

        // Cells that BaseStation.fromCellInfo maps to null are dropped, and a null manager or null
        // cell list ends as an empty list.
        val activeStations: List<BaseStation>? = cellInfo?.mapNotNull { BaseStation.fromCellInfo(it) }

        return activeStations ?: emptyList()
    }
}
