package datasource

import android.content.Context

import com.brivaza.bfsdk.location.BaseStation

/** The mobile network the device is on: its operator and the base stations it sees. */
interface LocationDataSource {
    fun getNetworkOperatorName(): String?

    fun getNetworkOperator(): String?

    fun getBaseStations(context: Context): List<BaseStation>
}
