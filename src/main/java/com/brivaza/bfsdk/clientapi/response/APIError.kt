package com.brivaza.bfsdk.clientapi.response

/**
 * A failed call: statusCode is the server's HTTP status, or 0 when no reply came.
 */
class APIError(val statusCode: Int, message: String?, cause: Throwable? = null) : Exception(message, cause)
