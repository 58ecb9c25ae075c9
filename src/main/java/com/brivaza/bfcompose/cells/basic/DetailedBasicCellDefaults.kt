/*
 * Holds a mutable composable built from LoadingCellContent, typed as a plain Function3 over
 * BoxWithConstraintsScope, Composer and Int. Because it is a var, it can be swapped.
 */
package com.brivaza.bfcompose.cells.basic

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.brivaza.bfcompose.util.composableOf

internal object DetailedBasicCellDefaults {
    @Suppress("UNCHECKED_CAST")
    internal var loadingContent: Function3<BoxWithConstraintsScope, Composer, Int, Unit> =
        composableOf(composableLambdaInstance(-985533020, false, LoadingCellContent))
}
