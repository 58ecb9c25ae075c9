package com.brivaza.bfandroid.compose.ui.content.rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.brivaza.bfsdk.clientapi.Callback

/** A row's items: null while they load; failed after a load failed; reload loads them again. */
class RowItems<T>(val items: List<T>?, val failed: Boolean, val reload: () -> Unit)

/**
 * Loads a row's items through load, whose reply text parse reads, once per key and on each
 * reload.
 */
@Composable
fun <T> rememberRowItems(key: Any, load: (Callback) -> Unit, parse: (String) -> List<T>): RowItems<T> {
    var attempt by remember { mutableStateOf(0) }
    var items by remember { mutableStateOf<List<T>?>(null) }
    var failed by remember { mutableStateOf(false) }
    DisposableEffect(key, attempt) {
        items = null
        failed = false
        load(object : Callback {
            override fun onSuccess(result: Any?) {
                items = parse(result as String)
            }

            override fun onFailure(error: Throwable) {
                failed = true
            }
        })
        onDispose {}
    }
    return RowItems(items, failed) { attempt++ }
}
