/*
 * Turns each API method into a GET on baseUrl. Uri.Builder encodes the path segments and query
 * pairs, the request runs on a cached thread pool shared by every client, and the outcome is
 * posted back through a main-looper Handler. Every request ends in exactly one Callback call. A
 * status of 400 or more becomes an APIError that carries the server's message when the body has
 * one.
 */
package com.brivaza.bfsdk.clientapi

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.brivaza.bfsdk.R
import com.brivaza.bfsdk.clientapi.response.APIError

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

import org.json.JSONException
import org.json.JSONObject

/**
 * The app's client of its server. Each call runs on a worker thread and reports on the main
 * thread: onSuccess gets the reply's text, onFailure an APIError.
 */
class BFClient(private val baseUrl: String) {

    /**
     * Reads the base URL from the app's string resources.
     */
    constructor(context: Context) : this(context.getString(R.string.bf_api_base_url))

    fun getAppConfig(appConfigId: String, callback: Callback) =
        get(listOf("appconfig", appConfigId), emptyMap(), callback)

    /**
     * The domain pair is added last, so it replaces any "domain" key already in params.
     */
    fun searchBroadcasts(domain: String, params: Map<String, String>, callback: Callback) =
        get(listOf("broadcasts", "search"), params + ("domain" to domain), callback)

    fun getBroadcast(siteId: String, broadcastId: String, callback: Callback) =
        get(listOf("broadcasts", siteId, broadcastId), emptyMap(), callback)

    fun searchVideoSourceSchedules(domain: String, params: Map<String, String>, callback: Callback) =
        get(listOf("videosourceschedules", "search"), params + ("domain" to domain), callback)

    fun reverseGeocode(latitude: Double, longitude: Double, callback: Callback) =
        get(listOf("geocode"), mapOf("lat" to latitude.toString(), "lon" to longitude.toString()), callback)

    private fun get(path: List<String>, query: Map<String, String>, callback: Callback) {
        val builder = Uri.parse(baseUrl).buildUpon()
        path.forEach { builder.appendPath(it) }
        // appendQueryParameter encodes keys and values, so callers pass them unencoded.
        query.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        val url = builder.build().toString()
        executor.execute {
            val outcome: Result<String> = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    val status = connection.responseCode
                    // A status below 400 reads inputStream and any other reads errorStream, which
                    // may be null; a missing stream gives an empty body.
                    val body = (if (status < 400) connection.inputStream else connection.errorStream)
                        ?.bufferedReader()?.use { it.readText() } ?: ""
                    // For example, a 404 whose body is {"message":"Not found"} fails with
                    // APIError(404, "Not found").
                    if (status < 400) Result.success(body) else Result.failure(APIError(status, errorMessage(body, status)))
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                // Connection, read and timeout errors end up here, with the exception kept as the
                // cause.
                Result.failure(APIError(0, e.message, e))
            }
            // Posting to the main looper lets callbacks touch the UI; fold calls exactly one of
            // onSuccess and onFailure.
            mainHandler.post {
                outcome.fold({ callback.onSuccess(it) }, { callback.onFailure(it) })
            }
        }
    }

    /**
     * A body that is not JSON, or has no string "message", falls back to text such as "HTTP 503".
     */
    private fun errorMessage(body: String, status: Int): String = try {
        JSONObject(body).getString("message")
    } catch (e: JSONException) {
        "HTTP $status"
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private companion object {
        // A cached pool starts threads as needed and reuses idle ones, so calls do not wait behind
        // one another.
        val executor = Executors.newCachedThreadPool()
    }
}
