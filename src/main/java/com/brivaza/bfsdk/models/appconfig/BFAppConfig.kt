package com.brivaza.bfsdk.models.appconfig

import org.json.JSONObject

/**
 * One app's configuration: the domain its searches run in, the words it uses for broadcasts, and
 * its rows.
 */
class BFAppConfig(val id: String, val domain: String, val labels: Labels, val rows: List<BFRow>) {

    class Labels(val broadcastLabel: String?, val broadcastLabelPlural: String?)

    companion object {
        fun fromJson(json: JSONObject): BFAppConfig {
            val labels = json.optJSONObject("labels") ?: JSONObject()
            val rows = json.getJSONArray("rows")
            return BFAppConfig(
                json.getString("id"),
                json.getString("domain"),
                Labels(labels.optString("broadcastLabel").ifEmpty { null },
                    labels.optString("broadcastLabelPlural").ifEmpty { null }),
                (0 until rows.length()).map { BFRow.fromJson(rows.getJSONObject(it)) }
            )
        }
    }
}
