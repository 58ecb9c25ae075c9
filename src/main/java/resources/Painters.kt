package resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of a drawable resource. */
@Composable
fun painterFor(@DrawableRes resId: Int): Painter = painterResource(resId)
