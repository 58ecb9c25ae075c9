/*
 * Shows the current title and site from the view model as white text stacked at the top-left, with
 * the title given more room than the site.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.message.MessageText
import com.brivaza.bfsdk.player.ui.viewmodel.PlayerUIViewModel

@Composable
fun TitleSiteOverlay(modifier: Modifier = Modifier, playerViewModel: PlayerUIViewModel) {
    val title = playerViewModel.title.observeAsState()
    val site = playerViewModel.site.observeAsState()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Weights 3 and 2 split the Column's height, so the title takes three fifths and the
            // site two fifths.
            Box(modifier = Modifier.weight(3.0f).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // A null title shows as empty text, and at most three lines are drawn.
                MessageText(text = title.value ?: "", color = Color.White, textAlign = TextAlign.Start, maxLines = 3)
            }
            Box(modifier = Modifier.weight(2.0f).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // The site text is limited to one line and, unlike the title, passes no textAlign.
                MessageText(text = site.value ?: "", color = Color.White, maxLines = 1)
            }
        }
    }
}
