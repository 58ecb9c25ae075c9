package com.brivaza.bfcompose.cells.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.brivaza.bfcompose.util.composableOf

/**
 * The content of a loading cell's placeholder: a grey bar where the title will stand, at the foot
 * of the cell. It is the body of the singleton lambda that DetailedBasicCell shows while loading.
 */
internal object LoadingCellContent : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    private val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        Box(Modifier.align(Alignment.BottomStart).fillMaxWidth(0.6f).height(maxHeight / 8).background(Color.Gray))
    }

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) =
        composableOf<Function3<BoxWithConstraintsScope, Composer, Int, Unit>>(content)(scope, composer, changed)
}
