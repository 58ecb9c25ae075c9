package app.player.tracks

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Text styles of the player's controls; list is that of list-like labels such as the speed. */
class PlayerTextStyles(val list: TextStyle)

val LocalPlayerTextStyles = staticCompositionLocalOf { PlayerTextStyles(list = TextStyle(color = Color.White, fontSize = 18.sp)) }
