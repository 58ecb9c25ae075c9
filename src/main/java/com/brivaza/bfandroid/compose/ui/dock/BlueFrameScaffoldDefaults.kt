/*
 * Builds the scaffold's default slot lambdas once, when the object initializes, and shares them
 * with every caller; each wraps its block with a fixed key and tracking off.
 */
package com.brivaza.bfandroid.compose.ui.dock

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.brivaza.bfcompose.util.composableOf

// Shared composable lambda instances used by the BlueFrame scaffold.
@Suppress("UNCHECKED_CAST")
object BlueFrameScaffoldDefaults {
  /**
   * The cast exposes the lambda as a plain function taking the Composer and the changed-flags int.
   */
  internal val topBar: Function2<Composer, Int, Unit> = composableLambdaInstance(-985533581,
      false, EmptyTopBar) as Function2<Composer, Int, Unit>

  internal val bottomBar: Function2<Composer, Int, Unit> = composableLambdaInstance(-985533667,
      false, EmptyBottomBar) as Function2<Composer, Int, Unit>

  /**
   * Only this slot also receives a SnackbarHostState, and its lambda is passed through
   * composableOf.
   */
  internal val snackbarHost: Function3<SnackbarHostState, Composer, Int, Unit> =
      composableOf(composableLambdaInstance(-985533475, false, SnackbarHostSlot))

  internal val floatingActionButton: Function2<Composer, Int, Unit> = composableLambdaInstance(-985533526, false,
      EmptyFloatingActionButton) as Function2<Composer, Int, Unit>
}
