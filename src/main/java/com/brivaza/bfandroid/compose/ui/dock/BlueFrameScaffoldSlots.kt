package com.brivaza.bfandroid.compose.ui.dock

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.brivaza.bfcompose.util.composableOf

// The bodies of the scaffold's singleton lambdas: the top bar, bottom bar and floating action
// button are empty, as a Scaffold's defaults are; the snackbar host shows the host state's snackbars.

internal object EmptyTopBar : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = skipIfUnchanged(composer, changed)
}

internal object EmptyBottomBar : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = skipIfUnchanged(composer, changed)
}

internal object SnackbarHostSlot : Function3<SnackbarHostState, Composer, Int, Unit> {
    private val content: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) }

    override fun invoke(state: SnackbarHostState, composer: Composer, changed: Int) =
        composableOf<Function3<SnackbarHostState, Composer, Int, Unit>>(content)(state, composer, changed)
}

internal object EmptyFloatingActionButton : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = skipIfUnchanged(composer, changed)
}

// Nothing to draw: skips when the composer allows it.
private fun skipIfUnchanged(composer: Composer, changed: Int) {
    if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
}
