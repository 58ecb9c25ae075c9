package com.brivaza.bfcompose.cells.basic

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.brivaza.bfcompose.util.composableOf

/**
 * The content of a loading cell's placeholder: a spinner a third of the cell's height, centred.
 * It is the body of the singleton lambda that DetailedBasicCell shows while loading.
 */
internal object `ComposableSingletons$DetailedBasicCellKt$1` : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    private val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        CircularProgressIndicator(Modifier.align(Alignment.Center).size(maxHeight / 3))
    }

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) =
        composableOf<Function3<BoxWithConstraintsScope, Composer, Int, Unit>>(content)(scope, composer, changed)
}
