/*
 * Wraps content in a Material Scaffold whose bars, snackbar host and floating button come from the
 * shared lambdas of BlueFrameScaffoldDefaults.
 */
package com.brivaza.bfandroid.compose.ui.dock

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.brivaza.bfcompose.util.composableOf

/** The app's screen frame: a dark Scaffold with its default bars and snackbar host around content. */
@Composable
fun BlueFrameScaffold(modifier: Modifier = Modifier, content: @Composable (PaddingValues) -> Unit) {
    // rememberScaffoldState keeps the snackbar host state across recompositions. content receives
    // the padding the Scaffold computes for its bars.
    Scaffold(
        modifier = modifier,
        scaffoldState = rememberScaffoldState(),
        topBar = composableOf(BlueFrameScaffoldDefaults.topBar),
        bottomBar = composableOf(BlueFrameScaffoldDefaults.bottomBar),
        snackbarHost = composableOf(BlueFrameScaffoldDefaults.snackbarHost),
        floatingActionButton = composableOf(BlueFrameScaffoldDefaults.floatingActionButton),
        backgroundColor = Color(0xFF101828),
        content = content
    )
}
