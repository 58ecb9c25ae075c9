package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Each step uses a different Composer argument, so callers must pass the composer that owns each
 * effect; they need not be the same.
 */
public final class LayoutUpdater {
  // Sets the layout direction on the node, enables reuse and wraps the composer in a SkippableUpdater.
  public static SkippableUpdater createLayoutUpdater(ComposeUiNode.Companion factory, Composer $composer, LayoutDirection layoutDirection, Composer reusingComposer, Composer updaterComposer) {
    ComposeUpdaters.set($composer, layoutDirection, factory.getSetLayoutDirection());
    reusingComposer.enableReusing();
    // The updater wraps updaterComposer, not $composer.
    return (SkippableUpdater) ComposeUpdaters.skippableUpdater(updaterComposer);
  }
}
