package com.brivaza.bfsdk.location

import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma

/** A cell the device sees: its network (mcc, mnc), area code, cell id and signal strength. */
data class BaseStation(
    val radio: String,
    val mcc: String?,
    val mnc: String?,
    val areaCode: Int,
    val cellId: Long,
    val signalDbm: Int,
) {
    companion object {
        /** The base station of a GSM, WCDMA or LTE cell; null for any other cell. */
        fun fromCellInfo(cellInfo: CellInfo): BaseStation? = when (cellInfo) {
            is CellInfoLte -> cellInfo.cellIdentity.let {
                BaseStation("lte", it.mccString, it.mncString, it.tac, it.ci.toLong(), cellInfo.cellSignalStrength.dbm)
            }
            is CellInfoWcdma -> cellInfo.cellIdentity.let {
                BaseStation("wcdma", it.mccString, it.mncString, it.lac, it.cid.toLong(), cellInfo.cellSignalStrength.dbm)
            }
            is CellInfoGsm -> cellInfo.cellIdentity.let {
                BaseStation("gsm", it.mccString, it.mncString, it.lac, it.cid.toLong(), cellInfo.cellSignalStrength.dbm)
            }
            else -> null
        }
    }
}
