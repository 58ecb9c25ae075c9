package com.brivaza.bfsdk.location.abstract_

/**
 * Finds where the device is. A lookup ends in an Info or a Failure; the class keeps the last Info.
 */
abstract class Locator {
    sealed interface Result

    class Info : Result {
        var source: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var postalCode: String? = null
        var city: String? = null
        var regionName: String? = null
        var countryCode: String? = null
        var timestamp: Long? = null
    }

    enum class Failure : Result {
        Unavailable,
        InvalidResponse,
    }

    fun interface ResultCallback {
        fun onResult(result: Result)
    }

    abstract fun locate(callback: ResultCallback)

    companion object {
        var lastInfo: Info? = null
            private set

        /** Keeps info as the last one, unless one is kept already and replace is false. */
        fun storeInfo(info: Info, replace: Boolean) {
            if (replace || lastInfo == null) lastInfo = info
        }
    }
}
