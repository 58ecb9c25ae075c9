/*
 * Turns a geocoding JSON response into a Locator.Info, stores it and passes it to the result
 * callback. Latitude, longitude and source come from the locationInfo given at construction.
 * Country, region, city and postal code come from the first result's address_components. A missing
 * coordinate or source gives Unavailable, malformed JSON gives InvalidResponse, and any request
 * failure gives Unavailable.
 */
package geolocation

import com.brivaza.bfsdk.clientapi.Callback
import com.brivaza.bfsdk.clientapi.response.APIError
import com.brivaza.bfsdk.location.abstract_.Locator

import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GeocodeCallback(
    private val locationInfo: Locator.Info,
    private val resultCallback: Locator.ResultCallback): Callback {

    override fun onSuccess(result: Any?) {
        // A result that is not a String makes this cast throw, and only JSONException is caught
        // below.
        val stringResult = result as String

        try {

            // All three values must be present; otherwise Unavailable is reported and the response
            // is never parsed.
            if (this.locationInfo.latitude != null && this.locationInfo.longitude != null && this.locationInfo.source != null) {

                val lat = this.locationInfo.latitude!!.toDouble()
                val lon = this.locationInfo.longitude!!.toDouble()
                val locationType = this.locationInfo.source!!

                var country: String? = null
                var administrativeAreaLevel_1ShortName: String? = null
                var locality: String? = null
                var postalCode: String? = null

                val json = JSONObject(stringResult)
                // A missing "results" key makes getJSONArray throw JSONException, which is
                // reported as InvalidResponse.
                val results = json.getJSONArray("results")
                val resultsLength = results.length()
                // An empty results array still produces an Info with coordinates and source, but
                // with every address field null.
                if (resultsLength >= 1) {
                    val addrComps: JSONArray =
                        results.getJSONObject(0).getJSONArray("address_components")

                    val addrCompsLength = addrComps.length()

                    if(addrCompsLength > 0) {
                        var index = 0
                        // The length check above guarantees index 0 exists, so the do-while body
                        // never runs on an empty array.
                        do {
                            val addrComp = addrComps.getJSONObject(index)
                            val types = addrComp.getJSONArray("types")
                            // Only the first entry of "types" picks the case; for example, a
                            // component with types ["locality","political"] fills city from its
                            // short_name.
                            val addrCompSubType = types.getString(0)

                            // Components with unmatched types are skipped, and if two components
                            // share a type, the later one overwrites the earlier.
                            when (addrCompSubType) {
                                "country" -> {
                                    country = addrComp.getString("short_name")
                                }
                                "administrative_area_level_1" -> {
                                    administrativeAreaLevel_1ShortName = addrComp.getString("short_name")
                                }
                                "administrative_area_level_2" -> {
                                    val admin2 = addrComp.getString("long_name").lowercase(
                                        Locale.ENGLISH
                                    ).replace(" county", "")

                                }
                                "locality" -> {
                                    locality = addrComp.getString("short_name")
                                }
                                "postal_code" -> {
                                    // Postal code takes long_name, while the country, region and
                                    // city fields take short_name.
                                    postalCode = addrComp.getString("long_name")
                                }
                            }
                            index++
                        } while (index < addrCompsLength)
                    }
                }
                val info = Locator.Info().apply {
                    this.source = locationType
                    this.latitude = lat
                    this.longitude = lon
                    this.postalCode = postalCode
                    this.city = locality
                    this.regionName = administrativeAreaLevel_1ShortName
                    this.countryCode = country
                    // Timestamp is the parse time in milliseconds since the epoch, not the time
                    // the coordinates were taken.
                    this.timestamp = Date().time
                }

                // The info is stored before the callback runs, so the callback sees it already
                // saved.
                Locator.storeInfo(info, true)

                resultCallback.onResult(info)
            } else {
                resultCallback.onResult(Locator.Failure.Unavailable)
            }
        } catch (error: JSONException) {
            resultCallback.onResult(Locator.Failure.InvalidResponse)
        }
    }

    override fun onFailure(error: Throwable) {
        // A throwable that is not an APIError makes this cast throw before the callback is
        // reached.
        error as APIError

        // Report the location as unavailable in the event of any errors
        this.resultCallback.onResult(Locator.Failure.Unavailable)
    }
}
