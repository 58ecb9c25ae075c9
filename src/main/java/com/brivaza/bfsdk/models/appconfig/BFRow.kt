package com.brivaza.bfsdk.models.appconfig

import org.json.JSONObject

/**
 * One row of the app config: its title and the search that fills it, of broadcasts or of video
 * source schedules.
 */
data class BFRow(
    val title: String,
    val broadcastSearchParams: Map<String, String>?,
    val videoSourceScheduleSearchParams: Map<String, String>?
) {
    fun toJson(): JSONObject = JSONObject()
        .put("title", title)
        .putOpt("broadcastSearchParams", broadcastSearchParams?.let { JSONObject(it) })
        .putOpt("videoSourceScheduleSearchParams", videoSourceScheduleSearchParams?.let { JSONObject(it) })

    companion object {
        fun fromJson(json: JSONObject) = BFRow(
            json.getString("title"),
            json.optJSONObject("broadcastSearchParams")?.toStringMap(),
            json.optJSONObject("videoSourceScheduleSearchParams")?.toStringMap()
        )

        private fun JSONObject.toStringMap(): Map<String, String> =
            keys().asSequence().associateWith { getString(it) }
    }
}
