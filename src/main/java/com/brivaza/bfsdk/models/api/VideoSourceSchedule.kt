package com.brivaza.bfsdk.models.api

import org.json.JSONObject

/**
 * A scheduled recording of a site's video source: its title, the site, when it starts and its
 * image.
 */
data class VideoSourceSchedule(
    val id: String,
    val title: String,
    val siteName: String,
    val startTime: String,
    val imageUrl: String?
) {
    companion object {
        fun listFromJson(text: String): List<VideoSourceSchedule> {
            val schedules = JSONObject(text).getJSONArray("videoSourceSchedules")
            return (0 until schedules.length()).map {
                val json = schedules.getJSONObject(it)
                VideoSourceSchedule(
                    json.getString("id"),
                    json.getString("title"),
                    json.getString("siteName"),
                    json.getString("startTime"),
                    json.optString("imageUrl").ifEmpty { null }
                )
            }
        }
    }
}
