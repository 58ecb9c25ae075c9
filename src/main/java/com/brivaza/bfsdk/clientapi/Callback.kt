package com.brivaza.bfsdk.clientapi

/**
 * Receives the outcome of one BFClient call: the reply's text, or the APIError that stopped it.
 */
interface Callback {
    fun onSuccess(result: Any?)

    fun onFailure(error: Throwable)
}
