package com.brivaza.bfdb.util

import android.util.Base64

import com.brivaza.bfsdk.models.appconfig.BFRow

import org.json.JSONObject

private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

/** The row's JSON in URL-safe Base64, fit for a navigation route. */
fun BFRow.toBase64UrlSafeString(): String = Base64.encodeToString(toJson().toString().toByteArray(), FLAGS)

fun bfRowFromBase64UrlSafeString(value: String): BFRow =
    BFRow.fromJson(JSONObject(String(Base64.decode(value, FLAGS))))
