package com.brivaza.bfsdk.models.api

import org.json.JSONArray
import org.json.JSONObject

/**
 * One broadcast of a site: what its cell and the player show, and the stream the player plays.
 */
data class BFBroadcast(
    val id: String,
    val siteId: String,
    val title: String,
    val siteName: String,
    val posterUrl: String?,
    val streamUrl: String?
) {
    companion object {
        fun fromJson(json: JSONObject) = BFBroadcast(
            json.getString("id"),
            json.getString("siteId"),
            json.getString("title"),
            json.getString("siteName"),
            json.optString("posterUrl").ifEmpty { null },
            json.optString("streamUrl").ifEmpty { null }
        )

        fun listFromJson(text: String): List<BFBroadcast> {
            val broadcasts: JSONArray = JSONObject(text).getJSONArray("broadcasts")
            return (0 until broadcasts.length()).map { fromJson(broadcasts.getJSONObject(it)) }
        }
    }
}
