/*
 * Supplies the player control bar's default drawables through a CompositionLocal. Composables read
 * the set from LocalPlayerIcons, and a caller can swap in another set with
 * CompositionLocalProvider.
 */
package ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.staticCompositionLocalOf

import com.brivaza.bfsdk.R

/** The player controls' icons: the centre button's primary shows while playing, its secondary while paused. */
object PlayerIconDefaults {
    class Icon(@DrawableRes val iconRes: Int)
    class CenterIcon(@DrawableRes val primaryRes: Int, @DrawableRes val secondaryRes: Int)
    class PlayerIcons(val leadingFirst: Icon, val leadingSecond: Icon, val center: CenterIcon, val trailing: Icon)

    /**
     * The lambda gives the set used when no provider is in scope. Because the local is static,
     * replacing the set recomposes the whole subtree below it.
     */
    val LocalPlayerIcons = staticCompositionLocalOf {
        PlayerIcons(
            leadingFirst = Icon(R.drawable.ic_player_play_pause),
            leadingSecond = Icon(R.drawable.ic_player_mute),
            center = CenterIcon(primaryRes = R.drawable.ic_player_pause, secondaryRes = R.drawable.ic_player_play),
            trailing = Icon(R.drawable.ic_player_seek)
        )
    }
}
