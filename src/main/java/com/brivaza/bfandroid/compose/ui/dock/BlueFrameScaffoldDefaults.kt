package com.brivaza.bfandroid.compose.ui.dock

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.brivaza.bfcompose.util.composableOf

// Shared composable lambda instances used by the BlueFrame scaffold.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BlueFrameScaffoldKt` {
  /**
   * Each instance is built once, on first access of this object, then reused. The integer is its
   * group key, and false creates it untracked.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985533581,
      false, `ComposableSingletons$BlueFrameScaffoldKt$1`) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-985533667,
      false, `ComposableSingletons$BlueFrameScaffoldKt$2`) as Function2<Composer, Int, Unit>

  /**
   * Unlike the others, this takes a SnackbarHostState ahead of the Composer and the Int change
   * flags.
   */
  internal val lambda_3: Function3<SnackbarHostState, Composer, Int, Unit> =
      composableOf(composableLambdaInstance(-985533475, false, `ComposableSingletons$BlueFrameScaffoldKt$3`))

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-985533526, false,
      `ComposableSingletons$BlueFrameScaffoldKt$4`) as Function2<Composer, Int, Unit>
}
